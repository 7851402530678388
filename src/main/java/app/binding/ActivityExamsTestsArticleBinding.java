/*
 * Abstract base for the article layout's binding. Its protected constructor receives the title
 * TextView, the introduction LinearLayout and the expandable list that the subclass looks up, and
 * it forwards the binding component, the root and the local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an article page with an expandable list.
 */
public abstract class ActivityExamsTestsArticleBinding extends ViewDataBinding {

    /**
     * localFieldCount passes straight to ViewDataBinding. Subclasses pass views in the order:
     * title, introduction, list.
     */
    protected ActivityExamsTestsArticleBinding(Object bindingComponent, View root, int localFieldCount
        , TextView Articletitle
        , LinearLayout introduction
        , ExpandableListView lvExp
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
