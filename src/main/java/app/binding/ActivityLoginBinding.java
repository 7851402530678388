/*
 * Abstract base for the login form binding. The constructor takes twelve views in a fixed
 * parameter order, alphabetical by field name, and stores each one in a public final field of the
 * same name. Callers therefore reach the inputs, links, checkbox and progress bar directly.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Login form: username and password with their layouts, remember me, the login button, the reset
 * and flip links, and help, privacy and disclaimer texts.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final Button btnLogin;
    public final TextView disclaimer;
    /**
     * Password input, paired with passwordLayout, which the subclass takes from the id
     * tl_password.
     */
    public final AutoCompleteTextView etPassword;
    public final AutoCompleteTextView etUsername;
    public final TextView flipToRegister;
    public final TextView help;
    public final TextInputLayout passwordLayout;
    public final TextView privacyPolicy;
    public final ProgressBarCircularIndeterminate progressBar;
    public final CheckBox rememberMe;
    public final TextView tvResetPassword;
    public final TextInputLayout usernameLayout;

    /**
     * Subclasses must pass views in exactly this order. Neighbouring parameters repeat types:
     * three TextViews in a row, two AutoCompleteTextViews and, elsewhere, two TextInputLayouts. A
     * swap among them still compiles and binds the wrong view to a field.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin
        , TextView disclaimer
        , AutoCompleteTextView etPassword
        , AutoCompleteTextView etUsername
        , TextView flipToRegister
        , TextView help
        , TextInputLayout passwordLayout
        , TextView privacyPolicy
        , ProgressBarCircularIndeterminate progressBar
        , CheckBox rememberMe
        , TextView tvResetPassword
        , TextInputLayout usernameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.disclaimer = disclaimer;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.flipToRegister = flipToRegister;
        this.help = help;
        this.passwordLayout = passwordLayout;
        this.privacyPolicy = privacyPolicy;
        this.progressBar = progressBar;
        this.rememberMe = rememberMe;
        this.tvResetPassword = tvResetPassword;
        this.usernameLayout = usernameLayout;
    }
}
