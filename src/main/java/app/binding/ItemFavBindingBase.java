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
public abstract class ItemFavBindingBase extends ViewDataBinding {
    public final LinearLayout root;

    protected ItemFavBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView favIcon
        , LinearLayout root
        , View tape
        , TextView textViewContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

}
