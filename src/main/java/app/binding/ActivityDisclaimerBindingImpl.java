/*
 * Binds a web view page whose root is a LinearLayout. mapBindings fills a five-slot array by id
 * from sViewsWithIds. The private constructor casts the slots in the base's parameter order, keeps
 * slot 0 as the root and tags the root with this binding. Pending work is one long, mDirtyFlags,
 * used only under this object's lock: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Binding for a web view page with title, back button and progress bar.
 */
public class ActivityDisclaimerBindingImpl extends ActivityDisclaimerBinding {

    /**
     * Null: no included layouts, so mapBindings creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4 must match the casts in the private constructor. For example, slot 3 is
        // the progress bar.
        sViewsWithIds.put(R.id.backbtn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }
    private final LinearLayout rootLayout;

    public ActivityDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5: slot 0 for the root layout, slots 1 to 4 for the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * A slot whose id is absent stays null, and a cast throws ClassCastException if the view at
     * that slot has a different type.
     */
    private ActivityDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: back button 1, progress bar 3, title 2,
        // web view 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBarCircularIndeterminate) bindings[3]
            , (TextView) bindings[2]
            , (WebView) bindings[4]
            );
        // The root layout is held only here. Its layout tag is cleared once it has been mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first frame runs a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, so the monitor is not held while the pass is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this 64-bit read whole and shows writes from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. Clearing the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Java runs this initializer when the super constructor returns, before the constructor body.
     * The flag therefore starts at -1, and invalidateAll in the constructor then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks the binding dirty.
        return false;
    }
}
