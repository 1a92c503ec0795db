/*
 * Creates ShareIntentController objects and fills in their snackbar, view, auth, loading-animation
 * and logging helpers from a context. Each helper comes from its own getInstance_ call with that
 * context.
 */
package com.zalrelio.zalrelio.shoppinglist;

import android.content.Context;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.util.logging.RemoteLogger_;

import zalrelio.com.accountkit.oauth.AuthController_;

/**
 * Generated factory; each getInstance_ returns a new instance bound to the given context.
 */
public final class ShareIntentController_ extends ShareIntentController {

    private Context context_;
    private Object rootFragment_;

    private ShareIntentController_(Context context) {
        context_ = context;
        init_();
    }

    private ShareIntentController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ShareIntentController_ getInstance_(Context context) {
        return new ShareIntentController_(context);
    }

    public static ShareIntentController_ getInstance_(Context context, Object rootFragment) {
        return new ShareIntentController_(context, rootFragment);
    }

    /**
     * This must run after context_ is set, because the inherited context and every helper are
     * taken from it.
     */
    private void init_() {
        this.context = context_;
        this.snackBarManager = KSnackbarManager_.getInstance_(context_);
        this.viewManager = ViewManager_.getInstance_(context_);
        this.authController = AuthController_.getInstance_(context_);
        this.loadingAnimation = KLLoadingAnimation_.getInstance_(context_);
        this.remoteLogger = RemoteLogger_.getInstance_(context_);
    }

    /**
     * This swaps in the new context and reruns init_. Every helper field is then replaced with one
     * obtained for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
