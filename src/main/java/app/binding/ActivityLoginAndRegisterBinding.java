/*
 * Abstract base for the screen that flips between login and register. The constructor stores the
 * flip view and both nested form bindings as public final fields. Each form binding's own fields
 * give access to that form's views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * The login and register forms are included layouts on the two faces of flipView.
 */
public abstract class ActivityLoginAndRegisterBinding extends ViewDataBinding {
    public final EasyFlipView flipView;
    /**
     * A binding for the included login layout, not a View.
     */
    public final ActivityLoginBinding loginForm;
    public final ActivityRegisterBinding registerForm;

    protected ActivityLoginAndRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EasyFlipView flipView
        , ActivityLoginBinding loginForm
        , ActivityRegisterBinding registerForm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipView = flipView;
        this.loginForm = loginForm;
        // Each include is contained, so its rebind requests go to this binding.
        setContainedBinding(this.loginForm);
        this.registerForm = registerForm;
        setContainedBinding(this.registerForm);
    }




}
