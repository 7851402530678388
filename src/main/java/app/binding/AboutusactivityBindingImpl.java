/*
 * Binds a layout whose root is a LinearLayout holding a back button, title, progress bar and web
 * view. The public constructor has mapBindings walk the root and fill a five-slot array from the
 * id-to-slot table. The private constructor casts each slot to its view type and hands it to the
 * base. Binding state is one long of dirty flags guarded by this object's lock: invalidateAll sets
 * it and schedules a pass, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Binds a web page layout with a LinearLayout root.
 */
public class AboutusactivityBindingImpl extends AboutusactivityBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 (all bits set) so bindings count as pending until the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Slot 0 is the root, so ids start at 1.
        viewIndexes.put(R.id.backbtn, 1);
        viewIndexes.put(R.id.title, 2);
        viewIndexes.put(R.id.progressBar, 3);
        viewIndexes.put(R.id.webView, 4);
    }

    public AboutusactivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 5 must stay one above the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }

    private AboutusactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot has another type. A slot
        // whose id is not found in the layout stays null.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ProgressBarCircularIndeterminate) bindings[3], (TextView) bindings[2], (WebView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to locate this view. setRootTag then stores this binding on the
        // root, so these two steps keep this order.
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
        // Called after the lock is released. The flag is already set, so a pass that runs at once
        // still sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock keeps the 64-bit read whole and shows the latest write made by another
            // thread.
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
        // With a local field count of 0 nothing is observed, so no change ever marks this binding
        // dirty.
        return false;
    }
}
