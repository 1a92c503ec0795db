/*
 * Creates a BarcodeBitmapGenerator for a context, optionally with a root fragment object; both are
 * only stored, since init_ sets nothing.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

/**
 * Generated subclass; each getInstance_ call creates a new, unshared instance.
 */
public final class BarcodeBitmapGenerator_ extends BarcodeBitmapGenerator {

    private Context context_;
    private Object rootFragment_;

    private BarcodeBitmapGenerator_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new instance on every call, which is harmless because the generator keeps no
     * fields of its own.
     */
    public static BarcodeBitmapGenerator_ getInstance_(Context context) {
        return new BarcodeBitmapGenerator_(context);
    }

    public static BarcodeBitmapGenerator_ getInstance_(Context context, Object rootFragment) {
        return new BarcodeBitmapGenerator_(context, rootFragment);
    }

    private BarcodeBitmapGenerator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Replaces the stored context and reruns init_; rootFragment_ keeps its value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
