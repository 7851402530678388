/*
 * Concrete binding for the row: a static map gives four view ids slots 1 to 4, mapBindings gathers
 * them into an array with the root at slot 0, and the private constructor casts each entry into
 * the base constructor. Nothing is bound by expression, so afterwards the only state is
 * dirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads under
 * the instance lock.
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
 * Indicator row: slot 0 is the root, 1 tape, 2 content, 3 iv_favIcon and 4 iv_indicator.
 */
public class DiagnosysgroupitemBindingImpl extends DiagnosysgroupitemBinding {
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tape, 1);
    viewsWithIds.put(R.id.textViewContent, 2);
    viewsWithIds.put(R.id.iv_favIcon, 3);
    viewsWithIds.put(R.id.iv_indicator, 4);
  }
  
  /**
   * Starts at -1, all bits set, so a pass counts as pending even before invalidateAll runs.
   */
  private long dirtyFlags = -1;
  public DiagnosysgroupitemBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Count 5 must stay one above the highest slot, 4.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 5, includes, viewsWithIds));
  }
  private DiagnosysgroupitemBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // The two icons go first, favourite before indicator, to match the superclass parameters.
    // Swapping slots 3 and 4 would still compile, since both are ImageView.
    super(bindingComponent, root_, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    // The located root's tag is cleared before setRootTag stores this binding on root_.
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
        // Any nonzero value counts, whether the initial -1 or the 1 from invalidateAll.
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
