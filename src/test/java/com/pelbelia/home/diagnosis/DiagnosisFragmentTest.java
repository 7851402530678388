/*
 * Tests the Diagnosis tab opened through LetterTabTest, addressing rows by flat position.
 * Expanding the labelled group at flat 6 inserts its two terms at 7 and 8, which moves every later
 * row down by two. Hearts sit in iv_favIcon on top-level rows and in favIcon on the terms inside a
 * group. The last test points the client at a modified copy of the server data to produce a 400,
 * then stores a rejected credential to produce a 403, and checks that a refused toggle leaves the
 * heart as it was.
 */
package com.pelbelia.home.diagnosis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.offline.OfflineActivity;

import contentserver.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Diagnosis tab (Home page 0), against the content server: the demo user has bookmarked 104 (Carpal
 * tunnel syndrome), and D holds the labelled group "Dislocations" with the terms 106 and 107.
 */
public class DiagnosisFragmentTest extends LetterTabTest {
    @Test
    public void tabListsGroupsWithCountAndBookmarkHearts() {
        DiagnosisFragment tab = (DiagnosisFragment) openTab(0);
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());
        // The count text and list.getCount() agree at 14 while every group is collapsed.
        assertEquals("Displaying 14 items", tab.binding.countText.getText().toString());
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        assertEquals(14, list.getCount());
        assertEquals("Ankle fracture", text(row(list, 0)));
        assertEquals(R.drawable.heartempty, drawn(row(list, 0).findViewById(R.id.iv_favIcon)));
        assertEquals("Carpal tunnel syndrome", text(row(list, 3)));
        assertEquals(R.drawable.heartfilled, drawn(row(list, 3).findViewById(R.id.iv_favIcon)));
        assertEquals("Dislocations", text(row(list, 6)));
        // The labelled group hides its heart, so only its terms can be bookmarked.
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.iv_favIcon).getVisibility());
        assertEquals("Pneumonia", text(row(list, 13)));

        // Flat 6 expands, so the count goes from 14 to 16 and the terms appear at 7 and 8.
        click(list, 6);
        assertEquals(16, list.getCount());
        assertEquals("Shoulder dislocation", text(row(list, 7)));
        assertEquals("Elbow dislocation", text(row(list, 8)));
    }

    @Test
    public void aFailedLoadHidesTheSpinnerSaysSoAndLettersStillHighlight() {
        // Here the fragment is added to a bare activity instead of going through openTab, with the
        // server already stopped.
        logIn();
        server.stop();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiagnosisFragment tab = new DiagnosisFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertEquals(View.GONE, tab.binding.progressBar.getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());

        // Letter highlighting does not depend on the loaded data: B still turns yellow and A black
        // after the failure.
        tab.binding.letterB.performClick();
        assertEquals(R.drawable.borderyellow, drawn(tab.binding.letterB));
        assertEquals(R.drawable.borderblack, drawn(tab.binding.letterA));
    }

    @Test
    public void letterHighlightsAndScrollsToItsGroupPastExpandedOnes() {
        DiagnosisFragment tab = (DiagnosisFragment) openTab(0);
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        assertEquals(R.drawable.borderyellow, drawn(tab.binding.letterA));
        // Dislocations is expanded before the jump, and setSelection(0) scrolls back to the top so
        // the jump starts from a known place.
        click(list, 6);
        list.setSelection(0);

        tab.binding.letterG.performClick();
        // idleFor advances the looper clock by three seconds, so delayed scroll work finishes
        // before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.borderyellow, drawn(tab.binding.letterG));
        assertEquals(R.drawable.borderblack, drawn(tab.binding.letterA));
        // Gout comes after the expanded Dislocations group, and its two terms push it to flat 9.
        // Counted without them it would be flat 7.
        assertEquals(9, list.getFirstVisiblePosition());
        assertEquals("Gout", text(list.getChildAt(0)));
    }

    @Test
    public void groupAndTermOpenTheirArticleAndOfflineOffersSavedPages() {
        DiagnosisFragment tab = (DiagnosisFragment) openTab(0);
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        // A top-level row that is not a group (flat 1) opens its own article, 102.
        click(list, 1);
        Intent article = next();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(102, article.getIntExtra("loadsPosition", 0));
        // next() takes whatever intent the expand click queued, so the check after the next click
        // reads only the term's intent.
        click(list, 6);
        next();
        click(list, 8);
        assertEquals(107, next().getIntExtra("loadsPosition", 0));

        // With no active network, the tap shows a dialog offering the saved pages instead of
        // starting the article.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(list, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection! Do you want to switch to Saved Pages ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's work run before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfflineActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void heartsToggleTheUsersBookmarkAndLaterListsShowIt() {
        DiagnosisFragment tab = (DiagnosisFragment) openTab(0);
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        row(list, 0).findViewById(R.id.iv_favIcon).performClick();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartfilled, drawn(row(list, 0).findViewById(R.id.iv_favIcon)));
        click(list, 6);
        // The term's heart lives in favIcon. The toast count of 2 shows that each toggle made
        // exactly one toast.
        row(list, 7).findViewById(R.id.favIcon).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartfilled, drawn(row(list, 7).findViewById(R.id.favIcon)));

        // Opening Home again reloads from the server, so the filled hearts below reflect what the
        // server stored, not stale view state.
        tab = (DiagnosisFragment) openTab(0);
        list = tab.getView().findViewById(R.id.lvExp);
        assertEquals(R.drawable.heartfilled, drawn(row(list, 0).findViewById(R.id.iv_favIcon)));
        row(list, 0).findViewById(R.id.iv_favIcon).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartempty, drawn(row(list, 0).findViewById(R.id.iv_favIcon)));
        click(list, 6);
        // Removing row 0's bookmark leaves the term's bookmark in place.
        assertEquals(R.drawable.heartfilled, drawn(row(list, 7).findViewById(R.id.favIcon)));
    }

    @Test
    public void refusedTogglesToastTheirCode() throws Exception {
        // A server whose list names one more article (199) than the server the toggle then reaches: 400.
        Path data = Files.createTempDirectory("contentserver");
        // The stub data is copied to a temporary directory, so the edits below never touch the
        // shared files.
        for (File f : new File("stubs/contentserver/data").listFiles()) Files.copy(f.toPath(), data.resolve(f.getName()));
        Gson gson = new Gson();
        JsonArray articles = gson.fromJson(Files.readString(data.resolve("articles.json")), JsonArray.class);
        // The first article is deep-copied with a new id and name, then appended to the articles
        // and to letter A of diagnosis-list.
        JsonObject extra = gson.fromJson(articles.get(0), JsonObject.class).deepCopy();
        extra.addProperty("id", "199");
        extra.addProperty("name", "Abscess");
        articles.add(extra);
        JsonObject lists = gson.fromJson(Files.readString(data.resolve("lists.json")), JsonObject.class);
        lists.getAsJsonObject("diagnosis-list").getAsJsonArray("A").add("199");
        Files.writeString(data.resolve("articles.json"), articles.toString());
        Files.writeString(data.resolve("lists.json"), lists.toString());
        // The property is cleared right after the start, so only this server reads the edited
        // data.
        System.setProperty("contentserver.data", data.toString());
        ContentServer larger = ContentServer.start(0);
        System.clearProperty("contentserver.data");
        // The tab loads from the larger server, and the client is then switched back to the usual
        // server. The toggle therefore reaches a server whose data lacks 199.
        ApiClient.setBaseUrl("http://127.0.0.1:" + larger.port() + "/");
        DiagnosisFragment tab = (DiagnosisFragment) openTab(0);
        larger.stop();
        ApiClient.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        ExpandableListView list = tab.getView().findViewById(R.id.lvExp);
        row(list, 2).findViewById(R.id.iv_favIcon).performClick();
        assertEquals("400", ShadowToast.getTextOfLatestToast());
        // The refusal surfaces only as its status code in a toast, and the heart stays empty.
        assertEquals(R.drawable.heartempty, drawn(row(list, 2).findViewById(R.id.iv_favIcon)));

        // Credentials the server no longer accepts: 403.
        PreferenceHelper.put(app, "base64key", "Basic ZGVtbzp3cm9uZw==");
        // Row 0's heart is toggled under the replaced credential, and the expected toast is 403.
        row(list, 0).findViewById(R.id.iv_favIcon).performClick();
        assertEquals("403", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heartempty, drawn(row(list, 0).findViewById(R.id.iv_favIcon)));
    }
}
