/*
 * Creates the reset-password binding from an inflated view tree. The id table gives each view a
 * slot, mapBindings fills a five-element array from the tree, and the private constructor casts
 * the slots and passes them to the superclass. One dirty flag, guarded by the instance lock,
 * records whether a pass is pending. invalidateAll sets it and schedules a pass, and
 * executeBindings clears it because nothing is bound.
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
 * Binds the reset-password form with a LinearLayout root.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Built once by the static block below and only read after that.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 so bindings count as pending until the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // The input layout takes the slot before its edit text (2, then 3).
        viewIndexes.put(R.id.back, 1);
        viewIndexes.put(R.id.tl_email, 2);
        viewIndexes.put(R.id.et_email, 3);
        viewIndexes.put(R.id.btn_resetPassword, 4);
    }

    public ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 must stay one above the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order, not slot order: back 1, button 4, edit 3, layout 2.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[4], (AutoCompleteTextView) bindings[3], (TextInputLayout) bindings[2]);
        // Slot 0 always holds the root. If the root is not a LinearLayout, this cast throws a
        // ClassCastException.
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
        // Runs after the lock is released and only schedules the pass. It does not execute the
        // pass here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The value is -1 before invalidateAll runs, 1 after it, and 0 once a pass has run.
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
        // There are no observed fields, so changes never mark this binding dirty.
        return false;
    }
}
