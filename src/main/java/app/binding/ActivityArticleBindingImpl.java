/*
 * Binds the article screen, whose root is a RelativeLayout. The public constructor has mapBindings
 * walk the view tree and place each view it finds by id into a twelve-slot array. The private
 * constructor casts the slots, passes them to the base and then tags the root with this binding.
 * Pending state is one long of dirty flags guarded by this object's monitor: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Binds the article screen. Views are found once by id and handed to the superclass, which keeps
 * them as fields.
 */
public class ActivityArticleBindingImpl extends ActivityArticleBinding {
    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set (-1), so the object reports pending bindings before the first
     * pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.introduction, 1);
        viewIndexes.put(R.id.backbtn, 2);
        viewIndexes.put(R.id.offlineToggleImage, 3);
        viewIndexes.put(R.id.pdfToggleImage, 4);
        viewIndexes.put(R.id.shareQR, 5);
        viewIndexes.put(R.id.fontToggle, 6);
        viewIndexes.put(R.id.playsound, 7);
        viewIndexes.put(R.id.favIcon, 8);
        viewIndexes.put(R.id.Articletitle, 9);
        viewIndexes.put(R.id.progressBar, 10);
        viewIndexes.put(R.id.lvExp, 11);
    }

    public ActivityArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 12 must stay one above the highest slot (11), or lvExp would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIndexes));
    }

    /**
     * A slot whose id is absent from the layout stays null, and a cast throws ClassCastException
     * if a view's type changes.
     */
    private ActivityArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 0, the root, goes
        // in as the RelativeLayout.
        super(bindingComponent, root, 0, (TextView) bindings[9], (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[6], (LinearLayout) bindings[1], (ExpandableListView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[7], (RelativeLayout) bindings[0], (ProgressBarCircularIndeterminate) bindings[10], (ImageView) bindings[5]);
        // rootLayout is the base class field, already set from slot 0 by the super call. Its tag
        // is cleared before setRootTag, so the root carries only this binding.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // Runs last, so every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means work is pending.
            this.dirtyFlags = 1L;
        }
        // The request is made outside the lock, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock keeps the 64-bit long whole, because Java does not otherwise
            // guarantee atomic long reads. It also makes writes from other threads visible.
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
        // No observable fields exist, so false tells the framework that nothing became dirty.
        return false;
    }
}
