/*
 * Builds the article page binding by walking the inflated tree once with mapBindings.
 * sViewsWithIds drops the introduction, title and list into slots 1 to 3, and the root goes into
 * slot 0. The private constructor hands those slots to the base class, clears the root's layout
 * tag, registers itself on the root and marks itself dirty. After that, invalidateAll sets
 * mDirtyFlags and schedules a pass, hasPendingBindings reads the flag, and executeBindings clears
 * it. All three touch the flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binding for an article page with an expandable list.
 */
public class ActivityExamsTestsArticleBindingImpl extends ActivityExamsTestsArticleBinding {

    /**
     * Null because the layout has no include tags for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.introduction, 1);
        sViewsWithIds.put(R.id.Articletitle, 2);
        sViewsWithIds.put(R.id.lvExp, 3);
    }
    private final LinearLayout rootLayout;

    public ActivityExamsTestsArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 4: slot 0 for the root layout, slots 1 to 3 for the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExamsTestsArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: title 2, introduction 1, list 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (ExpandableListView) bindings[3]
            );
        // The root is held only here. Its layout tag is cleared once it has been mapped.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. A rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor body runs after this initializer, so
     * invalidateAll then narrows the value to 0x1, and it stays nonzero until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    /**
     * Returns false for every field id, so no observed field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
