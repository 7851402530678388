/*
 * Robolectric tests of the two video screens, using the server and the app from ServerTest. The
 * windowed VideoPlayerActivity takes its video from the "url" extra. It hands that video to
 * ExoFullPlayer under "video_url" when the full-screen button is tapped. Each test drives the
 * activity lifecycle by hand through an ActivityController and reads the player back from the
 * R.id.player_view PlayerView, checking the loaded URI and the playback position. A position of
 * 5000 ms is seeked once and must come back after a release and rebuild of the player, a direct
 * preparePlayback call, a pause and a recreate. Every controller ends paused, stopped and
 * destroyed.
 */
package com.pelbelia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbelia.R;
import com.pelbelia.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class VideoPlayerActivityTest extends ServerTest {

    @Test
    public void playsTheGivenVideoAndGoesFullScreen() {
        // The assertions compare only this URI string with the player's media item, so no frame of
        // the video is ever checked.
        String url = "http://127.0.0.1:" + server.port() + "/files/104-exam.mp4";
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("url", url).putExtra("title", "Examination");
        // setup() runs create, start, postCreate, resume and visible, so the player and its views
        // already exist when they are read below.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();
        assertEquals("Examination", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        PlayerView view = activity.findViewById(R.id.player_view);
        assertEquals(url, view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        activity.findViewById(R.id.img_full_screen_enter_exit).performClick();
        // getNextStartedActivity only hands back the Intent the click started; ExoFullPlayer is
        // not created by it, so the test builds that activity from this Intent further down.
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoFullPlayer.class.getName(), full.getComponent().getClassName());
        // The full-screen screen gets the URL under "video_url", not under the "url" key the
        // windowed screen was given.
        assertEquals(url, full.getStringExtra("video_url"));
        controller.pause().stop().destroy();

        // The permission is granted before setup, so the full-screen activity already holds
        // READ_PHONE_STATE while it is being created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<ExoFullPlayer> fullController = Robolectric.buildActivity(ExoFullPlayer.class, full).setup();
        ExoFullPlayer fullPlayer = fullController.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, fullPlayer.getRequestedOrientation());
        PlayerView fullView = fullPlayer.findViewById(R.id.player_view);
        assertNotNull(fullView.getPlayer());
        assertEquals(url, fullView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        fullController.pause().stop().destroy();
    }

    @Test
    public void theWindowedPlayerGoesOnWhereItWasAndARetryLetsTheOldPlayerGo() {
        String url = "http://127.0.0.1:" + server.port() + "/files/104-exam.mp4";
        Intent intent = new Intent(app, VideoPlayerActivity.class).putExtra("url", url).putExtra("title", "Examination");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();
        PlayerView view = activity.findViewById(R.id.player_view);
        // 5000 ms is the position every later assertion in this test expects back.
        view.getPlayer().seekTo(5000);
        // full screen and back: the tap releases the player, the screen's start builds a new one
        activity.findViewById(R.id.img_full_screen_enter_exit).performClick();
        // Stopping and restarting the same activity stands in for coming back from the full-screen
        // screen. The activity and its views are kept, so view is still the same PlayerView, while
        // getPlayer() now gives the rebuilt player.
        controller.pause().stop().restart().resume();
        assertEquals(5000, view.getPlayer().getCurrentPosition());

        // Each player holds a volume receiver until it is released.
        Intent volume = new Intent("android.media.VOLUME_CHANGED_ACTION");
        // One match after the rebuild shows that the released player's receiver is gone.
        assertEquals(1, shadowOf(app).getReceiversForIntent(volume).size());
        ((VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout)).preparePlayback();
        // Still one after a second preparePlayback, so preparing again lets the old player's
        // receiver go instead of adding a second one.
        assertEquals(1, shadowOf(app).getReceiversForIntent(volume).size());
        // The retry also keeps the position.
        assertEquals(5000, view.getPlayer().getCurrentPosition());

        // a rotation keeps the restored player where it was
        controller.recreate();
        // One fragment after recreation means the recreated activity does not add a second player
        // fragment beside the restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertEquals(5000, ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer().getCurrentPosition());
        controller.pause().stop().destroy();
    }

    @Test
    public void theFullScreenPlayerKeepsItsVideoOverAPauseAndStopsListeningWhenClosed() {
        String url = "http://127.0.0.1:" + server.port() + "/files/104-exam.mp4";
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<ExoFullPlayer> controller = Robolectric.buildActivity(ExoFullPlayer.class,
                new Intent(app, ExoFullPlayer.class).putExtra("video_url", url)).setup();
        ExoFullPlayer fullPlayer = controller.get();
        Object fragment = fullPlayer.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((PlayerView) fullPlayer.findViewById(R.id.player_view)).getPlayer().seekTo(5000);
        controller.pause().resume();
        // assertSame shows that a pause and resume keep the very same fragment object instead of
        // replacing it.
        assertSame(fragment, fullPlayer.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        assertEquals(5000, ((PlayerView) fullPlayer.findViewById(R.id.player_view)).getPlayer().getCurrentPosition());
        // recreate stands in for a rotation of the full-screen screen.
        controller.recreate();
        assertEquals(5000, ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer().getCurrentPosition());

        controller.pause().stop().destroy();
        // The ringing state is set only after destroy, so a toast now would mean the closed screen
        // still reacts to call states.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // The shadow's latest toast is reset between tests, so null means no toast was shown at
        // all in this one.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
