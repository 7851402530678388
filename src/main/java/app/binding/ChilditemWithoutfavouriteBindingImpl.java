/*
 * Maps the row's two views with ids to slots 1 and 2 and the root to slot 0, passes them to the
 * base constructor, and tracks one pending-binding flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binds a list row of a tape view and a content text inside a LinearLayout root; no expressions
 * are bound.
 */
public class ChilditemWithoutfavouriteBindingImpl extends ChilditemWithoutfavouriteBinding {
  /**
   * Null because the row includes no other layouts.
   */
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tape, 1);
    viewsWithIds.put(R.id.textViewContent, 2);
  }
  
  /**
   * It is -1 after the base constructor returns, then invalidateAll sets it to 1 and
   * executeBindings sets it to 0. These are the only values it takes.
   */
  private long dirtyFlags = -1;
  public ChilditemWithoutfavouriteBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Three slots: 0 for the root, 1 and 2 from the id table.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
  }
  private ChilditemWithoutfavouriteBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    // rootLayout is bindings[0], which is the row root itself.
    this.rootLayout.setTag(null);
    // setRootTag records this binding on root_ so it can be looked up from the view.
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
    // Runs outside the lock and only schedules executeBindings.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so changes never mark this binding dirty.
    return false;
  }
}
