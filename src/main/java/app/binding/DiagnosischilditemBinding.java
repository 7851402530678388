/*
 * Base class for a row binding. The constructor runs the base binding constructor, then assigns
 * the row LinearLayout to the root field, which subclasses read right afterwards to clear its tag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for favourite rows. Of the views passed in, only the root LinearLayout is stored in a
 * field.
 */
public abstract class DiagnosischilditemBinding extends ViewDataBinding {
    /**
     * Named root, which is separate from the View passed as _root. In
     * DiagnosischilditemBindingImpl both are the same view, slot 0.
     */
    public final LinearLayout root;

    protected DiagnosischilditemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView favIcon
        , LinearLayout root
        , View tape
        , TextView textViewContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

}
