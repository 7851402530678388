/*
 * Maps the intro screen once: the ids text and btn_Start go to slots 1 and 2, and the root
 * LinearLayout goes to slot 0. The constructor passes the button and text to the base class,
 * clears the root's tag and registers this binding on the root before it schedules the first pass.
 * dirtyFlags, guarded by the instance lock, is the only state the three flag methods share.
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
 * Start screen with a text and a start button under a LinearLayout root.
 */
public class ActivityIntroBindingImpl extends ActivityIntroBinding {
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.text, 1);
    viewsWithIds.put(R.id.btn_Start, 2);
  }
  
  private final LinearLayout root;
  /**
   * -1 marks every bit dirty until executeBindings first runs and sets the value to 0.
   */
  private long dirtyFlags = -1;
  public ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Three slots: root, text and button.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 3, includes, viewsWithIds));
  }
  private ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slot 2 is btn_Start and slot 1 is text; the button comes first to match the superclass
    // order.
    super(bindingComponent, root_, 0
        , (Button) bindings[2]
        , (TextView) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so executing bindings only clears the flag.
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
    // Called outside the lock. With no container, this schedules executePendingBindings for a
    // later frame.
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
