/*
 * Maps a search row's tape, text and descriptions views, plus its LinearLayout root, into four
 * slots and passes them to SearchitemBinding in that class's parameter order. After tagging the
 * root it schedules one pass. That pass only clears dirtyFlags, which hasPendingBindings and
 * invalidateAll also use under the instance lock.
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
 * Row like the tape item plus a descriptions text; the superclass takes the descriptions view
 * first (slot 3), before the root (slot 0).
 */
public class SearchitemBindingImpl extends SearchitemBinding {
  /**
   * Null because the row includes no other binding layouts.
   */
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tape, 1);
    viewsWithIds.put(R.id.textViewContent, 2);
    viewsWithIds.put(R.id.descriptions, 3);
  }
  
  /**
   * The -1 initializer runs before the constructor body, so the invalidateAll call there sets it
   * to 1 before any pass.
   */
  private long dirtyFlags = -1;
  public SearchitemBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Four slots, 0 to 3; adding an id to the table means raising this count.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, includes, viewsWithIds));
  }
  private SearchitemBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 0
        , (TextView) bindings[3]
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    // rootLayout is bindings[0], assigned by the superclass constructor, so it is set before this
    // call.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the binding library can find it from that view.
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
        // True for any nonzero value, whether that is 1 from invalidateAll or the initial -1.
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
