/*
 * Collects an email address and sends it as a password-reset request. onCreate inflates the
 * data-bound layout, routes both buttons to onClick and attaches a watcher that re-validates the
 * email field on every edit, keeping the result in the field layout's error state. A reset click
 * goes through submitIfValid, which sends only when the field is non-empty and shows no error.
 * sendResetRequest runs the call off the main thread and keeps its subscription so onDestroy can
 * dispose it. A reply opens a dialog whose OK button moves to the login screen, and a failure
 * shows a toast.
 */
package com.pelbelia.resetpassword;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelbelia.R;
import com.pelbelia.loginandregister.LoginAndRegisterActivity;
import com.pelbelia.resetpassword.request.ResetRequest;

import app.binding.ActivityResetPasswordBinding;
import app.core.network.ApiClient;
import app.base.util.ValidationUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {


    ActivityResetPasswordBinding binding;
    /**
     * Holds the subscription of the latest request, set in onSubscribe; each new request
     * overwrites it, so onDestroy disposes only the most recent one.
     */
    Disposable resetSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        binding.resetButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        addEmailValidator();
    }

    @Override
    protected void onDestroy() {
        // a reply that comes after the screen is gone has nowhere to show its dialog
        if (resetSubscription != null) {
            resetSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; clicks from views with other ids fall through and do nothing.
        switch (view.getId()){
            case R.id.btn_resetPassword:
                submitIfValid();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    private void sendResetRequest(String mail) {


        ResetRequest resetRequest = new ResetRequest();

        resetRequest.setMail(mail);


        // The call runs on an IO thread, and results come back on the main thread so the callbacks
        // can show a dialog or toast.
        ApiClient.getInstance().getApiService().resetPassword("application/json", resetRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        resetSubscription = disposable;

                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onNext(ResponseBody responseBody) {
                        // Any emitted body counts as success; its contents are not read.
                        showResetSuccessDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The typed email stays in the field, so the user can press reset again to
                        // retry.
                        e.printStackTrace();
                        Toast.makeText(ResetPasswordActivity.this, "error ", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * For example, after typing "abc" the watcher has enabled the "Email must be valid" error, so
     * this sends nothing and leaves that message showing.
     */
    private void submitIfValid() {
        // The error flag is changed by the text watcher, so it reflects the state after the last
        // edit; a field never typed in is flagged here.
        if (ValidationUtil.isEmpty(binding.emailEdit)) {
            binding.emailLayout.setError("Email required");
            binding.emailLayout.setErrorEnabled(true);
        } else if (!binding.emailLayout.isErrorEnabled()) {
            sendResetRequest(binding.emailEdit.getText().toString());
        }
    }


    private void addEmailValidator() {
        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks run in order: empty, then malformed, then valid. Every branch leaves
                // errorEnabled true exactly when a message is shown, and submitIfValid reads that
                // flag as the verdict.
                if (ValidationUtil.isEmptyText(s.toString())) {
                    binding.emailLayout.setError(null);
                    binding.emailLayout.setError("Email required");
                    binding.emailLayout.setErrorEnabled(true);
                } else if (!ValidationUtil.isValidEmail(s.toString())) {
                    binding.emailLayout.setError(null);
                    binding.emailLayout.setError("Email must be valid");
                    binding.emailLayout.setErrorEnabled(true);
                } else {
                    binding.emailLayout.setError(null);
                    binding.emailLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * The dialog is cancelable, so dismissing it without pressing OK leaves the user on this
     * screen; only OK navigates.
     */
    public void showResetSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        builder.setMessage("Email has been sent to your email address \n please check your email and reset your password");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "ok",
                (dialog, id) -> {
                    startActivity(new Intent(getApplicationContext(), LoginAndRegisterActivity.class));
                    // Finishing removes this screen, so back from the login screen does not return
                    // here.
                    finish();
                });

        builder.create().show();
    }


}
