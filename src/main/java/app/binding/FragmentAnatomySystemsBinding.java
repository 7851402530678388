/*
 * Abstract binding base for a screen with an expandable list and a circular progress bar, filled
 * by its generated subclass; the progress bar is the only view code holding the binding can reach
 * by field.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;

import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

public abstract class FragmentAnatomySystemsBinding extends ViewDataBinding {
    public final ProgressBarCircularIndeterminate progressBar;

    /**
     * The list view is passed in, but only the progress bar is stored in a field.
     */
    protected FragmentAnatomySystemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExpandableListView lvExp
        , ProgressBarCircularIndeterminate progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }



}
