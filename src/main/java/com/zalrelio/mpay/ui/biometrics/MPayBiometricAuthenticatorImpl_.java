/*
 * Extends the biometric authenticator and fills its two collaborator fields, the PIN cryptography
 * helper and the features manager, from a context and an optional root fragment. Each getInstance_
 * call builds a new object and runs init_ before returning it, so the fields are always set once a
 * caller has the instance.
 */
package com.zalrelio.mpay.ui.biometrics;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.mpay.data.cryptography.MPayPinCryptographyHelper_;

public final class MPayBiometricAuthenticatorImpl_
    extends MPayBiometricAuthenticatorImpl
{

    private Context context_;
    private Object rootFragment_;

    private MPayBiometricAuthenticatorImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayBiometricAuthenticatorImpl_ getInstance_(Context context) {
        return new MPayBiometricAuthenticatorImpl_(context);
    }

    public static MPayBiometricAuthenticatorImpl_ getInstance_(Context context, Object rootFragment) {
        return new MPayBiometricAuthenticatorImpl_(context, rootFragment);
    }

    private MPayBiometricAuthenticatorImpl_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // The root fragment is handed on to the cryptography helper. With the one-argument factory
        // it stays null.
        mPayPinCryptographyHelper = MPayPinCryptographyHelper_.getInstance_(context_, rootFragment_);
        featuresManager = FeaturesManager_.getInstance_(context_);
    }

    /**
     * Swaps in the new context and runs init_ again, so both helpers are fetched again for that
     * context while rootFragment_ keeps its earlier value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
