/*
 * Builds a new AuthBearerController on every getInstance_ call. The constructor and rebind set
 * context_ first and then run init_, which fetches the auth controller and the remote logger for
 * that context.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger_;
import zalrelio.com.accountkit.oauth.AuthControllerFactory;

public final class AuthBearerController_
    extends AuthBearerController
{

    private Context context_;
    private Object rootFragment_;

    private AuthBearerController_(Context context) {
        context_ = context;
        init_();
    }

    public static AuthBearerController_ getInstance_(Context context) {
        return new AuthBearerController_(context);
    }

    /**
     * Runs init_ again, which replaces both collaborators with ones for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static AuthBearerController_ getInstance_(Context context, Object rootFragment) {
        return new AuthBearerController_(context, rootFragment);
    }

    private AuthBearerController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        authController = AuthControllerFactory.getAuthController(context_);
        remoteLogger = RemoteLogger_.getInstance_(context_);
    }

}
