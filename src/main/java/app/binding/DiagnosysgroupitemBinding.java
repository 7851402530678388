/*
 * Abstract data binding base for one row layout; the generated subclass locates five views and
 * passes them in, and code holding the binding can reach only the root LinearLayout, through the
 * public root field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for rows with a favourite icon and an indicator; of the views passed in, only the root is
 * stored.
 */
public abstract class DiagnosysgroupitemBinding extends ViewDataBinding {
    public final LinearLayout root;

    protected DiagnosysgroupitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView favIcon
        , ImageView indicator
        , LinearLayout root
        , View tape
        , TextView textViewContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

}
