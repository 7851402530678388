/*
 * Checks where the intro screen sends the user. A first run shows the intro text, and Start opens
 * login and finishes. A later run finishes at once and goes to login. With the run and login flags
 * set it goes to Home, or to the offline screen when there is no network. Preferences outlive each
 * activity within a test, so a later build sees what an earlier one saved.
 */
package com.pelbelia.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.home.HomeActivity;
import com.pelbelia.loginandregister.LoginAndRegisterActivity;
import com.pelbelia.offline.OfflineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Uses the plain Robolectric runner with no test server; each test sets preferences and
 * connectivity itself.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void firstRunShowsIntroThenStartOpensLoginAndLaterRunsSkipIt() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertFalse(intro.isFinishing());
        assertTrue(((TextView) intro.findViewById(R.id.text)).getText().length() > 0);

        intro.findViewById(R.id.btn_Start).performClick();
        assertEquals(LoginAndRegisterActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());

        // This second intro in the same test sees the state that the Start tap left behind, so it
        // skips the intro and routes to login straight away.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(LoginAndRegisterActivity.class.getName(), next(again));
    }

    @Test
    public void loggedInUserGoesHomeOrToSavedPagesWithoutNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.putBoolean(context, "firstruncompleted", true);
        PreferenceHelper.putBoolean(context, "UserLoggedIn", true);
        // With both flags set, the screen routes straight to Home.
        assertEquals(HomeActivity.class.getName(), next(Robolectric.buildActivity(IntroActivity.class).setup().get()));

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow reports no connection. The same flags then
        // lead to OfflineActivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(OfflineActivity.class.getName(), next(Robolectric.buildActivity(IntroActivity.class).setup().get()));
    }

    private static String next(IntroActivity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, and a null result would
        // throw NullPointerException here.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
