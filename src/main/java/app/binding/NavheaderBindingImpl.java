/*
 * Finds the drawer header's views by id and hands them to NavheaderBinding. The static table gives
 * 13 ids the slots 1 to 13, and mapBindings fills a 14-slot array from the inflated root. The
 * private constructor casts each slot to the type the base expects, tags the root and schedules a
 * bind pass. That pass only clears mDirtyFlags, the state that invalidateAll, hasPendingBindings
 * and executeBindings share under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the profile menu with its navigation entries.
 */
public class NavheaderBindingImpl extends NavheaderBinding {

    /**
     * Null because the header includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 13 must match the casts in the private constructor. For example, slot 7
        // (aboutUs) is the first view handed to the base.
        sViewsWithIds.put(R.id.back, 1);
        // This slot is cast to CircleImageView in the private constructor, so the view with this
        // id must be one.
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.profile, 4);
        // This slot is cast to RecyclerView; if the layout's view with this id is another type,
        // construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.favourites, 6);
        sViewsWithIds.put(R.id.aboutUs, 7);
        sViewsWithIds.put(R.id.disclaimer, 8);
        sViewsWithIds.put(R.id.contactUs, 9);
        sViewsWithIds.put(R.id.privacyPolicy, 10);
        sViewsWithIds.put(R.id.changePassword, 11);
        sViewsWithIds.put(R.id.help, 12);
        sViewsWithIds.put(R.id.logout, 13);
    }
    /**
     * Kept apart from the base's fields because the base constructor takes no root layout
     * parameter.
     */
    private final LinearLayout rootLayout;

    public NavheaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus the thirteen id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NavheaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters. The indexes jump (7, 1, 11, 9,
        // …), so check each cast against the puts above when editing.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (CircleImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root layout sits at slot 0 and is held only by this class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the dirty flag so the first frame runs a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules the pass that reaches executeBindings.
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
        // There are no expressions to apply. Clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Its -1 initializer runs when super returns, before the constructor body, so the
     * constructor's invalidateAll turns it into 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so every call answers false.
        return false;
    }
}
