/*
 * Tests of the bookmarks list. BookmarksFragment is hosted in a bare FragmentActivity, and open()
 * logs in, adds the fragment synchronously and returns its list. The first test opens an article
 * from a group and removes a bookmark through the heart's confirm dialog. It then checks the
 * result both in the list and directly on the server. The second test covers a load that fails
 * because the server is stopped. The third changes bookmarks on the server behind the fragment's
 * back, then detaches and reattaches the same fragment, so a freshly built view must open the row
 * it now shows.
 */
package com.pelbelia.home.bookmarks;

import static com.pelbelia.home.ListRows.row;
import static com.pelbelia.home.ListRows.tap;
import static com.pelbelia.home.ListRows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.core.network.ApiClient;
import app.core.network.ApiService;
import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.home.model.EntityRequest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BookmarksFragmentTest extends ServerTest {
    /**
     * open() sets this field, so any test that reads started intents must call open first.
     */
    private FragmentActivity activity;
    /**
     * There is one instance per test. The recreation test detaches and reattaches this same
     * instance rather than creating a new one.
     */
    private final BookmarksFragment fragment = new BookmarksFragment();

    private ExpandableListView open() {
        logIn();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so getView is already non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.lvExp);
    }

    @Test
    public void favouritesListOpensAnArticleAndTheHeartRemovesOneAfterAsking() throws Exception {
        ExpandableListView list = open();
        // These group counts read "(1 items)", with a space before "items", unlike the "(3items)"
        // form on the other screens.
        assertEquals(Arrays.asList("Diagnoses (1 items)", "Exams,Tests & Signs (1 items)", "Dx Studies (1 items)"), texts(list));

        tap(list, "Exams,Tests & Signs (1 items)");
        tap(list, "Phalen test");
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(202, article.getIntExtra("loadsPosition", 0));

        // The heart only asks first; nothing is removed until the dialog's positive button is
        // pressed.
        row(list, "Phalen test").findViewById(R.id.favIcon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the removal and the list refresh finish before the toast and the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Removed Phalen Test from favourites", ShadowToast.getTextOfLatestToast());
        // The list is looked up again from the fragment's current view rather than reusing the
        // earlier reference.
        list = fragment.getView().findViewById(R.id.lvExp);
        // The group stays in the list with its count dropped from 1 to 0, and isGroupExpanded(1)
        // confirms it is still open.
        assertEquals(Arrays.asList("Diagnoses (1 items)", "Exams,Tests & Signs (0 items)", "Dx Studies (1 items)"), texts(list));
        assertTrue(list.isGroupExpanded(1));
        String auth = PreferenceHelper.getString(app, "base64key");
        // The server is asked directly, with the stored credential, that the tests list is now
        // empty, so the check does not rest on the UI alone.
        assertEquals(0, ApiClient.getInstance().getApiService().getBookmarks(auth, "application/json", "/bookmarks").blockingFirst().getTests().size());
    }

    @Test
    public void aFailedLoadHidesTheSpinnerAndSaysSo() {
        // The server is stopped before open(), so the fragment's first load fails.
        server.stop();
        open();
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheViewIsRecreatedATapOpensTheRowShown() throws Exception {
        open();
        // bookmarked elsewhere meanwhile: the recreated view shows a second diagnosis
        ApiService api = ApiClient.getInstance().getApiService();
        EntityRequest ankle = new EntityRequest();
        ankle.setEntityId("101");
        // Bookmarking 101 straight through the API, with a CSRF token fetched first, changes the
        // server while the current view still shows the old data.
        api.toggleBookmark(PreferenceHelper.getString(app, "base64key"), "Basic " + api.getCsrfToken().blockingFirst().string(),
                "application/json", ankle).blockingFirst();
        // Detaching and then reattaching destroys and rebuilds the fragment's view while keeping
        // the instance, so the new view loads from the server again.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        ExpandableListView list = fragment.getView().findViewById(R.id.lvExp);
        tap(list, "Diagnoses (2 items)");
        tap(list, "Ankle fracture");
        // The tap has to resolve to the row the rebuilt list shows, 101, rather than to data left
        // over from the first view.
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getIntExtra("loadsPosition", 0));
    }
}
