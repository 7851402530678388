/*
 * Builds the search screen's binding, including the bindings of the sort and filter dialog layouts
 * it includes. The static tables give mapBindings a 14-slot layout: the root, two include hosts,
 * two include bindings and nine views with ids. The private constructor casts each slot and passes
 * it on in the superclass's parameter order. This binding's dirty flags cover only itself, so
 * invalidateAll, hasPendingBindings and executeBindings each also forward to the two dialog
 * bindings. The screen counts as pending whenever either dialog is.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Binding for the searchable list screen; the sort and filter dialogs are included layouts.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Records which slots host included layouts and where their bindings go. mapBindings reads it
     * to place the included bindings in slots 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 slots in all: 0 for the root, 1 and 2 for the panels that host the includes, 3
        // and 4 for the included bindings, and 5 to 13 for the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The sort dialog's binding goes into slot 3, under the layout at slot 1.
        sIncludes.setIncludes(1, new String[]{"sortbydialog"}, new int[]{3}, new int[]{R.layout.sortbydialog});
        // The filter dialog's binding goes into slot 4, under the layout at slot 2.
        sIncludes.setIncludes(2, new String[]{"filterbydialog"}, new int[]{4}, new int[]{R.layout.filterbydialog});
        sViewsWithIds = new SparseIntArray();
        // Plain id'd views take slots 5 to 13, after the root and the include slots.
        sViewsWithIds.put(R.id.backbtn, 5);
        sViewsWithIds.put(R.id.btn_logout, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.noOfItems, 8);
        sViewsWithIds.put(R.id.filterByDropDown, 9);
        sViewsWithIds.put(R.id.sortByDropDown, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.noResultsFoundText, 13);
    }
    private final LinearLayout rootLayout;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 14 must equal the size given to IncludedLayouts and be one more than the
        // highest slot, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2 here. The dirty bit set in invalidateAll sits just above those two
        // field bits.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (Button) bindings[6]
            , (SortbydialogBinding) bindings[3]
            , (Button) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (ProgressBarCircularIndeterminate) bindings[12]
            , (RecyclerView) bindings[11]
            , (SearchView) bindings[7]
            , (FilterbydialogBinding) bindings[4]
            , (Button) bindings[10]
            );
        // The hosts of the includes carry layout tags, so those tags are cleared like the root's.
        this.sortByPanel.setTag(null);
        this.filterByPanel.setTag(null);
        // Only the root is read from the array here. The two panels are reached through the fields
        // the base constructor has just set.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit after the two local field bits (0x1, 0x2). It marks a full
                // rebind.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own flags, so a full invalidate must reach them as well.
        filterByDialog.invalidateAll();
        sortByDialog.invalidateAll();
        // Runs once for the outer binding, after its own flag and both dialogs' flags have been
        // raised.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either dialog counts as pending for this screen.
        if (filterByDialog.hasPendingBindings()) {
            return true;
        }
        if (sortByDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit at once, including the local field bits 0x1 and 0x2, since no
            // expression depends on them.
            mDirtyFlags = 0;
        }
        // The dialogs are executed after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(filterByDialog);
        ViewDataBinding.executeBindingsOn(sortByDialog);
    }
    /**
     * Although it is declared below the methods, this instance initializer still runs right after
     * the superclass constructor returns and before the rest of the constructor body. The flags
     * therefore start at all ones, and invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for both local field ids, so a change in an observed field never sets a
        // dirty bit.
        return false;
    }
}
