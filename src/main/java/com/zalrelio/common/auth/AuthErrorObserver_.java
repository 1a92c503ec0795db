/*
 * Keeps one process-wide AuthErrorObserver, created on the first call with the application
 * context. init_ sets the auth controller and then calls afterInject.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuthErrorObserver_
    extends AuthErrorObserver
{

    private static AuthErrorObserver_ instance_;
    private Context context_;
    private Object rootFragment_;

    private AuthErrorObserver_(Context context) {
        context_ = context;
    }

    public static AuthErrorObserver_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is detached while the instance is built and afterInject runs, then
            // restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AuthErrorObserver_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        authController = AuthControllerFactory.getAuthController(context_);
        // Runs last, so afterInject already sees authController set.
        afterInject();
    }

    @SuppressWarnings("unused")
    private AuthErrorObserver_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
