/*
 * Abstract base for the help layout's binding: it takes the back button and title from the
 * subclass's lookup and exposes the back button as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with a back button and a title.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    public final ImageView backButton;

    /**
     * Only the back button is stored. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityHelpBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
    }

}
