/*
 * Abstract base that passes the binding component, root and local field count to ViewDataBinding
 * and exposes the row's LinearLayout as a final public field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the root LinearLayout as a field for callers.
 */
public abstract class MenulistitemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * Subclasses pass the root layout first, then the text view.
     */
    protected MenulistitemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned exactly once; the subclass clears this layout's tag right after super returns.
        this.rootLayout = rootLayout;
    }

}
