/*
 * Finds the sort dialog's five views by id and passes them to SortbydialogBinding, keeping the
 * LinearLayout root for itself. mapBindings fills a six-slot array, and the private constructor
 * casts the slots into the base's order, tags the root and schedules a pass. That pass only clears
 * dirtyFlags, the lock-guarded flag shared with hasPendingBindings and invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Sort dialog with four sort buttons and a done text; all are looked up by id, and none is bound
 * by an expression.
 */
public class SortbydialogBindingImpl extends SortbydialogBinding {
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.btnRelevence, 1);
    viewsWithIds.put(R.id.btnLatest, 2);
    viewsWithIds.put(R.id.btnAtoZ, 3);
    viewsWithIds.put(R.id.btnZtoA, 4);
    // Slot 5 is cast to TextView, so this view only needs to be a TextView, while slots 1 to 4
    // must be Buttons.
    viewsWithIds.put(R.id.btn_sortdone, 5);
  }
  
  /**
   * Holds slot 0 of the mapped array; the base takes no root parameter, so this class keeps it.
   */
  private final LinearLayout root;
  private long dirtyFlags = -1;
  public SortbydialogBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Six slots: the root plus five ids.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 6, includes, viewsWithIds));
  }
  private SortbydialogBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: slot 3 is btnAtoZ, 2 btnLatest, 1
    // btnRelevence, 5 btn_sortdone and 4 btnZtoA.
    super(bindingComponent, root_, 0
        , (Button) bindings[3]
        , (Button) bindings[2]
        , (Button) bindings[1]
        , (TextView) bindings[5]
        , (Button) bindings[4]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root view so the binding library can find it from that view.
    setRootTag(root_);
    // Last step, so every field is set before the first pass is scheduled.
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
