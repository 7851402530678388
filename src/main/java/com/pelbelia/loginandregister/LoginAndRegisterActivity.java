/*
 * Drives a screen that holds a login form and a registration form on the two faces of a flip view.
 * It validates input, calls the remote API and stores session data in preferences. Button clicks
 * go through onClick to attemptLogin or attemptRegister. Each of these first runs the empty-field
 * checks and then reads the error flags that the text watchers keep on the input layouts, so
 * watchers and validators share that layout state. A login with a network goes to sendLogin;
 * without one the user may fall back to loginOffline, which compares against a salted PBKDF2 hash
 * kept by the remember-me checkbox.
 */
package com.pelbelia.loginandregister;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelbelia.R;
import com.pelbelia.home.HomeActivity;
import com.pelbelia.loginandregister.models.LoginRequest;
import com.pelbelia.loginandregister.models.LoginResponse;
import com.pelbelia.loginandregister.models.MailValue;
import com.pelbelia.loginandregister.models.NameValue;
import com.pelbelia.loginandregister.models.PassValue;
import com.pelbelia.loginandregister.models.RegistrationForm;
import com.pelbelia.loginandregister.models.UserEntity;
import com.pelbelia.offline.OfflineActivity;
import com.pelbelia.otherpages.DisclaimerActivity;
import com.pelbelia.otherpages.HelpActivity;
import com.pelbelia.otherpages.PrivacyPolicyActivity;
import com.pelbelia.resetpassword.ResetPasswordActivity;

import app.binding.ActivityLoginAndRegisterBinding;
import app.core.network.ApiClient;
import app.core.util.NetworkUtil;
import app.core.util.PreferenceHelper;
import app.base.util.ValidationUtil;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Acts as the single click listener for the form buttons and links wired in setupClickListeners;
 * the two flip links get their own listeners in onCreate instead.
 */
public class LoginAndRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Generated binding assigned in onCreate; every method reaches the forms, layouts and progress
     * bar through it, so none of them may run before setContentView has assigned it.
     */
    ActivityLoginAndRegisterBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_and_register);
        // Watchers are attached before the saved username is put into the field below, so that
        // setText fires the username watcher, which clears the field's error flag because the text
        // is not empty.
        setupClickListeners();
        setupTextWatchers();

        // Checked by default, so the success handler in sendLogin saves the credentials unless the
        // user unticks the box before logging in.
        binding.loginForm.rememberMe.setChecked(true);

        // only the name is filled in: the password is kept as a salted hash, for the offline login
        if (PreferenceHelper.getString(getApplicationContext(), "username") != null &&
                PreferenceHelper.getString(getApplicationContext(), "password") != null) {
            binding.loginForm.etUsername.setText(PreferenceHelper.getString(getApplicationContext(), "username"));

            binding.loginForm.rememberMe.setChecked(true);
        }
        // set up after the box is checked above, so that checking it does not save the empty fields
        setupRememberMe();

        // Each form has its own link that turns the flip view to the other form; these clicks are
        // handled here rather than in onClick.
        binding.loginForm.flipToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.flipView.flipTheView();
            }
        });

        binding.registerForm.flipToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.flipView.flipTheView();
            }
        });
    }


    /**
     * validateLogin runs first so empty fields get their errors set, and the && skips
     * hasNoLoginErrors when it fails. hasNoLoginErrors then catches errors the watchers left
     * enabled. With a network, the progress bar is shown and sendLogin hides it again in either
     * callback. Without one, the user is offered the offline path instead of a failed request.
     */
    private void attemptLogin() {
        if (validateLogin() && hasNoLoginErrors()) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                binding.loginForm.progressBar.setVisibility(View.VISIBLE);
                sendLogin(binding.loginForm.etUsername.getText().toString(),
                        binding.loginForm.etPassword.getText().toString());
            } else {
                // The dialog is cancelable, so Back or a tap outside just dismisses it and no
                // login is tried; the field values are read only when the positive button is
                // pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                builder.setMessage("No Internet Connection! Do you want to switch to saved page ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        loginOffline(binding.loginForm.etUsername.getText().toString(),
                                binding.loginForm.etPassword.getText().toString());
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }
    }

    // checks the entered credentials against the ones saved by "remember me"
    private void loginOffline(String emailOrUsername, String password) {
        // The stored value has the form salt:hash. Splitting on the colon recovers the Base64
        // salt, whose alphabet has no colon, and rehashing the typed password with that salt must
        // reproduce the whole stored string. Example: a 16-byte salt encodes to 24 characters and
        // the 32-byte key to 44, so a stored value is 69 characters long. If the saved username is
        // missing, equals returns false, and the null check on savedHash runs before split, so a
        // user who never ticked remember me reaches the invalid branch.
        String savedHash = PreferenceHelper.getString(getApplicationContext(), "password");
        if (emailOrUsername.equals(PreferenceHelper.getString(getApplicationContext(), "username"))
                && savedHash != null && savedHash.equals(passwordHash(password, savedHash.split(":")[0]))) {
            binding.loginForm.progressBar.setVisibility(View.GONE);

            Toast.makeText(this, "Login success", Toast.LENGTH_SHORT).show();


            // The offline screen is started without finish, so Back returns to this form.
            startActivity(new Intent(getApplicationContext(), OfflineActivity.class));

        } else {
            binding.loginForm.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Invalid login id", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike login, no network check is made here; a failed request ends in onError in
     * sendRegistration. validateRegister does not check the email format; that comes only from the
     * email watcher's flag, read by hasNoRegisterErrors.
     */
    private void attemptRegister() {
        if (validateRegister() && hasNoRegisterErrors()) {
            sendRegistration(binding.registerForm.etUsername.getText().toString(),
                    binding.registerForm.etEmail.getText().toString(),
                    binding.registerForm.etPassword.getText().toString());
        }
    }

    /**
     * Each value is wrapped in a one-element list of value objects, the shape RegistrationForm
     * carries, and posted with a JSON content type. The request runs on the IO scheduler and the
     * callbacks on the main thread, so the callbacks may show toasts and dialogs.
     */
    private void sendRegistration(String name, String mail, String pass) {

        RegistrationForm form = new RegistrationForm();
        List<NameValue> names = new ArrayList<>();
        List<MailValue> mails = new ArrayList<>();
        List<PassValue> passes = new ArrayList<>();
        NameValue nameValue = new NameValue();
        nameValue.setValue(name);
        MailValue mailValue = new MailValue();
        mailValue.setValue(mail);
        PassValue passValue = new PassValue();
        passValue.setValue(pass);
        names.add(nameValue);
        mails.add(mailValue);
        passes.add(passValue);
        form.setNames(names);
        form.setMails(mails);
        form.setPasses(passes);

        ApiClient.getInstance().getApiService()
                .register("application/json", form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEntity>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.d("Error", "onError: Login & RegActivity " + e.getLocalizedMessage());
                        e.printStackTrace();

                        // Only HTTP 400, 403 and 422 produce a message. Other status codes, and
                        // failures that are not HTTP errors such as a lost connection, are only
                        // logged, and the form is left as it was.
                        if (e instanceof HttpException) {
                            switch (((HttpException) e).code()) {
                                case 400:
                                    Toast.makeText(LoginAndRegisterActivity.this, "Sorry, unrecognized username or password.", Toast.LENGTH_SHORT).show();
                                    break;
                                case 403:
                                    Toast.makeText(LoginAndRegisterActivity.this, "This route can only be accessed by anonymous users.", Toast.LENGTH_SHORT).show();
                                    break;
                                case 422:
                                    Toast.makeText(LoginAndRegisterActivity.this, "the email or username is already taken", Toast.LENGTH_SHORT).show();
                                    break;


                            }
                        }


                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onNext(UserEntity userEntity) {
                        // The returned user entity is not read; the dialog alone reports success.
                        showRegistrationSuccessDialog();

                    }
                });
    }

    // the text watchers keep the error flag enabled while a field is invalid
    private boolean hasNoLoginErrors() {
        // Returns true only when neither login layout has its error flag on; the message text
        // itself is not looked at.
        return !binding.loginForm.usernameLayout.isErrorEnabled() && !binding.loginForm.passwordLayout.isErrorEnabled();
    }

    private boolean hasNoRegisterErrors() {
        // Checks the same flags across all four register layouts. The confirm layout's flag also
        // carries the password-mismatch error, which both its watcher and validateRegister set.
        return !binding.registerForm.usernameLayout.isErrorEnabled() && !binding.registerForm.emailLayout.isErrorEnabled()
                && !binding.registerForm.passwordLayout.isErrorEnabled() && !binding.registerForm.confirmPasswordLayout.isErrorEnabled();
    }


    /**
     * Sets errors on every field only when all four are empty. Otherwise it flags just the first
     * empty field in the order username, email, password, confirm, and returns false. Example:
     * with email and confirm both empty, only email is flagged, and confirm is flagged on the next
     * press after email is filled.
     */
    private boolean validateRegister() {
        if (ValidationUtil.isEmpty(binding.registerForm.etUsername) && ValidationUtil.isEmpty(binding.registerForm.etEmail)
                && ValidationUtil.isEmpty(binding.registerForm.etPassword)
                && ValidationUtil.isEmpty(binding.registerForm.etConfirmPassword)) {
            binding.registerForm.usernameLayout.setError(null);
            binding.registerForm.usernameLayout.setError("Username required");
            binding.registerForm.usernameLayout.setErrorEnabled(true);

            binding.registerForm.emailLayout.setError(null);
            binding.registerForm.emailLayout.setError("Email required");
            binding.registerForm.emailLayout.setErrorEnabled(true);

            binding.registerForm.passwordLayout.setError(null);
            binding.registerForm.passwordLayout.setError("Password required");
            binding.registerForm.passwordLayout.setErrorEnabled(true);

            binding.registerForm.confirmPasswordLayout.setError(null);
            binding.registerForm.confirmPasswordLayout.setError("Please confirm your password");
            binding.registerForm.confirmPasswordLayout.setErrorEnabled(true);

            return false;

        } else if (ValidationUtil.isEmpty(binding.registerForm.etUsername)) {
            binding.registerForm.usernameLayout.setError(null);
            binding.registerForm.usernameLayout.setError("Username required");
            binding.registerForm.usernameLayout.setErrorEnabled(true);
            return false;

        } else if (ValidationUtil.isEmpty(binding.registerForm.etEmail)) {
            binding.registerForm.emailLayout.setError(null);
            binding.registerForm.emailLayout.setError("Email required");
            binding.registerForm.emailLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.registerForm.etPassword)) {
            binding.registerForm.passwordLayout.setError(null);
            binding.registerForm.passwordLayout.setError("Password required");
            binding.registerForm.passwordLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.registerForm.etConfirmPassword)) {
            binding.registerForm.confirmPasswordLayout.setError(null);
            binding.registerForm.confirmPasswordLayout.setError("Please confirm your password");
            binding.registerForm.confirmPasswordLayout.setErrorEnabled(true);
            return false;
        } else if (!binding.registerForm.etPassword.getText().toString().equals(binding.registerForm.etConfirmPassword.getText().toString())) {
            binding.registerForm.confirmPasswordLayout.setError(null);
            binding.registerForm.confirmPasswordLayout.setError("Passwords must be same");
            binding.registerForm.confirmPasswordLayout.setErrorEnabled(true);
            return true;

        } else {
            return true;
        }

    }

    /**
     * Follows the same pattern as validateRegister for the two login fields: both errors when both
     * are empty, otherwise only the first empty one.
     */
    private boolean validateLogin() {
        if (ValidationUtil.isEmpty(binding.loginForm.etUsername) && ValidationUtil.isEmpty(binding.loginForm.etPassword)) {
            binding.loginForm.usernameLayout.setError(null);
            binding.loginForm.usernameLayout.setError("Email or username required");
            binding.loginForm.usernameLayout.setErrorEnabled(true);

            binding.loginForm.passwordLayout.setError(null);
            binding.loginForm.passwordLayout.setError("Password required");
            binding.loginForm.passwordLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.loginForm.etUsername)) {
            binding.loginForm.usernameLayout.setError(null);
            binding.loginForm.usernameLayout.setError("Email or username required");
            binding.loginForm.usernameLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.loginForm.etPassword)) {
            binding.loginForm.passwordLayout.setError(null);
            binding.loginForm.passwordLayout.setError("Password required");
            binding.loginForm.passwordLayout.setErrorEnabled(true);
            return false;
        } else {
            return true;
        }
    }

    // "remember me" keeps "salt:hash" of the password (PBKDF2), never the password itself
    private void rememberPassword(String password) {
        // A fresh 16-byte salt is drawn on every save, so two saves of the same password give
        // different stored strings. loginOffline reads the salt back out of the stored value
        // instead of keeping it anywhere else. When the checkbox triggers this with an empty
        // field, the hash of the empty string is stored; loginOffline never sees empty input,
        // because validateLogin blocks it first.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        PreferenceHelper.put(getApplicationContext(), "password", passwordHash(password, Base64.encodeToString(salt, Base64.NO_WRAP)));
    }

    /**
     * Derives a 256-bit key from the password and the salt decoded from Base64, using 10000
     * iterations. It returns the same salt text, a colon and the Base64 key, so the result carries
     * everything needed to check it again. The output is fixed for a given password and salt,
     * which loginOffline relies on. A missing algorithm becomes an unchecked
     * IllegalStateException; a salt that is not valid Base64 makes decode throw
     * IllegalArgumentException, which is not caught here.
     */
    private static String passwordHash(String password, String salt) {
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(password.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256)).getEncoded();
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setupRememberMe() {
        // Ticking the box saves the name and a fresh hash of whatever is typed at that moment,
        // even before any login succeeds. Unticking removes both entries, which turns off both the
        // prefill in onCreate and offline login, since both need the password entry.
        binding.loginForm.rememberMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferenceHelper.put(getApplicationContext(), "username", binding.loginForm.etUsername.getText().toString());
                    rememberPassword(binding.loginForm.etPassword.getText().toString());
                } else {
                    PreferenceHelper.remove(getApplicationContext(), "username");
                    PreferenceHelper.remove(getApplicationContext(), "password");
                }

            }
        });
    }


    private void setupClickListeners() {
        // All of these share onClick, which tells them apart by view id. The login and register
        // copies of disclaimer, privacy policy and help share one id each, so a single case serves
        // both forms.
        binding.loginForm.btnLogin.setOnClickListener(this);

        binding.loginForm.tvResetPassword.setOnClickListener(this);

        binding.registerForm.btnRegister.setOnClickListener(this);

        binding.loginForm.disclaimer.setOnClickListener(this);

        binding.loginForm.privacyPolicy.setOnClickListener(this);

        binding.registerForm.disclaimer.setOnClickListener(this);

        binding.registerForm.privacyPolicy.setOnClickListener(this);

        binding.loginForm.help.setOnClickListener(this);

        binding.registerForm.help.setOnClickListener(this);
    }

    private void setupTextWatchers() {
        // Each watcher rechecks its field on every change and switches the layout's error flag on
        // or off; hasNoLoginErrors and hasNoRegisterErrors read that flag later. Only
        // onTextChanged does any work; the other callbacks are empty.
        binding.loginForm.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ValidationUtil.isEmptyText(s.toString())) {
                    binding.loginForm.usernameLayout.setError(null);
                    binding.loginForm.usernameLayout.setError("Email or username required");
                    binding.loginForm.usernameLayout.setErrorEnabled(true);
                } else {
                    binding.loginForm.usernameLayout.setError(null);
                    binding.loginForm.usernameLayout.setErrorEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.loginForm.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ValidationUtil.isEmptyText(s.toString())) {
                    binding.loginForm.passwordLayout.setError(null);
                    binding.loginForm.passwordLayout.setError("Password required");
                    binding.loginForm.passwordLayout.setErrorEnabled(true);
                } else {
                    binding.loginForm.passwordLayout.setError(null);
                    binding.loginForm.passwordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.registerForm.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ValidationUtil.isEmptyText(s.toString())) {
                    binding.registerForm.usernameLayout.setError(null);
                    binding.registerForm.usernameLayout.setError("Username required");
                    binding.registerForm.usernameLayout.setErrorEnabled(true);
                } else {
                    binding.registerForm.usernameLayout.setError(null);
                    binding.registerForm.usernameLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.registerForm.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The empty and invalid branches fall through to the shared setErrorEnabled(true)
                // after the if chain, while the valid branch clears the flag and returns early to
                // skip it.
                if (ValidationUtil.isEmptyText(s.toString())) {
                    binding.registerForm.emailLayout.setError(null);
                    binding.registerForm.emailLayout.setError("Email required");
                } else if (ValidationUtil.isValidEmail(s.toString())) {
                    binding.registerForm.emailLayout.setError(null);
                    binding.registerForm.emailLayout.setErrorEnabled(false);
                    return;
                } else {
                    binding.registerForm.emailLayout.setError(null);
                    binding.registerForm.emailLayout.setError("Email must be valid");

                }
                binding.registerForm.emailLayout.setErrorEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // This watcher checks only for emptiness and never touches the confirm layout. A mismatch
        // flag set there changes only when the confirm text is edited again or validateRegister
        // runs.
        binding.registerForm.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ValidationUtil.isEmptyText(s.toString())) {
                    binding.registerForm.passwordLayout.setError(null);
                    binding.registerForm.passwordLayout.setError("Password required");
                    binding.registerForm.passwordLayout.setErrorEnabled(true);
                } else {
                    binding.registerForm.passwordLayout.setError(null);
                    binding.registerForm.passwordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        binding.registerForm.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (ValidationUtil.isEmptyText(s.toString())) {
                    binding.registerForm.confirmPasswordLayout.setError(null);
                    binding.registerForm.confirmPasswordLayout.setError("Please confirm your password");
                    binding.registerForm.confirmPasswordLayout.setErrorEnabled(true);
                } else {
                    // Compares against the password field as it is now, so the result reflects
                    // only the password typed before this confirm edit.
                    if (!binding.registerForm.etPassword.getText().toString().equals(binding.registerForm.etConfirmPassword.getText().toString())) {
                        binding.registerForm.confirmPasswordLayout.setError(null);
                        binding.registerForm.confirmPasswordLayout.setError("Passwords must be same");
                        binding.registerForm.confirmPasswordLayout.setErrorEnabled(true);
                    } else {
                        binding.registerForm.confirmPasswordLayout.setError(null);
                        binding.registerForm.confirmPasswordLayout.setErrorEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Confirming starts a new instance of this activity and finishes the current one, so the user
     * gets empty forms. Cancelling with Back or a tap outside keeps the current screen and its
     * filled fields.
     */
    private void showRegistrationSuccessDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage("Registration was successful! \n please check your email and activate your account");
        builder.setCancelable(true);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(getApplicationContext(), LoginAndRegisterActivity.class));
                finish();
            }
        });

        builder.create().show();
    }

    /**
     * Sends the name and password as JSON. Before the request, it stores a Basic authorization
     * value in preferences under base64key. The callbacks run on the main thread, so they may
     * touch views directly.
     */
    public void sendLogin(String emailOrUsername, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setName(emailOrUsername);
        loginRequest.setPass(password);

        // Basic auth header value built from "name:password"
        String credential = emailOrUsername + ":" + password;

        // Example: name u and password p give u:p, which encodes to dTpw and is stored as Basic
        // dTpw. UTF-8 is always available, so the catch only satisfies the checked exception; if
        // it ever ran, data would stay empty and the stored value would be Basic and a space.
        byte[] data = new byte[0];
        try {
            data = credential.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);

        // Written before the request is made, so the entry holds the last attempted credentials
        // whether or not the login succeeds.
        PreferenceHelper.put(getApplicationContext(), "base64key", "Basic " + base64);


        ApiClient.getInstance().getApiService()
                .login("application/json", loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is hidden before anything else, so it stops on every
                        // failure, including ones that show no toast.
                        binding.loginForm.progressBar.setVisibility(View.GONE);

                        Log.d("Error", "onError: Login Activity " + e.getLocalizedMessage());
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            // Only 400 and 403 get a message; other codes and network failures are
                            // only logged, and the form stays filled in.
                            switch (((HttpException) e).code()) {
                                case 400:
                                    Toast.makeText(LoginAndRegisterActivity.this, "Sorry, unrecognized username or password.", Toast.LENGTH_SHORT).show();
                                    break;
                                case 403:
                                    Toast.makeText(LoginAndRegisterActivity.this, "This route can only be accessed by anonymous users.", Toast.LENGTH_SHORT).show();
                                    break;

                            }
                        }



                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        binding.loginForm.progressBar.setVisibility(View.GONE);
                        // The checkbox is read when the response arrives, so unticking it while
                        // the request is pending skips the save. The hash is computed from the
                        // password field's current text.
                        if(binding.loginForm.rememberMe.isChecked()){
                            PreferenceHelper.put(getApplicationContext(), "username", binding.loginForm.etUsername.getText().toString());
                            rememberPassword(binding.loginForm.etPassword.getText().toString());
                        }
                        Toast.makeText(LoginAndRegisterActivity.this, "Login success", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));

                        // Tokens, the name that was sent and a logged-in flag go to preferences.
                        // The username entry is written even when remember me is off, but without
                        // the password entry the prefill and offline login in this class stay
                        // unavailable.
                        PreferenceHelper.put(getApplicationContext(), "usertoken", loginResponse.getCsrfToken());
                        PreferenceHelper.put(getApplicationContext(), "logouttoken", loginResponse.getLogoutToken());
                        PreferenceHelper.put(getApplicationContext(), "username", emailOrUsername);
                        PreferenceHelper.putBoolean(getApplicationContext(), "UserLoggedIn", true);
                        // finish takes the login screen off the back stack, so Back from the home
                        // screen does not return here.
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Routes by view id; any id not listed is ignored.
        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.btn_register:
                attemptRegister();
                break;

            case R.id.disclaimer:
                startActivity(new Intent(getApplicationContext(), DisclaimerActivity.class));
                break;

            case R.id.privacyPolicy:
                startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
                break;

            case R.id.tvResetPassword:
                startActivity(new Intent(getApplicationContext(), ResetPasswordActivity.class));
                break;
            case R.id.help:
                startActivity(new Intent(getApplicationContext(), HelpActivity.class));
                break;
        }
    }
}
