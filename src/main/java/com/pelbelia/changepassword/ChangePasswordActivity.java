/*
 * Lets the user change the password from three fields. Text watchers set and clear inline errors
 * as each field changes. A submit tap runs validateInputs, which flags the first empty field, and
 * then hasNoErrors, which blocks while any layout shows an error. Only then does changePassword
 * run two chained requests: it fetches a CSRF token, sends the change, and on success rewrites the
 * stored "base64key" credential with the new password. All of these share the binding set in
 * onCreate, and csrfHeader is refilled on each attempt.
 */
package com.pelbelia.changepassword;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelbelia.R;
import com.pelbelia.changepassword.request.ChangePasswordRequest;

import app.binding.ActivityChangePasswordBinding;
import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;
import app.base.util.ValidationUtil;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordActivity extends AppCompatActivity {

    ActivityChangePasswordBinding binding;
    /**
     * Overwritten with "Basic " plus the token body on every attempt, and read only by the request
     * that follows it.
     */
    String csrfHeader;

    /**
     * The first call's response body text becomes the CSRF header. The second call sends it with
     * the stored "base64key" credential and the request body.
     */
    private void changePassword(final String oldPassword, final String newPassword){

        // Both requests run on the io scheduler and call back on the main thread, where the Toasts
        // and the stored-credential update run. The update request starts only from the first
        // request's onNext, so it never runs after a token failure.
        ApiClient.getInstance()
                .getApiService()
                .getCsrfToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(ChangePasswordActivity.this, "error ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onNext(ResponseBody responseBody) {
                        String body = null;
                        try {
                            // string() reads the whole body in one go. A read failure returns
                            // before the update request, so nothing is sent without a token.
                            body = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ChangePasswordActivity.this, "error ", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A body of xyz, for instance, gives the header value "Basic xyz".
                        csrfHeader = "Basic " + body;
                        ChangePasswordRequest request = new ChangePasswordRequest();
                        request.setOldPassword(oldPassword);
                        request.setNewPassword(newPassword);
                        // Sent as stored, since the value written below already carries the "Basic
                        // " prefix.
                        String authHeader = PreferenceHelper.getString(getApplicationContext(), "base64key");
                        ApiClient.getInstance()
                                .getApiService()
                                .updatePassword(authHeader, csrfHeader, "application/json", request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ResponseBody>() {
                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable disposable) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Any failure here leaves the stored credential on the old
                                        // password.
                                        Toast.makeText(ChangePasswordActivity.this, "error ", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    @TargetApi(Build.VERSION_CODES.KITKAT)
                                    public void onNext(ResponseBody responseBody) {
                                        // The stored credential of later calls takes the new password.
                                        String credential = PreferenceHelper.getString(getApplicationContext(), "username") + ":" + newPassword;
                                        // NO_WRAP keeps the Base64 text on one line, as a header
                                        // value needs. For example, username abc and password pw
                                        // give abc:pw, which encodes to YWJjOnB3 and is stored as
                                        // "Basic YWJjOnB3".
                                        PreferenceHelper.put(getApplicationContext(), "base64key", "Basic " + Base64.encodeToString(credential.getBytes(), Base64.NO_WRAP));
                                        Toast.makeText(ChangePasswordActivity.this, "Passwords changed successfully", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });

    }

    /**
     * Reads only the error-enabled flags left by the text watchers and validateInputs. A password
     * mismatch is raised on newPasswordLayout, so it blocks here too.
     */
    private boolean hasNoErrors() {
        if (binding.confirmPasswordLayout.isErrorEnabled()) {
            return false;
        } else if (binding.newPasswordLayout.isErrorEnabled()) {
            return false;
        } else if (binding.oldPasswordLayout.isErrorEnabled()){
            return false;
        }
        return true;
    }

    /**
     * Checks old, new and confirm in that order and stops at the first empty one, so one tap flags
     * at most one field. It does not compare the two new passwords; that check comes from the
     * watchers' flags.
     */
    private boolean validateInputs() {
        if (ValidationUtil.isEmpty(binding.oldPasswordEdit)) {
            binding.oldPasswordLayout.setError(null);
            binding.oldPasswordLayout.setError("Old password required");
            binding.oldPasswordLayout.setErrorEnabled(true);
            return false;
        }else if (ValidationUtil.isEmpty(binding.newPasswordEdit)) {
            binding.newPasswordLayout.setError(null);
            binding.newPasswordLayout.setError("New password required");
            binding.newPasswordLayout.setErrorEnabled(true);
            return false;
        } else if (ValidationUtil.isEmpty(binding.confirmPasswordEdit)) {
            binding.confirmPasswordLayout.setError(null);
            binding.confirmPasswordLayout.setError("Please confirm password");
            binding.confirmPasswordLayout.setErrorEnabled(true);
            return false;
        }
        return true;
    }

    /**
     * Only onTextChanged does work, so every edit re-checks its field at once. The empty before
     * and after hooks are required by TextWatcher.
     */
    private void addTextWatchers () {
        binding.oldPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean oldPasswordEmpty = ValidationUtil.isEmptyText(s.toString());
                if (oldPasswordEmpty){
                    binding.oldPasswordLayout.setError(null);
                    binding.oldPasswordLayout.setError("Old Password required");
                    binding.oldPasswordLayout.setErrorEnabled(true);
                } else {
                    // Disabling the error lets hasNoErrors pass for this field once it has text.
                    binding.oldPasswordLayout.setError(null);
                    binding.oldPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.newPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean newPasswordEmpty = ValidationUtil.isEmptyText(s.toString());
                if (newPasswordEmpty){
                    binding.newPasswordLayout.setError(null);
                    binding.newPasswordLayout.setError("New Password required");
                    binding.newPasswordLayout.setErrorEnabled(true);
                } else if (!ValidationUtil.isEmpty(binding.confirmPasswordEdit) && !s.toString().equals(binding.confirmPasswordEdit.getText().toString())) {
                    binding.newPasswordLayout.setError(null);
                    binding.newPasswordLayout.setError("Passwords must be same");
                    binding.newPasswordLayout.setErrorEnabled(true);
                } else {
                    binding.newPasswordLayout.setError(null);
                    binding.newPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean confirmPasswordEmpty = ValidationUtil.isEmptyText(s.toString());
                if (confirmPasswordEmpty){
                    binding.confirmPasswordLayout.setError(null);
                    binding.confirmPasswordLayout.setError("Please confirm password");
                    binding.confirmPasswordLayout.setErrorEnabled(true);
                } else if (!binding.newPasswordEdit.getText().toString().equals(binding.confirmPasswordEdit.getText().toString())){
                    binding.confirmPasswordLayout.setError(null);
                    binding.confirmPasswordLayout.setErrorEnabled(false);
                    binding.newPasswordLayout.setError(null);
                    binding.newPasswordLayout.setError("Passwords must be same");
                    binding.newPasswordLayout.setErrorEnabled(true);
                } else {
                    binding.confirmPasswordLayout.setError(null);
                    binding.confirmPasswordLayout.setErrorEnabled(false);
                    binding.newPasswordLayout.setError(null);
                    binding.newPasswordLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before addTextWatchers, which attaches listeners to its fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        addTextWatchers();
        binding.backButton.setOnClickListener(view -> finish());
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && short-circuit skips hasNoErrors when a field is empty. Both texts are
                // read at tap time.
                if (validateInputs() && hasNoErrors() ) {
                    changePassword(binding.oldPasswordEdit.getText().toString(), binding.newPasswordEdit.getText().toString());
                }
            }
        });
    }
}
