/*
 * Base class for the Home letter-tab tests. openTab logs in, builds HomeActivity, selects a tab
 * and returns that tab's fragment. It keeps the activity in home, which next() then reads started
 * intents from. The static helpers address rows by flat position: row scrolls a position into view
 * before returning its view, and click goes through row and idles afterwards, so the click's
 * effects are visible to the caller.
 */
package com.pelbelia.home.diagnosis;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.home.HomeActivity;

import org.robolectric.Robolectric;

/** Opens a letter tab of Home as the logged-in demo user, and reads and taps its list rows. */
public abstract class LetterTabTest extends ServerTest {
    /**
     * openTab sets this field, and next() returns null-safe results only after it has been set.
     */
    protected HomeActivity home;

    /** Opens Home as the logged-in demo user and returns the fragment of the tab at position tab. */
    protected Fragment openTab(int tab) {
        logIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The selected page is taken to be the first fragment that both has a view and is
        // menu-visible, which tells it apart from neighbouring pages that also have views.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.isMenuVisible()).findFirst().get();
    }

    /** Scrolls the row at the flat position into view and returns it. */
    protected static View row(ExpandableListView list, int flat) {
        list.setSelection(flat);
        shadowOf(Looper.getMainLooper()).idle();
        // Only attached rows are children of the list, so the flat position is converted to a
        // child index by subtracting the first visible position.
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    protected static void click(ExpandableListView list, int flat) {
        // The same flat position is used both for the click and for the item id lookup.
        list.performItemClick(row(list, flat), flat, list.getItemIdAtPosition(flat));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View row) {
        return ((TextView) row.findViewById(R.id.textViewContent)).getText().toString();
    }

    protected static int drawn(View view) {
        // Returns the resource id the background was created from, for comparison with R.drawable
        // values.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    protected Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }
}
