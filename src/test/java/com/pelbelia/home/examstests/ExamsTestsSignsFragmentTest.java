/*
 * Drives the Home screen's exams tab with Robolectric against the test server that LetterTabTest
 * supplies. The tests check the group heading, the item count and the bookmark hearts. They also
 * check that a letter tap scrolls and highlights, that a row opens its article, that a heart
 * toggles its bookmark, and how a failed load is reported.
 */
package com.pelbelia.home.examstests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelbelia.R;
import com.pelbelia.home.HomeActivity;
import com.pelbelia.home.diagnosis.LetterTabTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Exams/Tests/Signs tab (Home page 1): one group of the six exams, of which the demo user has bookmarked 202. */
public class ExamsTestsSignsFragmentTest extends LetterTabTest {
    @Test
    public void tabListsExamsAndLetterJumpsToTheFirstOfIt() {
        // The cast only holds while page 1 of Home is this fragment; any other fragment there
        // throws ClassCastException.
        ExamsTestsSignsFragment tab = (ExamsTestsSignsFragment) openTab(1);
        assertEquals("Displaying 6 items", tab.binding.countText.getText().toString());
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        // Row 0 of the flat list is the group header and the exams follow from row 1, so row 4 is
        // the fourth exam.
        View group = row(list, 0);
        assertEquals("Exams, Tests & Signs", ((TextView) group.findViewById(R.id.tv_Heading)).getText().toString());
        // The count label puts no space before "items".
        assertEquals("(6items)", ((TextView) group.findViewById(R.id.itemsTv)).getText().toString());
        assertEquals("Anterior drawer test", text(row(list, 1)));
        assertEquals("Phalen test", text(row(list, 4)));
        assertEquals(R.drawable.heartfilled, drawn(row(list, 4).findViewById(R.id.favIcon)));
        assertEquals(R.drawable.heartempty, drawn(row(list, 3).findViewById(R.id.favIcon)));

        // Scrolling to the top first means the final first-visible position of 4 can only come
        // from the letter jump.
        list.setSelection(0);
        tab.binding.letterP.performClick();
        // Running the main looper three seconds ahead lets any delayed work queued by the click
        // finish before the highlight and scroll are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.borderyellow, drawn(tab.binding.letterP));
        assertEquals(R.drawable.borderblack, drawn(tab.binding.letterA));
        // Phalen test sits at flat position 4, so the P jump brings it to the top.
        assertEquals(4, list.getFirstVisiblePosition());
    }

    @Test
    public void examOpensItsArticleAndHeartTogglesItsBookmark() {
        ExamsTestsSignsFragment tab = (ExamsTestsSignsFragment) openTab(1);
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        // The sixth exam sits at flat position 6, and its id 206 travels as the loadsPosition
        // extra.
        click(list, 6);
        assertEquals(206, next().getIntExtra("loadsPosition", 0));

        // Row 4 starts with a filled heart, so a tap removes the bookmark. Row 2 starts empty, so
        // its tap adds one.
        row(list, 4).findViewById(R.id.favIcon).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartempty, drawn(row(list, 4).findViewById(R.id.favIcon)));
        row(list, 2).findViewById(R.id.favIcon).performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartfilled, drawn(row(list, 2).findViewById(R.id.favIcon)));
    }

    @Test
    public void aFailedLoadHidesTheProgressBarAndSaysSo() {
        logIn();
        // Only create() runs before the server stops, so every request made in the later lifecycle
        // steps meets a closed server.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        server.stop();
        // The tab is picked by type from the support fragment manager. findFirst().get() throws
        // NoSuchElementException if no such fragment is attached.
        ExamsTestsSignsFragment tab = (ExamsTestsSignsFragment) controller.start().postCreate(null).resume().visible().get()
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExamsTestsSignsFragment).findFirst().get();
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());
        // The expected toast text ends in a space.
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }
}
