package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list row with a tape view, a text and a title.
 */
public abstract class SearchitemBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;

    /**
     * Order matters: text first, then the row layout, which becomes rootLayout, then tape and
     * title.
     */
    protected SearchitemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textViewContent
        , LinearLayout rootView
        , View tape
        , TextView tile
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootView;
    }

}
