/*
 * Base binding type for an article page. It receives the title, back button, introduction layout
 * and expandable list from the generated subclass, and forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an article page with a back button and an expandable list.
 */
public abstract class ActivityDxStudiesArticleBinding extends ViewDataBinding {

    /**
     * localFieldCount passes straight to ViewDataBinding. Subclasses hand views in the order:
     * title, back button, introduction, list.
     */
    protected ActivityDxStudiesArticleBinding(Object bindingComponent, View root, int localFieldCount
        , TextView Articletitle
        , ImageView backbtn
        , LinearLayout introduction
        , ExpandableListView lvExp
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
