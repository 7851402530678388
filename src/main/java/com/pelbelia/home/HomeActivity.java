/*
 * Hosts the home screen: on creation it wires click listeners, shows the stored username in the
 * drawer header and asks the API for the menu list on a background thread. When the list arrives
 * on the main thread, its first entry is dropped. The rest fills the drawer list and three
 * capitalised tabs. A Favourites tab is added after them, and HomePagerAdapter supplies the pages.
 * Tab taps, drawer item taps and several drawer buttons first check the network and fall back to a
 * dialog offering the offline pages. The search view, drawer and back handling hide the tab strip
 * while the search field has focus and show it again otherwise.
 */
package com.pelbelia.home;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelbelia.R;
import com.pelbelia.changepassword.ChangePasswordActivity;
import com.pelbelia.home.adapter.HomePagerAdapter;
import com.pelbelia.home.adapter.MenuListAdapter;
import com.pelbelia.home.anatomy.AnatomySystemsActivity;
import com.pelbelia.home.congenitaldisorders.CongenitalDisordersActivity;
import com.pelbelia.home.model.MenuItem;
import com.pelbelia.home.profile.ProfileActivity;
import com.pelbelia.home.tumors.TumorsActivity;
import com.pelbelia.loginandregister.LoginAndRegisterActivity;
import com.pelbelia.offline.OfflineActivity;
import com.pelbelia.otherpages.AboutUsActivity;
import com.pelbelia.otherpages.ContactUsActivity;
import com.pelbelia.otherpages.DisclaimerActivity;
import com.pelbelia.otherpages.HelpActivity;
import com.pelbelia.otherpages.PrivacyPolicyActivity;
import com.pelbelia.search.SearchActivity;

import app.binding.ActivityHomeBinding;
import app.core.network.ApiClient;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * This class handles everything related to the main drawer.
 * It loads the category menu on the sidebar and in the tabs,
 * and it also checks for the internet connection.
 * */

public class HomeActivity extends AppCompatActivity implements View.OnClickListener,MenuListAdapter.OnItemClickListener {

    /**
     * Set in onCreate from the activity_home layout; the other methods reach the views through it,
     * so none of them may run before onCreate.
     */
    ActivityHomeBinding binding;

    /**
     * Created in populateMenu once the menu response arrives, so it stays null until then.
     */
    private HomePagerAdapter pagerAdapter;

    /**
     * Drawer list adapter, also built in populateMenu, with this activity registered as its item
     * click listener.
     */
    public  MenuListAdapter menuAdapter;

    /**
     * Subscription handle of the menu request, stored in onSubscribe and disposed in onDestroy.
     */
    Disposable disposable;

    /**
     * Runs on the main thread from loadMenu's onNext, after the first server entry was removed;
     * the same list feeds the drawer, the first three tabs and the pager adapter.
     */
    private void populateMenu(List<MenuItem> menuItems) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        menuAdapter = new MenuListAdapter(HomeActivity.this, menuItems);
        menuAdapter.setOnItemClickListener(HomeActivity.this);
        // Fixed size tells RecyclerView that item changes do not alter the list view's own size,
        // so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
        recyclerView.setAdapter(menuAdapter);


        /**
         * Creating the tabs in the Home Activity from the first three menu items
         *
         * */
        for (int i = 0; i < 3; i++) {
            // Needs at least three items here (four before the removal) and a non-empty title on
            // each, or get or substring throws; a title "ABC" becomes "abc", then "A" + "bc" =
            // "Abc".
            String title=menuItems.get(i).getLink().getTitle().toLowerCase();
            String first = title.substring(0, 1);
            String after = title.substring(1, title.length());
            String word = first.toUpperCase() + after;
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(word);
            tabLayout.addTab(tab);

        }
        // The fourth tab is fixed rather than taken from the menu, so the tab count is 4 and
        // position 3 is Favourites.
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setText("Favourites");
        binding.tabLayout.addTab(tab);

        // The tab count, 4, becomes the pager's page count, so only pages 0 to 3 of
        // HomePagerAdapter can be shown.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(),binding.tabLayout.getTabCount(),menuItems);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swipes in the pager update the selected tab; the tab listener below handles the other
        // direction.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager follows a tapped tab only when a network is available; offline it
                // stays on its current page and the dialog is shown instead.
                if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
                else {
                    showNoInternetDialog();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Clears the logged-in flag, opens the login screen and finishes this activity so Back does
     * not return to the home screen.
     */
    private void logout(){
        PreferenceHelper.putBoolean(getApplicationContext(), "UserLoggedIn", false);
        Toast.makeText(HomeActivity.this, "Logout success", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), LoginAndRegisterActivity.class));
        finish();
    }

    /**
     * Sends the value stored under "base64key" together with a JSON media type string to the menu
     * endpoint; the request runs on the io scheduler and its callbacks run on the main thread,
     * which populateMenu needs because it touches views.
     */
    private void loadMenu(){
        String base64Key = PreferenceHelper.getString(getApplicationContext(), "base64key");

        ApiClient.getInstance().getApiService().getMenu(base64Key, "application/json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MenuItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onNext(List<MenuItem> menuItems) {
                        Log.d("menulist", "MenuList" + menuItems);

                        // The first item is left out of the menu
                        menuItems.remove(0);
                        // Tabs and the drawer list are built here rather than in onCreate, so they
                        // appear only once the response arrives.
                        populateMenu(menuItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the drawer list and the menu tabs stay empty.
                        e.printStackTrace();
                        Toast.makeText(HomeActivity.this, "error ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {


                    }

                });

    }

    /**
     *Setting up the listener for the side drawer.
     *
     * */

    private void setupDrawer(){
        // Only opening is handled: dropping search focus lets the focus listener from setupSearch
        // stop hiding the tabs, and the tabs are then shown explicitly.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }


            @Override
            public void onDrawerOpened(View drawerView) {
                binding.searchView.clearFocus();
                binding.tabLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     *Setting up listener for the Search icon.
     *
     * */

    private void setupSearch(){
        // Closing the search restores the tabs; returning false keeps SearchView's default close
        // handling of clearing and collapsing the field.
        binding.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                binding.tabLayout.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // Focus in the query field hides the tabs; losing focus shows them again only if the field
        // is also collapsed, so an expanded search keeps them hidden.
        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    binding.tabLayout.setVisibility(View.GONE);
                else if (binding.searchView.isIconified())
                    binding.tabLayout.setVisibility(View.VISIBLE);
            }
        });
        // Typing does nothing; only a submitted query leaves this screen.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {


                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query goes to SearchActivity under the "value" key; returning false lets
                // SearchView also run its default submit handling.
                Bundle bundle = new Bundle();
                bundle.putString("value", query);
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                return false;
            }
        });
    }



    /**
     * dialog box if the user does not have any internet connection
     * and user need to go to offline page
     * */

    private void showNoInternetDialog() {
        // Shared by the tab, drawer item and drawer button paths whenever the network check fails;
        // being cancelable, it also closes on Back or a tap outside.
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.MyDialogTheme);
        builder.setMessage("No Internet Connection! Do you want to switch to saved pages ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // This activity is not finished, so Back from the offline pages returns here.
                startActivity(new Intent(getApplicationContext(), OfflineActivity.class));


            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }


    /**
     * when user clicks on the side menu item
     *
     * Condition for the INTERNET CHECK
     * */

    @Override
    public void onItemClick(View view, int position) {
        // Offline, the drawer is closed before the dialog is shown.
        if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
            Intent intent ;
            // These positions refer to the drawer list after loadMenu removed its first entry; 3,
            // 4 and 5 open their own activities.
            if(position == 5) {
                intent  = new Intent(getApplicationContext(), CongenitalDisordersActivity.class);
                startActivity(intent);
            }
            else if(position == 4) {
                intent  = new Intent(getApplicationContext(), TumorsActivity.class);
                startActivity(intent);

            }
            else if(position ==3) {
                intent  = new Intent(getApplicationContext(), AnatomySystemsActivity.class);
                startActivity(intent);
            }


            else {

                // Positions 0 to 2 are the three menu tabs, so the pager shows the same page the
                // matching tab would; a larger position such as 6 is clamped by ViewPager to the
                // last page, 3.
                binding.viewPager.setCurrentItem(position);
                binding.drawerLayout.closeDrawer(Gravity.START);
            }
        }
        else {
            binding.drawerLayout.closeDrawer(Gravity.START);
            showNoInternetDialog();
        }


    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search and restores the tabs; only when search is
        // already collapsed does it ask to exit.
        if (!binding.searchView.isIconified()) {
            binding.searchView.setIconified(true);
            binding.searchView.clearFocus();
            binding.tabLayout.setVisibility(View.VISIBLE);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.MyDialogTheme);
            builder.setMessage("Are you sure you want to exit ?");
            builder.setCancelable(true);
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, not just this screen.
                    finishAffinity();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // One handler for the home screen's buttons and the drawer header's buttons, chosen by
        // view id; ids without a case do nothing. Disclaimer, contact, privacy and about pages
        // need a network, while help, change password and profile open without a check.
        switch (v.getId()) {
            case R.id.favourites:
                if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
                    // Page 6 lies beyond the four pages, so ViewPager clamps it to 3, the
                    // Favourites tab.
                    binding.viewPager.setCurrentItem(6);
                    binding.drawerLayout.closeDrawer(Gravity.START);
                } else {
                    // Unlike the other offline branches, this one leaves the drawer open under the
                    // dialog.
                    showNoInternetDialog();
                }

                break;
            case R.id.disclaimer:
                if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
                    intent = new Intent(getApplicationContext(), DisclaimerActivity.class);
                    startActivity(intent);
                } else {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                    showNoInternetDialog();
                }
                break;
            // Like onDrawerOpened, it drops search focus so the tabs are shown again.
            case R.id.menubtn:
                binding.drawerLayout.openDrawer(Gravity.START);
                binding.searchView.clearFocus();
                binding.tabLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.contactUs:
                if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
                    intent = new Intent(getApplicationContext(), ContactUsActivity.class);
                    startActivity(intent);
                } else {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                    showNoInternetDialog();
                }
                break;
            case R.id.changePassword:
                intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                startActivity(intent);
                break;
            // Both logout buttons share one confirmation dialog; logout runs only after OK.
            case R.id.btn_logout:
            case R.id.logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.MyDialogTheme);
                builder.setMessage("Are you Sure ?  Do you want to logout ?");
                builder.setCancelable(true);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        logout();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.help:
                intent = new Intent(getApplicationContext(), HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.privacyPolicy:
                if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
                    intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                } else {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                    showNoInternetDialog();
                }
                break;
            case R.id.aboutUs:
                if (NetworkUtil.isNetworkAvailable(HomeActivity.this)) {
                    intent = new Intent(getApplicationContext(), AboutUsActivity.class);
                    startActivity(intent);
                } else {
                    binding.drawerLayout.closeDrawer(Gravity.START);
                    showNoInternetDialog();
                }
                break;
            case R.id.back:
                binding.drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.profile:
                startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the listeners below are attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);


        binding.menuButton.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);

        // Drawer header buttons all route to onClick, which picks the action by view id.
        binding.navHeader.favourites.setOnClickListener(this);
        binding.navHeader.logout.setOnClickListener(this);
        binding.navHeader.back.setOnClickListener(this);
        binding.navHeader.recyclerView.setOnClickListener(this);
        binding.navHeader.changePassword.setOnClickListener(this);
        binding.navHeader.aboutUs.setOnClickListener(this);
        binding.navHeader.disclaimer.setOnClickListener(this);
        binding.navHeader.contactUs.setOnClickListener(this);
        binding.navHeader.privacyPolicy.setOnClickListener(this);
        binding.navHeader.help.setOnClickListener(this);
        binding.navHeader.profile.setOnClickListener(this);



        /**
         *  here putting the UserName of the logged in user in the drawer header
         *
         * */

        String username = PreferenceHelper.getString(getApplicationContext(), "username");
        // The stored username must be non-empty, or substring throws; "user" becomes "U" + "ser" =
        // "User".
        String first = username.substring(0, 1);
        String after = username.substring(1, username.length());
        String word = first.toUpperCase() + after;
        binding.navHeader.userName.setText(word);

        // loadMenu only starts the request, so onCreate returns with the drawer list and tabs
        // still empty until the response arrives on the main thread.
        loadMenu();
        setupSearch();
        setupDrawer();
    }

    @Override
    protected void onResume() {
        // Resets search focus and tab visibility on each return, for example from SearchActivity,
        // so the tabs are not left hidden.
        binding.searchView.clearFocus();
        binding.tabLayout.setVisibility(View.VISIBLE);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a menu request still in flight, so onNext cannot call populateMenu
        // after the activity is gone.
        disposable.dispose();
    }
}
