/*
 * Base class for a row's binding. After the base binding constructor runs with the component, root
 * and local-field count, it stores the row's LinearLayout as rootLayout.
 * BookmarkchilditemBindingImpl passes all five views from its slot array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list row with two images, a tape view and a text.
 */
public abstract class BookmarkchilditemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * Must assign rootLayout, because subclasses clear its tag right after this constructor
     * returns.
     */
    protected BookmarkchilditemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView favIcon
        , ImageView ivIndicator
        , LinearLayout rootLayout
        , View tape
        , TextView textViewContent
        ) {
        // BookmarkchilditemBindingImpl passes 0 here, as the row has no observed fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
