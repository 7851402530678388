package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with an image and a text.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;

    /**
     * Only the image is stored. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityHelpBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView textViewContent
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
