/*
 * Concrete binding for the filter dialog: a static map gives eight view ids slots 1 to 8,
 * mapBindings gathers them into an array with the root at slot 0, and the private constructor
 * casts each entry and hands it to the base in parameter order. The root is kept here because the
 * base has no field for it. Binding state is a single dirtyFlags word read and written under the
 * instance lock.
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
 * Filter dialog with seven category buttons and a done text, all looked up by id.
 */
public class FilterbydialogBindingImpl extends FilterbydialogBinding {
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots follow this put order, so btnAll is 1 and btnfilterbydone is 8.
    viewsWithIds.put(R.id.btnAll, 1);
    viewsWithIds.put(R.id.btnDiagnoses, 2);
    viewsWithIds.put(R.id.btnExams, 3);
    viewsWithIds.put(R.id.btnDxStudies, 4);
    viewsWithIds.put(R.id.btnAnatomySystems, 5);
    viewsWithIds.put(R.id.btnTumours, 6);
    viewsWithIds.put(R.id.btnCongentialDisorders, 7);
    viewsWithIds.put(R.id.btnfilterbydone, 8);
  }
  
  /**
   * Private to this class, set from slot 0 and used only to clear its tag.
   */
  private final LinearLayout root;
  /**
   * Starts at -1 so a pass is pending from construction; invalidateAll sets 1 and executeBindings
   * resets it to 0.
   */
  private long dirtyFlags = -1;
  public FilterbydialogBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // Nine slots: the root plus eight ids.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 9, includes, viewsWithIds));
  }
  private FilterbydialogBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Argument order is not slot order: 1 btnAll, 5 btnAnatomySystems, 7 btnCongentialDisorders, 2
    // btnDiagnoses, 4 btnDxStudies, 3 btnExams, 6 btnTumours, then 8 btnfilterbydone. The seven
    // buttons share a type, so a misplaced slot still compiles.
    super(bindingComponent, root_, 0
        , (Button) bindings[1]
        , (Button) bindings[5]
        , (Button) bindings[7]
        , (Button) bindings[2]
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (Button) bindings[6]
        , (TextView) bindings[8]
        );
    // The cast throws ClassCastException if the located root is not a LinearLayout.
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
