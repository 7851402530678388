/*
 * Builds the registration binding from a view tree that is already inflated. The static table maps
 * each view id to a slot. The public constructor has mapBindings fill an array of that size from
 * the tree, and the private constructor casts each slot to its type and passes it to the
 * superclass. After that, one dirty flag records whether a binding pass is pending. invalidateAll
 * sets it and schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Binds the registration form with a LinearLayout root.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Filled once by the static block below, before any instance exists. All instances share it
     * and only read it afterwards.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 so bindings count as pending until the first pass.
     */
    private long dirtyFlags = -1L;
    /**
     * Taken from slot 0, which mapBindings fills with the root itself and not with an entry from
     * the id table.
     */
    private final LinearLayout rootLayout;

    static {
        // Slots 1 and 2 are the tab labels. Each input layout takes the slot before its edit text:
        // 3/4 username, 5/6 email, 7/8 password, 9/10 confirm.
        viewIndexes.put(R.id.tvlogin_registercard, 1);
        viewIndexes.put(R.id.tvregister_registercard, 2);
        viewIndexes.put(R.id.tl_regusername, 3);
        viewIndexes.put(R.id.et_regusername, 4);
        viewIndexes.put(R.id.tl_regemail, 5);
        viewIndexes.put(R.id.et_regemail, 6);
        viewIndexes.put(R.id.tl_regpassword, 7);
        viewIndexes.put(R.id.et_regpassword, 8);
        viewIndexes.put(R.id.tl_regconfirmpassword, 9);
        viewIndexes.put(R.id.et_regconfirmpassword, 10);
        viewIndexes.put(R.id.btn_register, 11);
        viewIndexes.put(R.id.privacyPolicy, 12);
        viewIndexes.put(R.id.disclaimer, 13);
        viewIndexes.put(R.id.help, 14);
        viewIndexes.put(R.id.progress, 15);
    }

    /**
     * Takes an already inflated root. mapBindings walks the tree, puts the root at slot 0 and puts
     * each view with an id at its slot from the table.
     */
    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 must stay one above the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIndexes));
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order, not slot order: button 11, disclaimer 13, edits 10, 6, 8, 4, help 14,
        // privacy 12, progress 15, layouts 9, 5, 7, 3, tabs 1 and 2.
        super(bindingComponent, root, 0, (Button) bindings[11], (TextView) bindings[13], (AutoCompleteTextView) bindings[10], (AutoCompleteTextView) bindings[6], (AutoCompleteTextView) bindings[8], (AutoCompleteTextView) bindings[4], (TextView) bindings[14], (TextView) bindings[12], (ProgressBarCircularIndeterminate) bindings[15], (TextInputLayout) bindings[9], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (TextInputLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // A root that is not a LinearLayout fails this cast with a ClassCastException.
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
        // The flag is written under the instance lock, which hasPendingBindings and
        // executeBindings also take, so reads and writes of the long never interleave.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released. It schedules executeBindings instead of running it,
        // so the flag stays set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: both the -1 start value and the 1 set by
            // invalidateAll.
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
        // There are no observed fields, so a field change never marks this binding dirty.
        return false;
    }
}
