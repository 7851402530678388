/*
 * Binds an article page whose root is a LinearLayout. mapBindings fills a five-slot array by id
 * from sViewsWithIds. The private constructor casts slots 1 to 4 into the base's parameter order,
 * keeps slot 0 as the root and tags it with this binding. A single long, mDirtyFlags, read and
 * written under this object's lock, records whether a pass is pending: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binding for an article page with a back button and an expandable list.
 */
public class ActivityDxStudiesArticleBindingImpl extends ActivityDxStudiesArticleBinding {

    /**
     * Null because the layout includes no other layouts, so no child bindings are built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4 must match the casts in the private constructor. For example, slot 3 is
        // the title.
        sViewsWithIds.put(R.id.introduction, 1);
        sViewsWithIds.put(R.id.backbtn, 2);
        sViewsWithIds.put(R.id.Articletitle, 3);
        sViewsWithIds.put(R.id.lvExp, 4);
    }
    private final LinearLayout rootLayout;

    public ActivityDxStudiesArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 5: slot 0 for the root layout, slots 1 to 4 for the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * An id missing from the layout leaves its slot null, and a cast throws ClassCastException if
     * the view's type changes.
     */
    private ActivityDxStudiesArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: title 3, back button 2, introduction 1,
        // list 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (ExpandableListView) bindings[4]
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
        // Called outside the lock, so the monitor is free while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock gives a whole, current value of the 64-bit flag.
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
     * This initializer runs right after the super constructor returns, before the constructor
     * body. The -1 value is then replaced by 1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects exist, so this always reports that nothing changed.
        return false;
    }
}
