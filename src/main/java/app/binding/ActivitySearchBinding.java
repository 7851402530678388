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

    // views
    public final ImageView backButton;
    public final SortbydialogBinding filterByDialog;
    public final Button logoutButton;
    public final LinearLayout filterByDropDown;
    public final LinearLayout sortByDropDown;
    public final TextView noOfItems;
    public final TextView noResultsFoundText;
    public final ProgressBarCircularIndeterminate progressBar;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final FilterbydialogBinding sortByDialog;
    public final Button sortByButton;

    /**
     * Subclasses must pass views in this parameter order. The two dialog parameters are included
     * layouts that have bindings of their own.
     */
    protected ActivitySearchBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , Button logoutButton
        , SortbydialogBinding filterByDialog
        , Button logoutButton1
        , LinearLayout filterByDropDown
        , LinearLayout sortByDropDown
        , TextView noOfItems
        , TextView noResultsFoundText
        , ProgressBarCircularIndeterminate progressBar
        , RecyclerView recyclerView
        , SearchView searchView
        , FilterbydialogBinding sortByDialog
        , Button sortByButton
        ) {
        // localFieldCount sets how many observed fields the base tracks. ActivitySearchBindingImpl
        // passes 2.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.logoutButton = logoutButton1;
        this.sortByDialog = sortByDialog;
        // Marks the sort dialog as contained, so its pending bindings run through this binding.
        setContainedBinding(this.sortByDialog);
        this.filterByDropDown = filterByDropDown;
        this.sortByDropDown = sortByDropDown;
        this.noOfItems = noOfItems;
        this.noResultsFoundText = noResultsFoundText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.filterByDialog = filterByDialog;
        // The same applies to the filter dialog.
        setContainedBinding(this.filterByDialog);
        this.sortByButton = sortByButton;
    }

}
