/*
 * Creates the binding for the WebView page. mapBindings places the root in slot 0 and the WebView
 * in slot 1, and the private constructor passes the WebView up and tags the root with this
 * binding. After that only dirtyFlags changes: invalidateAll sets it to 1 and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero. All three work
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelia.R;

/**
 * Binds a LinearLayout root holding one WebView, with no expressions to evaluate.
 */
public class ActivityInnerPageContentBindingImpl extends ActivityInnerPageContentBinding {
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.webView, 1);
  }
  
  private final LinearLayout root;
  /**
   * All bits are set from the start, so hasPendingBindings returns true even before invalidateAll
   * runs.
   */
  private long dirtyFlags = -1;
  public ActivityInnerPageContentBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Two slots: 0 for the root, 1 for the WebView id.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 2, includes, viewsWithIds));
  }
  private ActivityInnerPageContentBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (WebView) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on root_.
    this.root.setTag(null);
    setRootTag(root_);
    // Starts with a requested rebind, which here only clears the flag.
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

  /**
   * Always false: with no observed fields, no change can mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
