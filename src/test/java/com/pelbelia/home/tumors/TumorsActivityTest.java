/*
 * Checks the tumours screen against the test server. Expanding the diagnoses group shows its two
 * rows, and a row opens its article. The heart adds and removes a bookmark, which is confirmed by
 * reading the server's bookmark list. The back button closes the screen, and a failed load hides
 * the progress bar and shows a toast.
 */
package com.pelbelia.home.tumors;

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

public class TumorsActivityTest extends ServerTest {
    @Test
    public void tumorsListOpensAnArticleAndTheHeartTogglesTheBookmark() {
        logIn();
        TumorsActivity tumors = Robolectric.buildActivity(TumorsActivity.class).setup().get();
        ExpandableListView list = tumors.findViewById(R.id.lvExp);
        // Rows are found by their label, and a group label carries its count with no space before
        // "items".
        tap(list, "Diagnoses List (2items)");
        // Once expanded, the flat list holds the header, its two children, then the next group,
        // which stays collapsed.
        assertEquals(asList("Diagnoses List (2items)", "Osteosarcoma", "Lipoma", "Exams, Tests & Signs (1items)"), texts(list));
        tap(list, "Lipoma");
        // Lipoma's article id 113 is passed on as loadsPosition.
        assertEquals(113, shadowOf(tumors).getNextStartedActivity().getIntExtra("loadsPosition", 0));

        assertFalse(hearted(row(list, "Lipoma")));
        row(list, "Lipoma").findViewById(R.id.favIcon).performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(hearted(row(list, "Lipoma")));
        // Reading the bookmarks straight from the API with the stored base64key shows that the add
        // reached the server. Lipoma comes back as the second diagnosis bookmark.
        assertEquals("113", ApiClient.getInstance().getApiService()
                .getBookmarks(PreferenceHelper.getString(app, "base64key"), "application/json", "/bookmarks")
                .blockingFirst().getDiagnoses().get(1).getItemId());
        // A second tap on the same heart undoes the first, so the row ends unbookmarked.
        row(list, "Lipoma").findViewById(R.id.favIcon).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertFalse(hearted(row(list, "Lipoma")));

        tumors.findViewById(R.id.backbtn).performClick();
        assertTrue(tumors.isFinishing());
    }

    @Test
    public void aFailedLoadHidesTheProgressBarAndSaysSo() {
        logIn();
        // The server stops before setup(), so every request from create to resume fails.
        server.stop();
        TumorsActivity tumors = Robolectric.buildActivity(TumorsActivity.class).setup().get();
        assertEquals(View.GONE, tumors.findViewById(R.id.progressBar).getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }
}
