/*
 * Concrete binding for the list-and-progress layout: two ids get slots 1 and 2, mapBindings
 * gathers them with the root at slot 0, and the private constructor casts and passes them up.
 * Nothing is bound by expression, so the binding cycle only moves dirtyFlags between pending and
 * clear under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Progress bar over an expandable list; unlike the other layouts, the root is a FrameLayout.
 */
public class FragmentAnatomySystemsBindingImpl extends FragmentAnatomySystemsBinding {
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.progressBar, 1);
    viewsWithIds.put(R.id.lvExp, 2);
  }
  
  private final FrameLayout root;
  /**
   * -1 marks a pass pending from the start; invalidateAll sets 1 and executeBindings sets 0.
   */
  private long dirtyFlags = -1;
  public FragmentAnatomySystemsBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Three slots: the root, progressBar at 1 and lvExp at 2.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
  }
  private FragmentAnatomySystemsBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // The list (slot 2) is passed before the progress bar (slot 1) to match the superclass order.
    super(bindingComponent, root_, 0
        , (ExpandableListView) bindings[2]
        , (ProgressBarCircularIndeterminate) bindings[1]
        );
    // Kept here because the base stores no root; the cast throws ClassCastException if slot 0 is
    // not a FrameLayout.
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
    // Requested after the flag is set and outside the lock, so the scheduled pass finds work
    // pending.
    requestRebind();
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
