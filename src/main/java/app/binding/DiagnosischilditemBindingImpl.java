/*
 * Builds a favourite-row binding from an inflated row. mapBindings fills a four-slot array using
 * the id table, and the private constructor casts the slots and passes them to the base, then
 * clears the root's tag and records this binding on it. A dirty flag guarded by the instance lock
 * tracks pending work, and executeBindings clears it without binding any expressions.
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
 * Favourite row: slot 0 is the root, 1 the tape, 2 the content text and 3 the favourite icon. The
 * icon is passed first to match the superclass parameter order.
 */
public class DiagnosischilditemBindingImpl extends DiagnosischilditemBinding {
  /**
   * Null because the row includes no other layouts.
   */
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tape, 1);
    viewsWithIds.put(R.id.textViewContent, 2);
    viewsWithIds.put(R.id.favIcon, 3);
  }
  
  private long dirtyFlags = -1;
  public DiagnosischilditemBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Count 4 covers slots 0 to 3.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, includes, viewsWithIds));
  }
  private DiagnosischilditemBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    // root is the base field set from slot 0, which is the same view as root_.
    this.root.setTag(null);
    setRootTag(root_);
    // Sets flag 1 and requests a rebind; even before this, the -1 start value already reports
    // pending bindings.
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
    // Called after the lock is released. It only schedules the pass.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so changes never trigger a rebind.
    return false;
  }
}
