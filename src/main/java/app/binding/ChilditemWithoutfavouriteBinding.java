/*
 * Base class for a row binding built from three views, of which it keeps only the root
 * LinearLayout, as rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list row with a tape view and a text.
 */
public abstract class ChilditemWithoutfavouriteBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * The rootView parameter is exposed as rootLayout, which subclasses may clear tags on once
     * super returns.
     */
    protected ChilditemWithoutfavouriteBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootView
        , View tape
        , TextView textViewContent
        ) {
        // Runs before rootLayout is assigned, so the base constructor cannot see that field.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootView;
    }

}
