package com.pelbelia.loginandregister;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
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

public class LoginAndRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityLoginAndRegisterBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_and_register);
        setupClickListeners();
        setupTextWatchers();

        binding.registerBinding.rememberMe.setChecked(true);

        // only the name is filled in: the password is kept as a salted hash, for the offline login
        if (PreferenceHelper.getString(getApplicationContext(), "username") != null &&
                PreferenceHelper.getString(getApplicationContext(), "password") != null) {
            binding.registerBinding.etUsername.setText(PreferenceHelper.getString(getApplicationContext(), "username"));

            binding.registerBinding.rememberMe.setChecked(true);
        }
        // set up after the box is checked above, so that checking it does not save the empty fields
        setupRememberMe();

        binding.registerBinding.flipToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.flipView.flipTheView();
            }
        });

        binding.loginBinding.flipToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.flipView.flipTheView();
            }
        });
    }


    private void attemptLogin() {
        if (validateLogin() && hasNoLoginErrors()) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                binding.registerBinding.progressBar.setVisibility(View.VISIBLE);
                sendLogin(binding.registerBinding.etUsername.getText().toString(),
                        binding.registerBinding.etPassword.getText().toString());
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                builder.setMessage("No Internet Connection! Do you want to switch to saved page ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                        loginOffline(binding.registerBinding.etUsername.getText().toString(),
                                binding.registerBinding.etPassword.getText().toString());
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
        String savedHash = PreferenceHelper.getString(getApplicationContext(), "password");
        if (emailOrUsername.equals(PreferenceHelper.getString(getApplicationContext(), "username"))
                && savedHash != null && savedHash.equals(passwordHash(password, savedHash.split(":")[0]))) {
            binding.registerBinding.progressBar.setVisibility(View.GONE);

            Toast.makeText(this, "Login success", Toast.LENGTH_SHORT).show();


            startActivity(new Intent(getApplicationContext(), OfflineActivity.class));

        } else {
            binding.registerBinding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Invalid login id", Toast.LENGTH_SHORT).show();
        }
    }

    private void attemptRegister() {
        if (validateRegister() && hasNoRegisterErrors()) {
            sendRegistration(binding.loginBinding.etUsername.getText().toString(),
                    binding.loginBinding.etEmail.getText().toString(),
                    binding.loginBinding.etPassword.getText().toString());
        }
    }

    private void sendRegistration(String name, String mail, String pass) {

        RegistrationForm form = new RegistrationForm();
        List<NameValue> nameOptions = new ArrayList<>();
        List<MailValue> mailOptions = new ArrayList<>();
        List<PassValue> passOptions = new ArrayList<>();
        NameValue nameValue = new NameValue();
        nameValue.setValue(name);
        MailValue mailValue = new MailValue();
        mailValue.setValue(mail);
        PassValue passValue = new PassValue();
        passValue.setValue(pass);
        nameOptions.add(nameValue);
        mailOptions.add(mailValue);
        passOptions.add(passValue);
        form.setNames(nameOptions);
        form.setMails(mailOptions);
        form.setPasses(passOptions);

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
                    public void onError(Throwable th) {

                        Log.d("Error", "onError: Login & RegActivity " + th.getLocalizedMessage());
                        th.printStackTrace();

                        if (th instanceof HttpException) {
                            switch (((HttpException) th).code()) {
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
                    @TargetApi(19)
                    public void onNext(UserEntity userEntity) {
                        showRegistrationSuccessDialog();

                    }
                });
    }

    // the text watchers keep the error flag enabled while a field is invalid
    private boolean hasNoLoginErrors() {
        return !binding.registerBinding.usernameLayout.isErrorEnabled() && !binding.registerBinding.passwordLayout.isErrorEnabled();
    }

    private boolean hasNoRegisterErrors() {
        return !binding.loginBinding.usernameLayout.isErrorEnabled() && !binding.loginBinding.emailLayout.isErrorEnabled()
                && !binding.loginBinding.passwordLayout.isErrorEnabled() && !binding.loginBinding.confirmPasswordLayout.isErrorEnabled();
    }


    private boolean validateRegister() {
        if (ValidationUtil.isEmpty(binding.loginBinding.etUsername) && ValidationUtil.isEmpty(binding.loginBinding.etEmail)
                && ValidationUtil.isEmpty(binding.loginBinding.etPassword)
                && ValidationUtil.isEmpty(binding.loginBinding.etConfirmPassword)) {
            binding.loginBinding.usernameLayout.setError(null);
            binding.loginBinding.usernameLayout.setError("Username required");
            binding.loginBinding.usernameLayout.setErrorEnabled(true);

            binding.loginBinding.emailLayout.setError(null);
            binding.loginBinding.emailLayout.setError("Email required");
            binding.loginBinding.emailLayout.setErrorEnabled(true);

            binding.loginBinding.passwordLayout.setError(null);
            binding.loginBinding.passwordLayout.setError("Password required");
            binding.loginBinding.passwordLayout.setErrorEnabled(true);

            binding.loginBinding.confirmPasswordLayout.setError(null);
            binding.loginBinding.confirmPasswordLayout.setError("Please confirm your password");
            binding.loginBinding.confirmPasswordLayout.setErrorEnabled(true);

            return false;

        } else if (ValidationUtil.isEmpty(binding.loginBinding.etUsername)) {
            binding.loginBinding.usernameLayout.setError(null);
            binding.loginBinding.usernameLayout.setError("Username required");
            binding.loginBinding.usernameLayout.setErrorEnabled(true);
            return false;

        } else if (ValidationUtil.isEmpty(binding.loginBinding.etEmail)) {
            binding.loginBinding.emailLayout.setError(null);
            binding.loginBinding.emailLayout.setError("Email required");
            binding.loginBinding.emailLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.loginBinding.etPassword)) {
            binding.loginBinding.passwordLayout.setError(null);
            binding.loginBinding.passwordLayout.setError("Password required");
            binding.loginBinding.passwordLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.loginBinding.etConfirmPassword)) {
            binding.loginBinding.confirmPasswordLayout.setError(null);
            binding.loginBinding.confirmPasswordLayout.setError("Please confirm your password");
            binding.loginBinding.confirmPasswordLayout.setErrorEnabled(true);
            return false;
        } else if (!binding.loginBinding.etPassword.getText().toString().equals(binding.loginBinding.etConfirmPassword.getText().toString())) {
            binding.loginBinding.confirmPasswordLayout.setError(null);
            binding.loginBinding.confirmPasswordLayout.setError("Passwords must be same");
            binding.loginBinding.confirmPasswordLayout.setErrorEnabled(true);
            return true;

        } else {
            return true;
        }

    }

    private boolean validateLogin() {
        if (ValidationUtil.isEmpty(binding.registerBinding.etUsername) && ValidationUtil.isEmpty(binding.registerBinding.etPassword)) {
            binding.registerBinding.usernameLayout.setError(null);
            binding.registerBinding.usernameLayout.setError("Email or username required");
            binding.registerBinding.usernameLayout.setErrorEnabled(true);

            binding.registerBinding.passwordLayout.setError(null);
            binding.registerBinding.passwordLayout.setError("Password required");
            binding.registerBinding.passwordLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.registerBinding.etUsername)) {
            binding.registerBinding.usernameLayout.setError(null);
            binding.registerBinding.usernameLayout.setError("Email or username required");
            binding.registerBinding.usernameLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.registerBinding.etPassword)) {
            binding.registerBinding.passwordLayout.setError(null);
            binding.registerBinding.passwordLayout.setError("Password required");
            binding.registerBinding.passwordLayout.setErrorEnabled(true);
            return false;
        } else {
            return true;
        }
    }

    // "remember me" keeps "salt:hash" of the password (PBKDF2), never the password itself
    private void rememberPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        PreferenceHelper.put(getApplicationContext(), "password", passwordHash(password, Base64.encodeToString(salt, Base64.NO_WRAP)));
    }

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
        binding.registerBinding.rememberMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferenceHelper.put(getApplicationContext(), "username", binding.registerBinding.etUsername.getText().toString());
                    rememberPassword(binding.registerBinding.etPassword.getText().toString());
                } else {
                    PreferenceHelper.remove(getApplicationContext(), "username");
                    PreferenceHelper.remove(getApplicationContext(), "password");
                }

            }
        });
    }


    private void setupClickListeners() {
        binding.registerBinding.btnLogin.setOnClickListener(this);

        binding.registerBinding.tvResetPassword.setOnClickListener(this);

        binding.loginBinding.btnRegister.setOnClickListener(this);

        binding.registerBinding.disclaimer.setOnClickListener(this);

        binding.registerBinding.privacyPolicy.setOnClickListener(this);

        binding.loginBinding.disclaimer.setOnClickListener(this);

        binding.loginBinding.privacyPolicy.setOnClickListener(this);

        binding.registerBinding.help.setOnClickListener(this);

        binding.loginBinding.help.setOnClickListener(this);
    }

    private void setupTextWatchers() {
        binding.registerBinding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ValidationUtil.isEmptyText(charSequence.toString())) {
                    binding.registerBinding.usernameLayout.setError(null);
                    binding.registerBinding.usernameLayout.setError("Email or username required");
                    binding.registerBinding.usernameLayout.setErrorEnabled(true);
                } else {
                    binding.registerBinding.usernameLayout.setError(null);
                    binding.registerBinding.usernameLayout.setErrorEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.registerBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ValidationUtil.isEmptyText(charSequence.toString())) {
                    binding.registerBinding.passwordLayout.setError(null);
                    binding.registerBinding.passwordLayout.setError("Password required");
                    binding.registerBinding.passwordLayout.setErrorEnabled(true);
                } else {
                    binding.registerBinding.passwordLayout.setError(null);
                    binding.registerBinding.passwordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        binding.loginBinding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ValidationUtil.isEmptyText(charSequence.toString())) {
                    binding.loginBinding.usernameLayout.setError(null);
                    binding.loginBinding.usernameLayout.setError("Username required");
                    binding.loginBinding.usernameLayout.setErrorEnabled(true);
                } else {
                    binding.loginBinding.usernameLayout.setError(null);
                    binding.loginBinding.usernameLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.loginBinding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ValidationUtil.isEmptyText(charSequence.toString())) {
                    binding.loginBinding.emailLayout.setError(null);
                    binding.loginBinding.emailLayout.setError("Email required");
                } else if (ValidationUtil.isValidEmail(charSequence.toString())) {
                    binding.loginBinding.emailLayout.setError(null);
                    binding.loginBinding.emailLayout.setErrorEnabled(false);
                    return;
                } else {
                    binding.loginBinding.emailLayout.setError(null);
                    binding.loginBinding.emailLayout.setError("Email must be valid");

                }
                binding.loginBinding.emailLayout.setErrorEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        binding.loginBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ValidationUtil.isEmptyText(charSequence.toString())) {
                    binding.loginBinding.passwordLayout.setError(null);
                    binding.loginBinding.passwordLayout.setError("Password required");
                    binding.loginBinding.passwordLayout.setErrorEnabled(true);
                } else {
                    binding.loginBinding.passwordLayout.setError(null);
                    binding.loginBinding.passwordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        binding.loginBinding.etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (ValidationUtil.isEmptyText(charSequence.toString())) {
                    binding.loginBinding.confirmPasswordLayout.setError(null);
                    binding.loginBinding.confirmPasswordLayout.setError("Please confirm your password");
                    binding.loginBinding.confirmPasswordLayout.setErrorEnabled(true);
                } else {
                    if (!binding.loginBinding.etPassword.getText().toString().equals(binding.loginBinding.etConfirmPassword.getText().toString())) {
                        binding.loginBinding.confirmPasswordLayout.setError(null);
                        binding.loginBinding.confirmPasswordLayout.setError("Passwords must be same");
                        binding.loginBinding.confirmPasswordLayout.setErrorEnabled(true);
                    } else {
                        binding.loginBinding.confirmPasswordLayout.setError(null);
                        binding.loginBinding.confirmPasswordLayout.setErrorEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    private void showRegistrationSuccessDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage("Registration was successful! \n please check your email and activate your account");
        builder.setCancelable(true);
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(getApplicationContext(), LoginAndRegisterActivity.class));
                finish();
            }
        });

        builder.create().show();
    }

    public void sendLogin(String emailOrUsername, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setName(emailOrUsername);
        loginRequest.setPass(password);

        // Basic auth header value built from "name:password"
        String credential = emailOrUsername + ":" + password;

        byte[] data = new byte[0];
        try {
            data = credential.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);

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
                    public void onError(Throwable th) {
                        binding.registerBinding.progressBar.setVisibility(View.GONE);

                        Log.d("Error", "onError: Login Activity " + th.getLocalizedMessage());
                        th.printStackTrace();

                        if (th instanceof HttpException) {
                            switch (((HttpException) th).code()) {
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
                        binding.registerBinding.progressBar.setVisibility(View.GONE);
                        if(binding.registerBinding.rememberMe.isChecked()){
                            PreferenceHelper.put(getApplicationContext(), "username", binding.registerBinding.etUsername.getText().toString());
                            rememberPassword(binding.registerBinding.etPassword.getText().toString());
                        }
                        Toast.makeText(LoginAndRegisterActivity.this, "Login success", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));

                        PreferenceHelper.put(getApplicationContext(), "usertoken", loginResponse.getCsrfToken());
                        PreferenceHelper.put(getApplicationContext(), "logouttoken", loginResponse.getLogoutToken());
                        PreferenceHelper.put(getApplicationContext(), "username", emailOrUsername);
                        PreferenceHelper.putBoolean(getApplicationContext(), "UserLoggedIn", true);
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
                // forgot password page
                startActivity(new Intent(getApplicationContext(), ResetPasswordActivity.class));
                break;
            case R.id.help:
                startActivity(new Intent(getApplicationContext(), HelpActivity.class));
                break;
        }
    }
}
