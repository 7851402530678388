/*
 * Checks the reset-password screen. A known email gets the sent dialog, and its OK button returns
 * to login. An empty, malformed or unknown address gets no dialog, and back finishes the screen. A
 * TestScheduler holds back the io work so its reply can arrive after the screen is destroyed, and
 * then no dialog may appear.
 */
package com.pelbelia.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.loginandregister.LoginAndRegisterActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ResetPasswordActivityTest extends ServerTest {

    @Test
    public void knownMailGetsTheSentDialogThenGoesBackToLogin() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_email)).setText("demo@example.com");
        activity.findViewById(R.id.btn_resetPassword).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Email has been sent to your email address \n please check your email and reset your password",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive click lets the posted work start login and finish this screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAndRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyInvalidOrUnknownMailShowsNoDialogAndBackFinishes() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        activity.findViewById(R.id.btn_resetPassword).performClick();
        // Pressing with an empty field sets the "Email required" error and sends nothing.
        assertEquals("Email required", ((TextInputLayout) activity.findViewById(R.id.tl_email)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        ((TextView) activity.findViewById(R.id.et_email)).setText("demo-at-example");
        // The error follows the text change alone, before any press.
        assertEquals("Email must be valid", ((TextInputLayout) activity.findViewById(R.id.tl_email)).getError().toString());
        activity.findViewById(R.id.btn_resetPassword).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        ((TextView) activity.findViewById(R.id.et_email)).setText("nobody@example.com");
        activity.findViewById(R.id.btn_resetPassword).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replyAfterTheScreenIsClosedShowsNoDialog() {
        TestScheduler io = new TestScheduler();
        // Every io scheduler request now returns this TestScheduler, so work queued there runs
        // only when triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        ActivityController<ResetPasswordActivity> screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        ((TextView) screen.get().findViewById(R.id.et_email)).setText("demo@example.com");
        screen.get().findViewById(R.id.btn_resetPassword).performClick();
        // The screen is destroyed while its request is still queued.
        screen.pause().stop().destroy();

        // Running the queued work now delivers the reply to a destroyed screen.
        io.triggerActions();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
