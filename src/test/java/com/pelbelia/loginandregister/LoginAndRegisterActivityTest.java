/*
 * Checks the login and register screen against the test server. The register form validates as
 * fields change, refuses to send while errors stand, and shows either the success dialog or the
 * taken toast. Login flags empty fields, stores the session in preferences, opens Home and fills
 * in the name on the next opening. A wrong password stores nothing. Offline login asks to switch
 * to saved pages, then checks the typed password against the saved one. The helpers are static so
 * other tests can use them, and logInAs lets them log in through the real screen.
 */
package com.pelbelia.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.util.PreferenceHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.home.HomeActivity;
import com.pelbelia.offline.OfflineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginAndRegisterActivityTest extends ServerTest {

    @Test
    public void registerValidatesAsTypedThenShowsSuccessOrTheTakenRefusal() {
        LoginAndRegisterActivity activity = open();
        // isShown also checks the parent views, so these two asserts prove that the whole login
        // form is hidden, not just its button.
        activity.findViewById(R.id.flipToRegister).performClick();
        assertTrue(activity.findViewById(R.id.btn_register).isShown());
        assertFalse(activity.findViewById(R.id.btn_login).isShown());

        type(activity, R.id.et_regusername, "newuser");
        // The error appears while text is being set, with no button press, so validation runs on
        // text change.
        type(activity, R.id.et_regemail, "newuser-at-example");
        assertEquals("Email must be valid", error(activity, R.id.tl_regemail));
        type(activity, R.id.et_regpassword, "secret1");
        type(activity, R.id.et_regconfirmpassword, "secret2");
        assertEquals("Passwords must be same", error(activity, R.id.tl_regconfirmpassword));
        activity.findViewById(R.id.btn_register).performClick();
        // With field errors standing, the register tap opens no dialog; a null latest dialog means
        // none has opened in this test.
        assertNull(ShadowDialog.getLatestDialog());

        // Correcting the email and the confirmation clears both errors, and the name and password
        // keep their earlier values.
        type(activity, R.id.et_regemail, "newuser@example.com");
        type(activity, R.id.et_regconfirmpassword, "secret1");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("Registration was successful! \n please check your email and activate your account", dialogMessage());

        // "demo" is an account the server already has, as the login test shows. A new email
        // therefore still gets the taken refusal.
        type(activity, R.id.et_regusername, "demo");
        type(activity, R.id.et_regemail, "other@example.com");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("the email or username is already taken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginStoresTheSessionOpensHomeAndIsRememberedForTheNextOpening() {
        LoginAndRegisterActivity activity = open();
        // With both fields empty, a single tap sets both errors.
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("Email or username required", error(activity, R.id.tl_username));
        assertEquals("Password required", error(activity, R.id.tl_password));

        type(activity, R.id.et_username, "demo");
        type(activity, R.id.et_password, "demo123");
        activity.findViewById(R.id.btn_login).performClick();

        assertEquals("Login success", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Pins the exact Basic credential string stored under base64key.
        assertEquals("Basic ZGVtbzpkZW1vMTIz", PreferenceHelper.getString(app, "base64key"));
        assertNotNull(PreferenceHelper.getString(app, "usertoken"));
        assertNotNull(PreferenceHelper.getString(app, "logouttoken"));
        assertTrue(PreferenceHelper.getBoolean(app, "UserLoggedIn"));

        // A fresh screen fills the name field from the saved session and leaves the password
        // empty.
        LoginAndRegisterActivity again = open();
        assertEquals("demo", text(again, R.id.et_username));
        assertEquals("", text(again, R.id.et_password));
        // The saved "password" entry does not hold the typed password in plain text.
        assertFalse(PreferenceHelper.getString(app, "password").contains("demo123"));
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsStored() {
        LoginAndRegisterActivity activity = open();
        type(activity, R.id.et_username, "demo");
        type(activity, R.id.et_password, "wrong");
        activity.findViewById(R.id.btn_login).performClick();

        assertEquals("Sorry, unrecognized username or password.", ShadowToast.getTextOfLatestToast());
        // No next activity means the refused login opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferenceHelper.getBoolean(app, "UserLoggedIn"));
    }

    @Test
    public void offlineLoginChecksTheSavedNameAndPassword() {
        // Logs in online first so that a saved name and password exist for the offline check.
        assertEquals(HomeActivity.class.getName(), logInAs("demo", "demo123"));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        LoginAndRegisterActivity activity = open();
        // Only the password is typed, because the name field is already filled from the earlier
        // login.
        type(activity, R.id.et_password, "demo123");
        activity.findViewById(R.id.btn_login).performClick();
        // Offline, the login tap first raises the switch dialog, and the result toast appears only
        // after it is accepted.
        goToSavedPage();
        assertEquals("Login success", ShadowToast.getTextOfLatestToast());
        assertEquals(OfflineActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same activity is reused. The earlier call took the Offline intent off the queue, so
        // null now means the wrong password started nothing.
        type(activity, R.id.et_password, "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        goToSavedPage();
        assertEquals("Invalid login id", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static LoginAndRegisterActivity open() {
        return Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
    }

    private static void goToSavedPage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection! Do you want to switch to saved page ?", dialogMessage());
        // Idling the main looper after the positive click lets the work posted by the click run
        // before the asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        // Returns null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    static String dialogMessage() {
        // Reads the message view of the most recent dialog, and throws NullPointerException if no
        // dialog has opened.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Logs in through the screen and tells which activity it opened (null for none). */
    public static String logInAs(String name, String password) {
        LoginAndRegisterActivity activity = open();
        type(activity, R.id.et_username, name);
        type(activity, R.id.et_password, password);
        activity.findViewById(R.id.btn_login).performClick();
        // Only the first started activity is read; it is null when the login is refused.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
