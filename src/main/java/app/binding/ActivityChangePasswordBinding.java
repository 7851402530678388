/*
 * Base binding type for the change-password form. The generated subclass looks up the back button,
 * the submit button, three password edits and their three TextInputLayout wrappers. This
 * constructor stores each view in a public final field, so screen code reaches them without
 * findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields for a change-password form: old, new and confirm inputs, each with its layout, plus the
 * submit button.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final Button submitButton;

    /**
     * Each field takes the parameter of the same name. The edits arrive confirm, new, old, and the
     * layouts arrive in that same order.
     */
    public final AutoCompleteTextView confirmPasswordEdit;

    public final AutoCompleteTextView newPasswordEdit;

    public final AutoCompleteTextView oldPasswordEdit;

    public final TextInputLayout confirmPasswordLayout;

    public final TextInputLayout newPasswordLayout;

    public final TextInputLayout oldPasswordLayout;

    /**
     * The three edits and the three layouts share types. A swapped argument still compiles but
     * binds the wrong view.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , Button submitButton
            , AutoCompleteTextView confirmPasswordEdit
            , AutoCompleteTextView newPasswordEdit
            , AutoCompleteTextView oldPasswordEdit
            , TextInputLayout confirmPasswordLayout
            , TextInputLayout newPasswordLayout
            , TextInputLayout oldPasswordLayout
    ) {
        // The base is built first. Only then are the eight view fields assigned, each exactly once
        // because they are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.oldPasswordEdit = oldPasswordEdit;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.oldPasswordLayout = oldPasswordLayout;
    }

}
