/*
 * Subclass of MPayStatusHelper that fills its featuresManager and authController fields from one
 * Context. Each getInstance_ overload builds a new helper, and rebind swaps in a new context and
 * refills both fields.
 */
package com.zalrelio.mpay;

import android.content.Context;

import com.zalrelio.common.featureflags.FeaturesManager_;

import zalrelio.com.accountkit.oauth.AuthController_;

public final class MPayStatusHelper_ extends MPayStatusHelper {
    private Context context_;
    private Object rootFragment_;

    private MPayStatusHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayStatusHelper_ getInstance_(Context context) {
        return new MPayStatusHelper_(context);
    }

    public static MPayStatusHelper_ getInstance_(Context context, Object rootFragment) {
        return new MPayStatusHelper_(context, rootFragment);
    }

    private MPayStatusHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Both dependencies come from context_, so it must be set first, as every constructor and
     * rebind do.
     */
    private void init_() {
        featuresManager = FeaturesManager_.getInstance_(context_);
        authController = AuthController_.getInstance_(context_);
    }

    /**
     * Replaces the context and reruns init_ so both fields follow it; rootFragment_ keeps its
     * value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
