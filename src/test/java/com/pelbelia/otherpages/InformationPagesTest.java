/*
 * Checks the four information screens. Each shows server HTML in its WebView, hides its progress
 * bar and closes on back. With the server down, each hides the bar and shows the error toast. Help
 * shows its title and closes on back.
 */
package com.pelbelia.otherpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelbelia.R;
import com.pelbelia.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InformationPagesTest extends ServerTest {

    @Test
    public void eachPageShowsItsServerHtmlAndBackCloses() {
        Class<?>[] screens = {AboutUsActivity.class, ContactUsActivity.class, DisclaimerActivity.class,
                PrivacyPolicyActivity.class};
        String[] headings = {"<h2>About us</h2>", "<h2>Contact us</h2>", "<h2>Disclaimer</h2>", "<h2>Privacy policy</h2>"};
        // Screens and headings are paired by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < screens.length; i++) {
            Activity page = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
            // The page arrives through loadDataWithBaseURL, and data holds the HTML; the assert
            // prints the HTML if the heading does not match.
            String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.startsWith(headings[i]));
            page.findViewById(R.id.backbtn).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aFailedLoadHidesTheSpinnerAndSaysSo() {
        // A single stop covers all four screens in the loop.
        server.stop();
        Class<?>[] screens = {AboutUsActivity.class, ContactUsActivity.class, DisclaimerActivity.class,
                PrivacyPolicyActivity.class};
        for (Class<?> screen : screens) {
            // Resetting stops one screen's toast from passing for the next screen.
            ShadowToast.reset();
            Activity page = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // The screen's class name in each message shows which page failed.
            assertEquals(screen.getSimpleName(), View.GONE, page.findViewById(R.id.progressBar).getVisibility());
            assertEquals(screen.getSimpleName(), "error ", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void helpShowsItsTitleAndBackCloses() {
        // Only Help's title is checked; no server content is asserted for it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("Help", ((TextView) help.findViewById(R.id.title)).getText().toString());
        help.findViewById(R.id.backbtn).performClick();
        assertTrue(help.isFinishing());
    }
}
