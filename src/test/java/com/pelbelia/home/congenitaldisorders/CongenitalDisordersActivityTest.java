/*
 * Tests the congenital disorders screen as the logged-in user. The single group is already
 * expanded when the screen opens. A child starts its article with the entity id in
 * "loadsPosition", and a heart adds a bookmark, which the test checks on the server through the
 * API. A second test stops the server before the activity is built and checks that the spinner is
 * hidden and the error toast shown.
 */
package com.pelbelia.home.congenitaldisorders;

import static com.pelbelia.home.ListRows.hearted;
import static com.pelbelia.home.ListRows.row;
import static com.pelbelia.home.ListRows.tap;
import static com.pelbelia.home.ListRows.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;

import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CongenitalDisordersActivityTest extends ServerTest {
    @Test
    public void congenitalListOpensAnArticleAndTheHeartTogglesTheBookmark() {
        logIn();
        CongenitalDisordersActivity congenital = Robolectric.buildActivity(CongenitalDisordersActivity.class).setup().get();
        ExpandableListView list = congenital.findViewById(R.id.lvExp);
        // No tap is needed: the group's three children are already visible when the screen opens.
        assertEquals(asList("Congenital Disorders (3items)", "Clubfoot", "Cleft palate", "Hip dysplasia"), texts(list));
        tap(list, "Hip dysplasia");
        assertEquals(116, shadowOf(congenital).getNextStartedActivity().getIntExtra("loadsPosition", 0));

        // The heart on Cleft palate adds a bookmark. Only that row turns filled, while Clubfoot
        // stays empty.
        row(list, "Cleft palate").findViewById(R.id.favIcon).performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(hearted(row(list, "Cleft palate")));
        assertFalse(hearted(row(list, "Clubfoot")));
        // On the server, the diagnoses bookmark at index 1 is now "115", which confirms the add
        // reached the server.
        assertEquals("115", ApiClient.getInstance().getApiService()
                .getBookmarks(PreferenceHelper.getString(app, "base64key"), "application/json", "/bookmarks")
                .blockingFirst().getDiagnoses().get(1).getItemId());

        congenital.findViewById(R.id.backbtn).performClick();
        assertTrue(congenital.isFinishing());
    }

    @Test
    public void aFailedLoadHidesTheSpinnerAndSaysSo() {
        logIn();
        // logIn runs first and the server is stopped only afterwards, so it is the activity's load
        // that fails.
        server.stop();
        CongenitalDisordersActivity congenital = Robolectric.buildActivity(CongenitalDisordersActivity.class).setup().get();
        assertEquals(View.GONE, congenital.findViewById(R.id.progressBar).getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }
}
