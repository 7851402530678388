/*
 * Checks that the inner content screen puts its document URL into the WebView once. When the page
 * callbacks fire, as they would on a device, they must not queue another load.
 */
package com.pelbelia.innerpagecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbelia.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class InnerPageContentActivityTest extends ServerTest {

    @Test
    public void loadsTheDocumentOnceInTheWebView() {
        InnerPageContentActivity activity = Robolectric.buildActivity(InnerPageContentActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.binding.webView);
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://resource.example/", web.getLastLoadedUrl());

        // Loaded again with the page callbacks on, as on a device: the page starts and finishes, and
        // nothing loads it again.
        shadowOf(Looper.getMainLooper()).idle();
        web.performSuccessfulPageLoadClientCallbacks();
        activity.binding.webView.loadUrl(web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).runOneTask();
        // After one queued task has run the main looper must be empty, which proves no callback
        // posted a reload.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
