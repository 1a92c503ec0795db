/*
 * Creates a BrightnessManager for a context, optionally with a root fragment object; init_ sets
 * nothing. The saved brightness values live in each instance, so restore must be called on the
 * same instance that raised the brightness.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

/**
 * Generated subclass; each getInstance_ call creates a new, unshared instance.
 */
public final class BrightnessManager_ extends BrightnessManager {

    private Context context_;
    private Object rootFragment_;

    private BrightnessManager_(Context context) {
        context_ = context;
        init_();
    }

    public static BrightnessManager_ getInstance_(Context context) {
        return new BrightnessManager_(context);
    }

    public static BrightnessManager_ getInstance_(Context context, Object rootFragment) {
        return new BrightnessManager_(context, rootFragment);
    }

    private BrightnessManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Only the stored context changes; saved brightness values stay.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
