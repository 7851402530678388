package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * Field names follow the parameters: registerBinding holds a ActivityLoginBinding and loginBinding holds a
 * ActivityRegisterBinding.
 */
public abstract class ActivityLoginAndRegisterBinding extends ViewDataBinding {
    public final EasyFlipView flipView;
    public final ActivityLoginBinding registerBinding;
    public final ActivityRegisterBinding loginBinding;

    protected ActivityLoginAndRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EasyFlipView flipView
        , ActivityLoginBinding register
        , ActivityRegisterBinding login
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipView = flipView;
        this.registerBinding = register;
        // Each include is contained, so its rebind requests go to this binding.
        setContainedBinding(this.registerBinding);
        this.loginBinding = login;
        setContainedBinding(this.loginBinding);
    }




}
