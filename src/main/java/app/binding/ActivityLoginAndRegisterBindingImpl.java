/*
 * Builds the flip screen binding from a four-slot array: 0 the root, 1 the flip view, and 2 and 3
 * the register and login bindings created from its includes. Every operation fans out to the
 * forms. invalidateAll marks this binding and both forms, and hasPendingBindings returns true if
 * any of the three has work. executeBindings clears the local flag, then runs the register pass
 * and then the login pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class ActivityLoginAndRegisterBindingImpl extends ActivityLoginAndRegisterBinding {
  private static final IncludedLayouts includes = new IncludedLayouts(4);
  static {
    // Slot 1, the flip view, holds two includes: activity_register in slot 2 and activity_login in
    // slot 3.
    includes.setIncludes(1, new String[] {"activity_register", "activity_login"},
        new int[] {2, 3}, new int[] {R.layout.activity_register, R.layout.activity_login});
  }
  private static final SparseIntArray viewsWithIds;
  static {
    // No plain ids are looked up; every view here is reached through layout tags or includes.
    viewsWithIds = null;
  }
  
  private final LinearLayout root;
  private long dirtyFlags = -1;
  public ActivityLoginAndRegisterBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Size 4 matches the IncludedLayouts count; slot 3 is the highest index used.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, includes, viewsWithIds));
  }
  private ActivityLoginAndRegisterBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Two local fields reserve flag bits 0 and 1 (values 1 and 2), so invalidateAll uses bit 2
    // (value 4). Slot 3, activity_login, goes to the loginForm parameter.
    super(bindingComponent, root_, 2
        , (EasyFlipView) bindings[1]
        , (ActivityLoginBinding) bindings[3]
        , (ActivityRegisterBinding) bindings[2]
        );
    // The flip view holds the includes, so its layout tag is cleared too, like the root's.
    this.flipView.setTag(null);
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
    // The forms' pending work runs only here, when this binding executes.
    ViewDataBinding.executeBindingsOn(registerForm);
    ViewDataBinding.executeBindingsOn(loginForm);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock; each form answers from its own flags.
    if (registerForm.hasPendingBindings()) {
        return true;
    }
    if (loginForm.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 4;
    }
    registerForm.invalidateAll();
    loginForm.invalidateAll();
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
