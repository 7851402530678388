/*
 * Binds the sign-up form, whose root is a ScrollView. The public constructor has mapBindings fill
 * an eight-slot array from the id table. The private constructor casts the slots in the base's
 * parameter order and tags the root with this binding, and then invalidateAll schedules the first
 * pass. Pending work is tracked by mDirtyFlags, read and written only under this object's lock;
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binding for the sign-up form inside a scroll view.
 */
public class ActivityCreateNewAccountBindingImpl extends ActivityCreateNewAccountBinding {

    /**
     * Null: no layouts are included, so mapBindings builds no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 7 must match the casts in the private constructor. For example, 4 is the
        // confirm-password field, which is passed second to the base.
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
        sViewsWithIds.put(R.id.et_firstname, 5);
        sViewsWithIds.put(R.id.et_lastname, 6);
        sViewsWithIds.put(R.id.btn_select_file, 7);
    }
    private final ScrollView scrollView;

    public ActivityCreateNewAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 8: slot 0 for the scroll view root, slots 1 to 7 for the form views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateNewAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not the indexes: 7, 4, 1, 5,
        // 6, 3, 2.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            );
        // The root sits at slot 0 and is held only by this class, not by the base.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view after its layout tag has been cleared.
        setRootTag(root);
        // Runs last, after every field is set, and replaces the -1 start value of mDirtyFlags with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the monitor is not held while a rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes the 64-bit read of mDirtyFlags whole and current across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Declared after the methods, but Java runs this initializer as soon as the super constructor
     * returns, before the rest of the constructor body. The value is therefore -1 until
     * invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects, so this never reports a change.
        return false;
    }
}
