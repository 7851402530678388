/*
 * Exercises HomeActivity after a login. The menu loaded from the server fills the drawer list and
 * the tabs, tabs and pager stay in step, drawer rows and header items start their screens, search
 * hands its query to SearchActivity, and logout and back ask for confirmation first. openHome
 * builds a fresh activity and idles the main looper before each test so the menu has been
 * delivered. Tests needing another start stop the server, overwrite the stored key or go offline,
 * and build their own activity where that start affects the menu load.
 */
package com.pelbelia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.changepassword.ChangePasswordActivity;
import com.pelbelia.home.anatomy.AnatomySystemsActivity;
import com.pelbelia.home.bookmarks.BookmarksFragment;
import com.pelbelia.home.congenitaldisorders.CongenitalDisordersActivity;
import com.pelbelia.home.diagnosis.DiagnosisFragment;
import com.pelbelia.home.dxstudies.DxStudiesFragment;
import com.pelbelia.home.examstests.ExamsTestsSignsFragment;
import com.pelbelia.home.profile.ProfileActivity;
import com.pelbelia.home.tumors.TumorsActivity;
import com.pelbelia.intro.IntroActivity;
import com.pelbelia.loginandregister.LoginAndRegisterActivity;
import com.pelbelia.offline.OfflineActivity;
import com.pelbelia.otherpages.AboutUsActivity;
import com.pelbelia.otherpages.ContactUsActivity;
import com.pelbelia.otherpages.DisclaimerActivity;
import com.pelbelia.otherpages.HelpActivity;
import com.pelbelia.otherpages.PrivacyPolicyActivity;
import com.pelbelia.search.SearchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends ServerTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        logIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs posted main-thread work, so the tabs and drawer are filled before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuFillsDrawerAndTabsAndPagerShowsTheFourLists() {
        assertEquals("Demo", home.binding.navHeader.userName.getText().toString());
        String[] tabs = {"Diagnoses", "Exams, tests and signs", "Dx studies", "Favourites"};
        assertEquals(tabs.length, home.binding.tabLayout.getTabCount());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], home.binding.tabLayout.getTabAt(i).getText().toString());
        }
        RecyclerView drawer = home.binding.navHeader.recyclerView;
        assertEquals(6, drawer.getAdapter().getItemCount());
        assertEquals("Diagnoses", title(drawer, 0));
        assertEquals("Congenital disorders", title(drawer, 5));

        Class<?>[] pages = {DiagnosisFragment.class, ExamsTestsSignsFragment.class, DxStudiesFragment.class,
                BookmarksFragment.class};
        assertEquals(pages.length, home.binding.viewPager.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            home.binding.tabLayout.getTabAt(i).select();
            assertEquals(i, home.binding.viewPager.getCurrentItem());
            // The page on screen is the fragment with an attached view and a visible menu; the
            // pager's adapter marks only its current fragment's menu visible.
            assertEquals(pages[i], home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() != null && f.getView().getParent() != null && f.isMenuVisible())
                    .findFirst().get().getClass());
        }
        // The link also works the other way: moving the pager selects the matching tab.
        home.binding.viewPager.setCurrentItem(1);
        assertEquals(1, home.binding.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void aRefusedKeyLeavesTheMenuAndTabsEmpty() {
        // The stored key is replaced by a Basic value for wrong credentials, so the server refuses
        // the menu request; NO_WRAP keeps the encoding on one line.
        PreferenceHelper.put(app, "base64key", "Basic " + Base64.encodeToString("demo:wrong".getBytes(), Base64.NO_WRAP));
        HomeActivity refused = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(0, refused.binding.tabLayout.getTabCount());
        // A refused menu adds no tabs and gives the drawer list no adapter.
        assertNull(refused.binding.navHeader.recyclerView.getAdapter());
    }

    @Test
    public void aFailedMenuLoadSaysSo() {
        // With the server stopped the menu fetch fails, so no tabs are added and the "error "
        // toast shows.
        server.stop();
        HomeActivity failed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(0, failed.binding.tabLayout.getTabCount());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkATabOffersTheSavedPages() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Without a network, picking tab 2 leaves the pager at 0 and asks whether to switch to
        // saved pages; yes opens OfflineActivity.
        home.binding.tabLayout.getTabAt(2).select();
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection! Do you want to switch to saved pages ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfflineActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void drawerRowsAndHeaderItemsOpenTheirScreens() {
        // The drawer slides open, so settle runs its animation before the check.
        home.binding.menuButton.performClick();
        settle();
        assertTrue(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        RecyclerView drawer = home.binding.navHeader.recyclerView;
        // Row 2 switches the pager, while rows 3 to 5 start their own activities.
        row(drawer, 2).performClick();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        Class<?>[] rows = {AnatomySystemsActivity.class, TumorsActivity.class, CongenitalDisordersActivity.class};
        for (int i = 0; i < rows.length; i++) {
            row(drawer, 3 + i).performClick();
            assertEquals(rows[i].getName(), next().getComponent().getClassName());
        }

        int[] items = {R.id.aboutUs, R.id.contactUs, R.id.disclaimer, R.id.privacyPolicy, R.id.help,
                R.id.changePassword, R.id.profile};
        Class<?>[] screens = {AboutUsActivity.class, ContactUsActivity.class, DisclaimerActivity.class,
                PrivacyPolicyActivity.class, HelpActivity.class, ChangePasswordActivity.class, ProfileActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Header items are found from the drawer header's root view, and each starts one
            // screen.
            home.binding.navHeader.getRoot().findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // favourites selects pager page 3.
        home.binding.navHeader.favourites.performClick();
        assertEquals(3, home.binding.viewPager.getCurrentItem());

        home.binding.menuButton.performClick();
        settle();
        home.binding.navHeader.back.performClick();
        settle();
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void searchSubmitPassesTheQueryAndFocusHidesTabs() {
        home.binding.searchView.setIconified(false);
        // Focusing the query text hides the tab layout; a back press shows it again.
        home.binding.searchView.findViewById(R.id.search_src_text).requestFocus();
        assertEquals(View.GONE, home.binding.tabLayout.getVisibility());
        // Passing true submits the query, which starts SearchActivity with it under "value".
        home.binding.searchView.setQuery("knee", true);
        Intent search = next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("knee", search.getStringExtra("value"));

        home.onBackPressed();
        assertEquals(View.VISIBLE, home.binding.tabLayout.getVisibility());
    }

    @Test
    public void toolbarLogoutAsksThenLogsOutAndBackAsksToExit() {
        // Back on home asks to exit instead of finishing at once.
        home.onBackPressed();
        assertEquals("Are you sure you want to exit ?", message());
        ShadowDialog.getLatestDialog().dismiss();

        home.binding.logoutButton.performClick();
        assertEquals("Are you Sure ?  Do you want to logout ?", message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the logout is confirmed, idling delivers the logout result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Logout success", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAndRegisterActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A fresh IntroActivity must then go straight to login, so the logout cleared the stored
        // login.
        IntroActivity start = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(LoginAndRegisterActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the drawer's slide animation to its end. */
    private void settle() {
        // 20 steps of 50 ms give one second of looper time; computeScroll advances the drawer's
        // slide each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.binding.drawerLayout.computeScroll();
        }
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Rows exist only once laid out; findViewHolderForAdapterPosition returns null for a
        // position not laid out, so the list is first sized to 600 by 2000.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.textView)).getText().toString();
    }
}
