/*
 * Maps the offline screen into four slots, with the root in 0 and backbtn, noDataText and recycler
 * in 1 to 3, then passes them to the base class in that same order. After it tags the root with
 * this binding, it calls invalidateAll. From then on, the three flag methods only set, clear and
 * test dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.R;

/**
 * Binds the offline list layout with a LinearLayout root.
 */
public class ActivityOfflineBindingImpl extends ActivityOfflineBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewIndexes.put(R.id.backbtn, 1);
        viewIndexes.put(R.id.noDataText, 2);
        viewIndexes.put(R.id.recycler, 3);
    }

    public ActivityOfflineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private ActivityOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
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
            // There are no included bindings, so the local flag alone decides the answer.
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

    /**
     * Returns false for every id, because no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
