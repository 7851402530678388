/*
 * Abstract base for the home screen binding. The constructor stores the drawer, the menu and
 * logout buttons, the search view, the tabs, the pager and the nested header binding as public
 * final fields. Callers reach the header's views through navHeader rather than directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the main drawer layout, including the binding of the nav header included in
 * it.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    public final Button logoutButton;
    public final DrawerLayout drawerLayout;
    public final ImageView menuButton;
    /**
     * A binding for the included header layout, not a View. Its own fields give access to the
     * header's views.
     */
    public final NavheaderBinding navHeader;
    public final SearchView searchView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button logoutButton
        , DrawerLayout drawerLayout
        , ImageView menuButton
        , NavigationView navigation
        , NavheaderBinding navHeader
        , SearchView searchView
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.navHeader = navHeader;
        // Registers navHeader as contained, so its rebind requests are passed up to this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.navHeader);
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
