/*
 * Builds a row binding from an inflated row. The id table places four views at slots 1 to 4,
 * mapBindings fills a five-slot array with the row root at 0, and the private constructor passes
 * the slots to the base in its parameter order. One dirty flag under the instance lock tracks
 * pending work. With no expressions to apply, executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binding for a list row with a tape view, text, favourite icon and indicator.
 */
public class BookmarkchilditemBindingImpl extends BookmarkchilditemBinding {

    /**
     * Null because the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4 must match the casts in the private constructor. Slot 0 is the row
        // layout.
        sViewsWithIds.put(R.id.tape, 1);
        sViewsWithIds.put(R.id.textViewContent, 2);
        sViewsWithIds.put(R.id.favIcon, 3);
        sViewsWithIds.put(R.id.iv_indicator, 4);
    }

    public BookmarkchilditemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5: the root row at 0, and the tape, text, favourite icon and indicator at 1
        // to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookmarkchilditemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: 3, 4, 0, 1, 2. The root at slot 0 becomes
        // rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        // rootLayout was set by the base from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a pass, and that pass clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It only schedules the pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. A rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones right after the base constructor returns, so the binding reports pending
     * even before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so there are no observed fields and nothing here ever triggers
        // a rebind.
        return false;
    }
}
