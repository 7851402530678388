package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Fields for the registration form: four inputs with their layouts, the register button, a login
 * tab, and help, privacy and disclaimer texts.
 */
public abstract class RegisterFormBaseBinding extends ViewDataBinding {

    public final Button registerButton;

    public final TextView disclaimerText;

    public final AutoCompleteTextView confirmPasswordEdit;

    public final AutoCompleteTextView emailEdit;

    public final AutoCompleteTextView passwordEdit;

    public final AutoCompleteTextView usernameEdit;

    public final TextView helpText;

    public final TextView privacyPolicyText;

    public final TextInputLayout confirmPasswordLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputLayout usernameLayout;

    public final TextView loginTab;

    /**
     * The four edits and the four layouts share types. A swapped argument compiles but binds the
     * wrong view, so the order must match RegisterFormBinding's call. Subclasses pass 0 local
     * fields.
     */
    protected RegisterFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button registerButton
            , TextView disclaimerText
            , AutoCompleteTextView confirmPasswordEdit
            , AutoCompleteTextView emailEdit
            , AutoCompleteTextView passwordEdit
            , AutoCompleteTextView usernameEdit
            , TextView helpText
            , TextView privacyPolicyText
            , ProgressBarCircularIndeterminate progressBar
            , TextInputLayout confirmPasswordLayout
            , TextInputLayout emailLayout
            , TextInputLayout passwordLayout
            , TextInputLayout usernameLayout
            , TextView loginTab
            , TextView registerTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.disclaimerText = disclaimerText;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.usernameEdit = usernameEdit;
        this.helpText = helpText;
        this.privacyPolicyText = privacyPolicyText;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.usernameLayout = usernameLayout;
        this.loginTab = loginTab;
    }

}
