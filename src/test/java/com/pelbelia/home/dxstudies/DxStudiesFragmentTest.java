/*
 * Tests the Dx Studies tab at Home position 2 through LetterTabTest, with one group row at flat 0
 * and its six studies at flat 1 to 6. A letter tap highlights that letter and scrolls to the first
 * study under it. A study row starts its article, and its heart toggles a bookmark with a toast.
 * The failure test opens tab 0 first, stops the server, then switches to tab 2, so the load that
 * fails is this tab's own.
 */
package com.pelbelia.home.dxstudies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelbelia.R;
import com.pelbelia.home.diagnosis.LetterTabTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Dx Studies tab (Home page 2): one group of the six studies, of which the demo user has bookmarked 301. */
public class DxStudiesFragmentTest extends LetterTabTest {
    @Test
    public void tabListsStudiesAndLetterJumpsToTheFirstOfIt() {
        DxStudiesFragment tab = (DxStudiesFragment) openTab(2);
        assertEquals("Displaying 6 items", tab.binding.countText.getText().toString());
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        View group = row(list, 0);
        assertEquals("Diagnostic Studies", ((TextView) group.findViewById(R.id.tv_Heading)).getText().toString());
        // Heading and count are separate views here, and the count has no space before "items".
        assertEquals("(6items)", ((TextView) group.findViewById(R.id.itemsTv)).getText().toString());
        assertEquals("Abdominal ultrasound", text(row(list, 1)));
        assertEquals("Chest x-ray", text(row(list, 4)));
        assertEquals(R.drawable.heartfilled, drawn(row(list, 4).findViewById(R.id.favIcon)));
        assertEquals(R.drawable.heartempty, drawn(row(list, 3).findViewById(R.id.favIcon)));

        list.setSelection(0);
        tab.binding.letterB.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.borderyellow, drawn(tab.binding.letterB));
        assertEquals(R.drawable.borderblack, drawn(tab.binding.letterA));
        // Letter B scrolls to flat 3, past the group row and the two studies before it.
        assertEquals(3, list.getFirstVisiblePosition());
    }

    @Test
    public void studyOpensItsArticleAndHeartTogglesItsBookmark() {
        DxStudiesFragment tab = (DxStudiesFragment) openTab(2);
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        click(list, 6);
        // Flat 6, the last study, starts article 303.
        assertEquals(303, next().getIntExtra("loadsPosition", 0));

        // Row 4 starts out bookmarked, so its heart removes the bookmark, while row 2 starts empty
        // and gets added.
        row(list, 4).findViewById(R.id.favIcon).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartempty, drawn(row(list, 4).findViewById(R.id.favIcon)));
        row(list, 2).findViewById(R.id.favIcon).performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartfilled, drawn(row(list, 2).findViewById(R.id.favIcon)));
    }

    @Test
    public void aFailedLoadHidesTheProgressBarAndSaysSo() {
        openTab(0);
        // Home already exists with tab 0 loaded, so only the later tab 2 load hits the stopped
        // server.
        server.stop();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its type, not through openTab's visible-page lookup.
        DxStudiesFragment tab = (DxStudiesFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DxStudiesFragment).findFirst().get();
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }
}
