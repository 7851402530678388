/*
 * Abstract base for the offline list screen binding; its constructor stores the back button, the
 * no-data text and the RecyclerView it receives as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offline list screen: back button, the no-data text and the list.
 */
public abstract class ActivityOfflineBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView noDataText;
    public final RecyclerView recycler;

    protected ActivityOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backbtn
        , TextView noDataText
        , RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter is named backbtn but is stored as backButton.
        this.backButton = backbtn;
        this.noDataText = noDataText;
        this.recycler = recycler;
    }
}
