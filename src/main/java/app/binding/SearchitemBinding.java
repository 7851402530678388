/*
 * Abstract base for a search result row that keeps only the row's LinearLayout as rootLayout. The
 * descriptions, tape and text views take the parameter positions the subclass follows.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a search result row with a tape view, a text and a description.
 */
public abstract class SearchitemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * Order matters: descriptions first, then the row layout, which becomes rootLayout, then tape
     * and the text.
     */
    protected SearchitemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView descriptions
        , LinearLayout rootView
        , View tape
        , TextView textViewContent
        ) {
        super(bindingComponent, root, localFieldCount);
        // The parameter rootView fills the field rootLayout.
        this.rootLayout = rootView;
    }

}
