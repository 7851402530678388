/*
 * Concrete binding for the indexed list layout: a static map numbers the located views,
 * mapBindings fills a 30-entry array with the root at slot 0, and the private constructor casts
 * each entry and reorders them into the base constructor's alphabetical parameter order. Once the
 * views are set, the only state is dirtyFlags, which invalidateAll raises, executeBindings clears
 * and hasPendingBindings reads, each under the instance lock. No variables or observable fields
 * exist, so the binding never reacts to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Binds a detail list layout with a LinearLayout root and 29 located views.
 */
public class FragmentDiagnosysBindingImpl extends FragmentDiagnosysBinding {
    /**
     * Null because no included layouts are declared for mapBindings to bind.
     */
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its array slot; filled once in the static block and shared by every
     * instance.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at -1 (all bits set) so bindings count as pending until the first pass.
     */
    private long dirtyFlags = -1L;
    /**
     * Held here because the base has no root field; it must be a LinearLayout or the cast from
     * slot 0 fails.
     */
    private final LinearLayout rootLayout;

    static {
        // Slots run 1 to 29 in the order below. Slot 0 is the root.
        viewIndexes.put(R.id.a, 1);
        viewIndexes.put(R.id.b, 2);
        viewIndexes.put(R.id.c, 3);
        viewIndexes.put(R.id.d, 4);
        viewIndexes.put(R.id.e, 5);
        viewIndexes.put(R.id.f, 6);
        viewIndexes.put(R.id.g, 7);
        viewIndexes.put(R.id.h, 8);
        viewIndexes.put(R.id.i, 9);
        viewIndexes.put(R.id.j, 10);
        viewIndexes.put(R.id.k, 11);
        viewIndexes.put(R.id.l, 12);
        viewIndexes.put(R.id.m, 13);
        viewIndexes.put(R.id.n, 14);
        viewIndexes.put(R.id.o, 15);
        viewIndexes.put(R.id.p, 16);
        viewIndexes.put(R.id.q, 17);
        viewIndexes.put(R.id.r, 18);
        viewIndexes.put(R.id.s, 19);
        viewIndexes.put(R.id.t, 20);
        viewIndexes.put(R.id.u, 21);
        viewIndexes.put(R.id.v, 22);
        viewIndexes.put(R.id.w, 23);
        viewIndexes.put(R.id.x, 24);
        viewIndexes.put(R.id.y, 25);
        viewIndexes.put(R.id.z, 26);
        // Non-letter ids take slots 27 to 29, after the letters; a new id needs an unused slot and
        // a matching cast in the constructor.
        viewIndexes.put(R.id.displayview, 27);
        viewIndexes.put(R.id.progressBar, 28);
        viewIndexes.put(R.id.lvExp, 29);
    }

    public FragmentDiagnosysBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 must stay one above the highest slot, 29. Adding an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIndexes));
    }

    /**
     * Casts are evaluated as arguments, so a located view of the wrong type throws
     * ClassCastException before the base constructor runs.
     */
    private FragmentDiagnosysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slots. Slot 27 goes fifth, slot 29 (lvExp)
        // fourteenth, slot 28 (progressBar) nineteenth.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[27], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (ExpandableListView) bindings[29], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15],(TextView) bindings[16], (ProgressBarCircularIndeterminate) bindings[28], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24],(TextView) bindings[25],(TextView) bindings[26] );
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
            // Any nonzero value means work is pending.
            this.dirtyFlags = 1L;
        }
        // Made outside the lock, after the flag is set, so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Compares with 0, so the initial -1 and the 1 from invalidateAll both count as
            // pending.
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
        // Always false: 0 local fields were passed to the base, so no field change is observed.
        return false;
    }
}
