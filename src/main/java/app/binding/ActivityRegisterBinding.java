/*
 * Holds typed references to the registration screen's views, so callers can reach them without
 * looking each one up. The constructor hands the binding component, root and local-field count to
 * the base binding, then copies each view argument into a public final field.
 * ActivityRegisterBindingImpl finds the views by id and passes them in this parameter order. All
 * fields are final and set only here, so they point at the same views for the life of the binding.
 */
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
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    public final Button btnRegister;

    public final TextView disclaimer;

    public final AutoCompleteTextView etConfirmPassword;

    public final AutoCompleteTextView etEmail;

    public final AutoCompleteTextView etPassword;

    public final AutoCompleteTextView etUsername;

    public final TextView help;

    public final TextView privacyPolicy;

    /**
     * The field has the same name as its constructor parameter, so the assignment below needs the
     * this prefix to reach the field and not the parameter.
     */
    public final TextInputLayout confirmPasswordLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputLayout usernameLayout;

    /**
     * Set from the loginTab argument, so the field name differs from the parameter. In
     * ActivityRegisterBindingImpl this is the view at slot 1.
     */
    public final TextView flipToLogin;

    /**
     * The four edits and the four layouts share types. A swapped argument compiles but binds the
     * wrong view, so the order must match ActivityRegisterBindingImpl's call. Subclasses pass 0 local
     * fields.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        // Java requires the base constructor to run first, so the component, root and count go
        // through before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = registerButton;
        this.disclaimer = disclaimerText;
        this.etConfirmPassword = confirmPasswordEdit;
        this.etEmail = emailEdit;
        this.etPassword = passwordEdit;
        this.etUsername = usernameEdit;
        this.help = helpText;
        this.privacyPolicy = privacyPolicyText;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.usernameLayout = usernameLayout;
        this.flipToLogin = loginTab;
    }

}
