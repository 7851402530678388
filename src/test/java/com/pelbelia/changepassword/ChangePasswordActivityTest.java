/*
 * Checks ChangePasswordActivity against the server. A successful change is confirmed by a toast
 * and by which password LoginAndRegisterActivityTest.logInAs then accepts, while empty, mismatched
 * or wrong input must leave the old password working. submit builds a fresh activity through fill,
 * which sets the three fields, then taps submit.
 */
package com.pelbelia.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.home.HomeActivity;
import com.pelbelia.loginandregister.LoginAndRegisterActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordActivityTest extends ServerTest {

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        logIn();
        // The password is changed three times and ends at fresh456, so that last value must be the
        // one that logs in.
        Activity activity = submit("demo123", "fresh456", "fresh456");
        assertEquals("Passwords changed successfully", ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toast makes sure the second success toast is a new one.
        ShadowToast.reset();
        submit("fresh456", "fresh789", "fresh789");
        assertEquals("Passwords changed successfully", ShadowToast.getTextOfLatestToast());
        submit("fresh789", "fresh456", "fresh456");

        // logInAs is expected to give null for a refused login and the class name of the next
        // screen for an accepted one.
        assertNull(LoginAndRegisterActivityTest.logInAs("demo", "demo123"));
        assertEquals(HomeActivity.class.getName(), LoginAndRegisterActivityTest.logInAs("demo", "fresh456"));

        // backbtn finishes the activity.
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldMismatchOrWrongOldPasswordChangesNothing() {
        logIn();
        Activity activity = submit("demo123", "", "");
        assertEquals("New password required",
                ((TextInputLayout) activity.findViewById(R.id.tl_newpassword)).getError().toString());

        activity = fill("demo123", "fresh456", "fresh456");
        ((TextView) activity.findViewById(R.id.et_newpassword)).setText("other789");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Passwords must be same",
                ((TextInputLayout) activity.findViewById(R.id.tl_newpassword)).getError().toString());
        // Neither failed check reaches the server, so no toast is recorded.
        assertNull(ShadowToast.getTextOfLatestToast());

        submit("wrong", "fresh456", "fresh456");
        // The server refuses a wrong old password with the "error " toast, and demo123 must still
        // log in afterwards.
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), LoginAndRegisterActivityTest.logInAs("demo", "demo123"));
    }

    private static Activity submit(String old, String next, String confirm) {
        Activity activity = fill(old, next, confirm);
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    private static Activity fill(String old, String next, String confirm) {
        // A new activity per call keeps errors from one attempt out of the next.
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_oldpassword)).setText(old);
        ((TextView) activity.findViewById(R.id.et_newpassword)).setText(next);
        ((TextView) activity.findViewById(R.id.et_confirmpassword)).setText(confirm);
        return activity;
    }
}
