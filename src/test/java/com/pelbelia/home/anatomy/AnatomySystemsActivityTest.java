/*
 * Robolectric tests of the two anatomy screens, run against the ServerTest server. The first test
 * taps a child on the first screen and captures the intent that screen started. It then builds the
 * second screen from that same intent, so the second screen's title and list come from the tapped
 * row. On the second screen, a child either starts its article or, with no network, offers the
 * offline screen through a dialog. The second test stops the server before either screen is built,
 * which exercises the failure path.
 */
package com.pelbelia.home.anatomy;

import static com.pelbelia.home.ListRows.hearted;
import static com.pelbelia.home.ListRows.row;
import static com.pelbelia.home.ListRows.tap;
import static com.pelbelia.home.ListRows.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.offline.OfflineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AnatomySystemsActivityTest extends ServerTest {
    @Test
    public void aPartOpensItsListWhoseChildOpensTheArticleOrOfflineTheSavedPages() {
        logIn();
        AnatomySystemsActivity systems = Robolectric.buildActivity(AnatomySystemsActivity.class).setup().get();
        ExpandableListView list = systems.findViewById(R.id.lvExp);
        // After both taps the pinned rows show Anatomic Parts followed by its three children, and
        // Body Systems last with none of its children.
        tap(list, "Body Systems (3items)");
        tap(list, "Anatomic Parts (3items)");
        assertEquals(asList("Anatomic Parts (3items)", "Hand and wrist", "Ankle and foot", "Shoulder", "Body Systems (3items)"), texts(list));
        tap(list, "Hand and wrist");
        Intent second = shadowOf(systems).getNextStartedActivity();
        assertEquals(AnatomySystemsSecondActivity.class.getName(), second.getComponent().getClassName());
        // The tapped child's id travels to the second screen as the string extra "ids".
        assertEquals("401", second.getStringExtra("ids"));
        systems.findViewById(R.id.backbtn).performClick();
        assertTrue(systems.isFinishing());

        // Building the second screen from the captured intent hands it exactly the extras the
        // first screen sent.
        AnatomySystemsSecondActivity part = Robolectric.buildActivity(AnatomySystemsSecondActivity.class, second).setup().get();
        assertEquals("Hand and Wrist", ((TextView) part.findViewById(R.id.title)).getText().toString());
        list = part.findViewById(R.id.lvExp);
        tap(list, "Hand and Wrist - Tests, Exams or Signs (2items)");
        tap(list, "Hand and Wrist - Diagnosis List (1items)");
        assertEquals(asList("Hand and Wrist - Diagnosis List (1items)", "Carpal tunnel syndrome", "Hand and Wrist - Tests, Exams or Signs (2items)"), texts(list));
        assertTrue(hearted(row(list, "Carpal tunnel syndrome")));
        tap(list, "Carpal tunnel syndrome");
        // The default of 0 makes a missing extra fail this equality check instead of throwing.
        assertEquals(104, shadowOf(part).getNextStartedActivity().getIntExtra("loadsPosition", 0));

        // Clearing the active network makes the same tap show a dialog instead of starting the
        // article.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(list, "Carpal tunnel syndrome");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the positive button run before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfflineActivity.class.getName(), shadowOf(part).getNextStartedActivity().getComponent().getClassName());
        part.findViewById(R.id.backbtn).performClick();
        assertTrue(part.isFinishing());
    }

    @Test
    public void aFailedLoadHidesTheProgressBarAndSaysSo() {
        logIn();
        // The server is stopped before setup, so the load that runs while the activity is created
        // fails.
        server.stop();
        AnatomySystemsActivity systems = Robolectric.buildActivity(AnatomySystemsActivity.class).setup().get();
        assertEquals(View.GONE, systems.findViewById(R.id.progressBar).getVisibility());
        // The match is exact, including the trailing space in the toast text.
        assertEquals("error ", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts keeps the second check from passing on the first screen's toast.
        ShadowToast.reset();
        // The first screen's load failed, so this intent is built by hand with the extras that
        // screen would have sent.
        Intent second = new Intent(app, AnatomySystemsSecondActivity.class).putExtra("ids", "401").putExtra("name", "Hand and Wrist");
        AnatomySystemsSecondActivity part = Robolectric.buildActivity(AnatomySystemsSecondActivity.class, second).setup().get();
        assertEquals(View.GONE, part.findViewById(R.id.progressBar).getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }
}
