/*
 * Binds the login form. mapBindings walks the tree once into a 13-slot array, with slot 0 for the
 * root and slots 1 to 12 from viewIndexes. The private constructor passes those slots up in the
 * base class's parameter order. It then clears the root tag, records this binding on the root and
 * schedules the first pass. The form has no expressions or variables, so dirtyFlags, read and
 * written under the instance lock, is its only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Binds the login form with a LinearLayout root.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Filled in the static block below. The numbers are slots in the array from mapBindings,
     * starting at 1.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 sets every bit, so a pass is pending from construction.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewIndexes.put(R.id.flipToRegister, 1);
        viewIndexes.put(R.id.tl_username, 2);
        viewIndexes.put(R.id.et_username, 3);
        viewIndexes.put(R.id.tl_password, 4);
        viewIndexes.put(R.id.et_password, 5);
        viewIndexes.put(R.id.rememberMe, 6);
        viewIndexes.put(R.id.tvResetPassword, 7);
        viewIndexes.put(R.id.btn_login, 8);
        viewIndexes.put(R.id.privacyPolicy, 9);
        viewIndexes.put(R.id.disclaimer, 10);
        viewIndexes.put(R.id.help, 11);
        viewIndexes.put(R.id.progressBar, 12);
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one above the highest slot, 12, which is used by progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIndexes));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order, not slot order.
        super(bindingComponent, root, 0, (Button) bindings[8], (TextView) bindings[10], (AutoCompleteTextView) bindings[5], (AutoCompleteTextView) bindings[3], (TextView) bindings[1], (TextView) bindings[11], (TextInputLayout) bindings[4], (TextView) bindings[9], (ProgressBarCircularIndeterminate) bindings[12], (CheckBox) bindings[6], (TextView) bindings[7], (TextInputLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns inside the lock, so the read sees the latest value written by invalidateAll
            // or executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        return false;
    }
}
