/*
 * Builds a new MPayAuthenticator on each getInstance_ call and injects its persistence, biometric,
 * navigation, PIN validation and feature flag collaborators. The context and optional root
 * fragment set in the constructor decide which instances init_ obtains, and rebind repeats that
 * lookup for a new context.
 */
package com.zalrelio.mpay.ui;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.mpay.data.MPayPersistenceManager_;
import com.zalrelio.mpay.ui.biometrics.MPayBiometricAuthenticatorImpl_;
import com.zalrelio.mpay.ui.pin.MPayPinValidationViewModel_;
import com.zalrelio.uicore.navigation.ViewManager_;

public final class MPayAuthenticatorImpl_ extends MPayAuthenticatorImpl {

    private Context context_;
    private Object rootFragment_;

    private MPayAuthenticatorImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayAuthenticatorImpl_ getInstance_(Context context) {
        return new MPayAuthenticatorImpl_(context);
    }

    public static MPayAuthenticatorImpl_ getInstance_(Context context, Object rootFragment) {
        return new MPayAuthenticatorImpl_(context, rootFragment);
    }

    private MPayAuthenticatorImpl_(Context context, Object rootFragment) {
        context_ = context;
        // Set before init_ so the fragment-scoped collaborators are looked up with it.
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * The persistence manager, biometric authenticator and PIN view model receive the root
     * fragment. The view manager and features manager are looked up by context alone.
     */
    private void init_() {
        persistenceManager = MPayPersistenceManager_.getInstance_(context_, rootFragment_);
        mPayBiometricAuthenticator = MPayBiometricAuthenticatorImpl_.getInstance_(context_, rootFragment_);
        viewManager = ViewManager_.getInstance_(context_);
        mPayPinValidationViewModel = MPayPinValidationViewModel_.getInstance_(context_, rootFragment_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
