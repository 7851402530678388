/*
 * Binds the change-password form, whose root is a LinearLayout. The public constructor maps eight
 * views by id into a nine-slot array. The private constructor casts them, passes them to the base
 * in its parameter order and then tags the root with this binding. A single long of dirty flags,
 * read and written under this object's lock, tracks whether a pass is pending: invalidateAll sets
 * it and asks for a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.R;

/**
 * Binds the change-password form with a LinearLayout root.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {
    /**
     * No included layouts, so no child bindings are created.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 so bindings count as pending until the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Each input layout takes the slot just before its edit text: 2/3 old, 4/5 new, 6/7
        // confirm.
        viewIndexes.put(R.id.backbtn, 1);
        viewIndexes.put(R.id.tl_oldpassword, 2);
        viewIndexes.put(R.id.et_oldpassword, 3);
        viewIndexes.put(R.id.tl_newpassword, 4);
        viewIndexes.put(R.id.et_newpassword, 5);
        viewIndexes.put(R.id.tl_confirmpassword, 6);
        viewIndexes.put(R.id.et_confirmpassword, 7);
        viewIndexes.put(R.id.btn_submit, 8);
    }

    /**
     * A slot whose id is missing from the inflated layout stays null, so the matching base field
     * is null too.
     */
    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 must stay one above the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexes));
    }

    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes confirm, new, old, the reverse of slot order: edits 7, 5, 3 and
        // layouts 6, 4, 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[8], (AutoCompleteTextView) bindings[7], (AutoCompleteTextView) bindings[5], (AutoCompleteTextView) bindings[3], (TextInputLayout) bindings[6], (TextInputLayout) bindings[4], (TextInputLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to locate this view before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Runs last so every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested after the lock is released, so the monitor is free while the pass is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock gives a whole and current read of the 64-bit flag written by the other
            // methods.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }
}
