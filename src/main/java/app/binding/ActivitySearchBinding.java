/*
 * Exposes the search screen's views as final fields, together with the bindings of its two
 * included dialog layouts. The constructor stores each argument and registers both dialog bindings
 * as contained in this one, so scheduling and running their bindings goes through the outer
 * binding. ActivitySearchBindingImpl supplies every argument from its slot array.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Base binding for a searchable list with sort and filter dialogs.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    public final ImageView backButton;
    /**
     * A binding object, not a view. It holds the sort dialog layout's own views and its own dirty
     * flags.
     */
    public final SortbydialogBinding sortByDialog;
    public final Button filterByButton;
    /**
     * In ActivitySearchBindingImpl this panel is slot 1, which hosts the sort dialog include.
     */
    public final LinearLayout sortByPanel;
    /**
     * In ActivitySearchBindingImpl this panel is slot 2, which hosts the filter dialog include.
     */
    public final LinearLayout filterByPanel;
    public final TextView noOfItems;
    public final TextView noResultsFoundText;
    public final ProgressBarCircularIndeterminate progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    /**
     * Also a binding object. It belongs to the filter dialog layout and keeps its own flags.
     */
    public final FilterbydialogBinding filterByDialog;
    public final Button sortByButton;

    /**
     * Subclasses must pass views in this parameter order. The two dialog parameters are included
     * layouts that have bindings of their own.
     */
    protected ActivitySearchBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , Button btnLogout
        , SortbydialogBinding sortByDialog
        , Button filterByButton
        , LinearLayout sortByPanel
        , LinearLayout filterByPanel
        , TextView noOfItems
        , TextView noResultsFoundText
        , ProgressBarCircularIndeterminate progressBar
        , RecyclerView recyclerView
        , SearchView searchView
        , FilterbydialogBinding filterByDialog
        , Button sortByButton
        ) {
        // localFieldCount sets how many observed fields the base tracks. ActivitySearchBindingImpl
        // passes 2.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.filterByButton = filterByButton;
        // Must be assigned before setContainedBinding reads the field on the next line.
        this.filterByDialog = filterByDialog;
        // Marks the filter dialog as contained, so its pending bindings run through this binding.
        setContainedBinding(this.filterByDialog);
        this.sortByPanel = sortByPanel;
        this.filterByPanel = filterByPanel;
        this.noOfItems = noOfItems;
        this.noResultsFoundText = noResultsFoundText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        // Assigned just before it is registered, for the same reason as the filter dialog.
        this.sortByDialog = sortByDialog;
        // The same applies to the sort dialog.
        setContainedBinding(this.sortByDialog);
        this.sortByButton = sortByButton;
    }

}
