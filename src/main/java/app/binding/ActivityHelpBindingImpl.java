/*
 * Maps the help layout's views once at construction and then tracks whether a binding pass is
 * pending. mapBindings fills a three-slot array from viewsWithIds, and the private constructor
 * passes slots 1 and 2 to the base class. The root's tag is then replaced by this binding.
 * invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binds the toolbar layout with a back button and a title. It has no binding expressions, so a
 * rebind only clears the dirty flag.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Values are slots in the array returned by mapBindings; slot 0 holds the root.
    viewsWithIds.put(R.id.backbtn, 1);
    viewsWithIds.put(R.id.title, 2);
  }
  
  private final LinearLayout root;
  /**
   * -1 sets all 64 bits, so a pass is pending from construction; invalidateAll then sets the value
   * to 1.
   */
  private long dirtyFlags = -1;
  public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // The count 3 must exceed the highest slot used, 2.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
  }
  /**
   * Receives the array from the public constructor and casts each slot to the view type the base
   * constructor expects. If a view's type changes in the layout, its cast here throws
   * ClassCastException.
   */
  private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.root = (LinearLayout) bindings[0];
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
