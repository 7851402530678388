/*
 * Abstract base for a row layout that keeps only the row's LinearLayout, after passing the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list row with a tape view and a text.
 */
public abstract class OfflineitemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * Must assign rootLayout, because subclasses clear its tag right after super returns.
     */
    protected OfflineitemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , View tape
        , TextView textViewContent
        ) {
        // Must come first; the field below is final and is assigned exactly once.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
