package com.zalrelio.zalrelio.login;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;

import zalrelio.com.accountkit.oauth.AuthController_;

/**
 * Fills the bean fields of LoginHelper from the given context. Not a singleton: every call builds a
 * new helper, bound to the context it is given (a fragment passes itself as the root fragment).
 */
public final class LoginHelper_
    extends LoginHelper
{

    private Context context_;
    private Object rootFragment_;

    private LoginHelper_(Context context) {
        context_ = context;
        init_();
    }

    private LoginHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LoginHelper_ getInstance_(Context context) {
        return new LoginHelper_(context);
    }

    public static LoginHelper_ getInstance_(Context context, Object rootFragment) {
        return new LoginHelper_(context, rootFragment);
    }

    private void init_() {
        authController = AuthController_.getInstance_(context_);
        viewManager = ViewManager_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
