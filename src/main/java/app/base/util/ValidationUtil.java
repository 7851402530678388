/*
 * Static checks on form text: whether it is empty once trimmed, and whether it has the shape of an
 * e-mail address under the platform's address pattern.
 */
package app.base.util;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks for the login, register, reset and change password forms.
 */
public class ValidationUtil {
    /** True when the field's text, trimmed, is empty. */
    public static boolean isEmpty(EditText editText) {
        // The field and its getText() result must be non-null, so that a space-only entry such as
        // "  " counts as empty.
        return isEmptyText(editText.getText().toString());
    }

    /** True when the text, trimmed, is empty. */
    public static boolean isEmptyText(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
