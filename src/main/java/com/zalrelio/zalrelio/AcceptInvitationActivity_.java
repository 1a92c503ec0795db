package com.zalrelio.zalrelio;

import android.os.Bundle;

import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import zalrelio.com.accountkit.oauth.AuthController_;

/**
 * The AndroidAnnotations subclass of AcceptInvitationActivity (the one the manifest names): fills its bean fields
 * before onCreate. Hilt injects it through AcceptInvitationActivity__GeneratedInjector (Hilt_AcceptInvitationActivity_).
 */
public final class AcceptInvitationActivity_ extends Hilt_AcceptInvitationActivity_ {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(this);
        snackbarManager = KSnackbarManager_.getInstance_(this);
        authController = AuthController_.getInstance_(this);
    }
}
