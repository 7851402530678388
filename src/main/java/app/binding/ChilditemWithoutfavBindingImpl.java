/*
 * Builds a row binding from an inflated row. The id table places three views at slots 1 to 3,
 * mapBindings fills a four-slot array with the row root at 0, and the private constructor passes
 * the slots to the base in its parameter order. One dirty flag under the instance lock tracks
 * pending work, and executeBindings only clears it because no expressions are bound.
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
 * Binding for a list row with a tape view, text and favourite icon.
 */
public class ChilditemWithoutfavBindingImpl extends ChilditemWithoutfavBinding {

    /**
     * Null because the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 must match the casts in the private constructor. Slot 0 is the row
        // layout.
        sViewsWithIds.put(R.id.tape, 1);
        sViewsWithIds.put(R.id.textViewContent, 2);
        sViewsWithIds.put(R.id.favIcon, 3);
    }

    public ChilditemWithoutfavBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 4: the root row at 0, and the tape, text and favourite icon at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChilditemWithoutfavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: 3, 0, 1, 2. Slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        // rootLayout is only set once super returns.
        this.rootLayout.setTag(null);
        // Stores this binding as a tag on the row root so it can be found from the view later.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass. The all-ones start value already reported
        // pending before this.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules the pass and does not run it.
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
     * Initialized to all ones once the base constructor has returned, and before the rest of the
     * constructor body runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }
}
