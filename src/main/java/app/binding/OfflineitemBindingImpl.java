/*
 * Maps a list row's tape view and content text, plus its LinearLayout root, into a three-slot
 * array and passes them to OfflineitemBinding. Construction then clears the root's tag, stores
 * this binding on the root and schedules one bind pass. That pass only resets mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings share under the instance lock.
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
 * Binding for a list row with a tape view and a text.
 */
public class OfflineitemBindingImpl extends OfflineitemBinding {

    /**
     * Null because this row includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.tape, 1);
        sViewsWithIds.put(R.id.textViewContent, 2);
    }

    public OfflineitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 3: the root row at 0, the tape at 1 and the text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OfflineitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the row layout and becomes rootLayout in the base.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        // rootLayout is only set once super returns, so this line must follow the super call.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding library can find it from that view.
        setRootTag(root);
        // Last step, so every field is set before a bind pass can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
     * The -1 start is replaced by 1 in the constructor, since field initializers run before the
     * constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
