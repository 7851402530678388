/*
 * Abstract base for a list row that keeps the row's LinearLayout as rootLayout. The icon,
 * indicator, tape and text views arrive in that parameter order around it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list row with a favourite icon, an indicator, a tape view and a text.
 */
public abstract class PagecontentlistitemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    /**
     * Must assign rootLayout, because subclasses clear its tag right after super returns. The
     * layout is the third parameter.
     */
    protected PagecontentlistitemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView favIcon
        , ImageView ivIndicator
        , LinearLayout rootLayout
        , View tape
        , TextView textViewContent
        ) {
        super(bindingComponent, root, localFieldCount);
        // Final and set once; the subclass passes slot 0 of its mapped array here.
        this.rootLayout = rootLayout;
    }

}
