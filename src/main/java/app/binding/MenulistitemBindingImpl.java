/*
 * Maps one id'd TextView and the LinearLayout root into a two-slot array, then hands both to the
 * base constructor. After construction the root is tagged with this binding and a bind pass is
 * scheduled. The pass only clears mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings share under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binding for a linear layout that holds a single text view.
 */
public class MenulistitemBindingImpl extends MenulistitemBinding {

    /**
     * No included layouts here, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static and filled once in the static block, so every instance reads the same id-to-slot
     * table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the cast of bindings[1] in the private constructor. Slot 0 is always
        // the root layout.
        sViewsWithIds.put(R.id.textView, 1);
    }

    public MenulistitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 2: slot 0 for the root, slot 1 for the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenulistitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The base stored the root as rootLayout, so its layout tag can be cleared here.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, which the binding library uses to find the
        // binding from that view.
        setRootTag(root);
        // Sets the dirty flag so the first frame runs a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules the pass that later calls executeBindings.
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
        // There are no expressions to apply. Clearing the flag is the whole rebind, and
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Declared below the methods, but like any field initializer it runs right after super returns
     * and before the constructor body. The constructor's invalidateAll therefore replaces -1 with
     * 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reports here.
        return false;
    }
}
