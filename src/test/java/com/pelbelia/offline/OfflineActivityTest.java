/*
 * Checks the saved-pages screen, which lists articles from the Room database. Before each test the
 * store is emptied. Articles built from JSON with Gson are then inserted, and the screen is opened
 * and waited on until its background load shows. The tests check the rows, what a tap opens, the
 * empty state and the back dialogs, online and offline. All DAO work goes through background()
 * because Room refuses the main thread.
 */
package com.pelbelia.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ArticleContentResponse;

import com.google.gson.Gson;
import com.pelbelia.ServerTest;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.database.ArticleDao;
import com.pelbelia.database.AppDatabase;
import com.pelbelia.home.HomeActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class OfflineActivityTest extends ServerTest {
    /**
     * Set again before every test and used by save() and the tests' own deletes.
     */
    private ArticleDao dao;

    @Before
    public void emptyStore() throws Exception {
        // The database is a process-wide singleton, so earlier tests may have left articles in it.
        dao = AppDatabase.getInstance(app).getArticleDao();
        background(() -> { for (ArticleContentResponse a : dao.getAll()) dao.delete(a); return null; });
    }

    @Test
    public void listsSavedPagesAndOpensOne() throws Exception {
        // The stored name is in capitals but the row shows "Carpal tunnel syndrome", so the screen
        // changes the case for display.
        save(104, "CARPAL TUNNEL SYNDROME");
        save(108, "Gout");
        RecyclerView list = open().binding.recycler;
        // Child count covers only rows that have been laid out; open() lays out a tall list so
        // both rows exist.
        assertEquals(2, list.getChildCount());
        assertEquals("Carpal tunnel syndrome", ((TextView) list.getChildAt(0).findViewById(com.pelbelia.R.id.textViewContent)).getText().toString());

        list.getChildAt(1).performClick();
        // The list's context is the activity, which is why the cast is needed to reach its shadow.
        Intent started = shadowOf((OfflineActivity) list.getContext()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 is Gout, so its tid 108 is the loadsPosition passed on.
        assertEquals(108, started.getIntExtra("loadsPosition", 0));
    }

    @Test
    public void afterADeleteTheListAndItsTapsFollowTheStore() throws Exception {
        ArticleContentResponse carpal = save(104, "Carpal tunnel syndrome");
        save(108, "Gout");
        // The screen has already been opened once, so the next opening must reflect the delete
        // rather than the earlier list.
        open();
        background(() -> { dao.delete(carpal); return null; });

        OfflineActivity again = open();
        // Only Gout is left, so its row is at position 0 and its tap still carries 108.
        assertEquals(1, again.binding.recycler.getChildCount());
        again.binding.recycler.getChildAt(0).performClick();
        assertEquals(108, shadowOf(again).getNextStartedActivity().getIntExtra("loadsPosition", 0));

        background(() -> { for (ArticleContentResponse a : dao.getAll()) dao.delete(a); return null; });
        // Once the store is empty, the no-data text shows.
        assertEquals(View.VISIBLE, open().binding.noDataText.getVisibility());
    }

    @Test
    public void backOffersHomeOnlineAndAsksBeforeExitingOffline() throws Exception {
        // The network is connected here unless a test cuts it.
        OfflineActivity online = open();
        online.binding.backButton.performClick();
        // Online, accepting the back dialog opens Home and finishes the screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());
        assertTrue(online.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OfflineActivity offline = open();
        offline.binding.backButton.performClick();
        // Offline, accepting the back dialog only finishes the screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(offline.isFinishing());
    }

    private ArticleContentResponse save(int tid, String name) throws Exception {
        // tid and name are each wrapped as a one-element array of value objects. The name is
        // spliced into the JSON as given, so it must not contain a double quote or a backslash.
        ArticleContentResponse article = new Gson().fromJson("{\"tid\":[{\"value\":" + tid + "}],\"name\":[{\"value\":\"" + name
                + "\"}],\"items\":[]}", ArticleContentResponse.class);
        background(() -> { dao.insert(article); return null; });
        // Returns the inserted object so a test can delete that same article later.
        return article;
    }

    /** Opens the screen and waits (bounded) for its background load to reach the screen. */
    private static OfflineActivity open() throws InterruptedException {
        OfflineActivity activity = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        // Polls at most 500 times, 10 ms apart (about 5 seconds), until an adapter is set or the
        // empty text shows. Sleeping gives the background thread time, and idling delivers
        // whatever it posted. If neither happens in time, the loop just ends and the asserts
        // decide.
        for (int i = 0; i < 500 && activity.binding.recycler.getAdapter() == null
                && activity.binding.noDataText.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = activity.binding.recycler;
        // Measuring and laying out at an exact 1080 by 4000 makes the list create its rows, so
        // getChildCount and getChildAt see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs the work posted by the button click.
        ShadowLooper.idleMainLooper();
    }

    // Room refuses the main thread, as the app's own tasks do.
    private static <T> T background(Callable<T> work) throws Exception {
        // Each call submits to a new single-thread executor and blocks on get(), which rethrows a
        // failure as ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
