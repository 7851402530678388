/*
 * Wires the home drawer layout, whose tree contains an inner LinearLayout with an included header.
 * mapBindings fills nine slots: 0 the drawer, 1 the inner layout, 2 the header binding built from
 * the include, and 3 to 8 the views listed by id. The private constructor hands these to the base
 * class in its parameter order, strips the layout tags and marks everything dirty. Each
 * invalidation, pending check and pass reaches both dirtyFlags and navHeader, so the header
 * binding never runs apart from this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pelbelia.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  /**
   * Nine slots in all. Slot 1, the inner LinearLayout, holds the "navheader" include, and that
   * include's binding goes into slot 2.
   */
  private static final IncludedLayouts includes = new IncludedLayouts(9);
  static {
    includes.setIncludes(1, new String[] {"navheader"},
        new int[] {2}, new int[] {R.layout.navheader});
  }
  /**
   * Id slots start at 3 because slots 0 to 2 are taken by the drawer, the inner layout and the
   * header include.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.menubtn, 3);
    viewsWithIds.put(R.id.btn_logout, 4);
    viewsWithIds.put(R.id.searchView, 5);
    viewsWithIds.put(R.id.tabLayout, 6);
    viewsWithIds.put(R.id.viewPager, 7);
    viewsWithIds.put(R.id.navigation, 8);
  }
  
  private final LinearLayout root;
  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
   */
  private long dirtyFlags = -1;
  public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root_) {
    // The count 9 must stay one above the highest slot, 8, which holds the navigation view.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 9, includes, viewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // A local field count of 1 reserves flag bit 0 (value 1) for the header, so invalidateAll uses
    // bit 1 (value 2).
    super(bindingComponent, root_, 1
        , (Button) bindings[4]
        , (DrawerLayout) bindings[0]
        , (ImageView) bindings[3]
        , (NavigationView) bindings[8]
        , (NavheaderBinding) bindings[2]
        , (SearchView) bindings[5]
        , (TabLayout) bindings[6]
        , (ViewPager) bindings[7]
        );
    // drawerLayout is slot 0, the outer root; the tags of both it and the inner root are cleared.
    this.drawerLayout.setTag(null);
    this.root = (LinearLayout) bindings[1];
    this.root.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // The header is contained, so its pending bindings run here, in step with this binding.
    ViewDataBinding.executeBindingsOn(navHeader);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Checked after the lock is released, so only this binding's own flag is read under it. A
    // pending header pass on its own still makes the result true.
    if (navHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 2;
    }
    // A full invalidation reaches the header too, and hasPendingBindings checks it as well.
    navHeader.invalidateAll();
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
