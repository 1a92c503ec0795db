/*
 * Each getInstance_ call builds a new CouponsKeeper subclass and hands its Context to the parent
 * through setContext in init_; rebind does the same with a new context.
 */
package com.zalrelio.crm.ui.coupon.helper;

import android.content.Context;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponsKeeper_ extends CouponsKeeper {

    private Context context_;
    private Object rootFragment_;

    private CouponsKeeper_(Context context) {
        context_ = context;
        init_();
    }

    private CouponsKeeper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CouponsKeeper_ getInstance_(Context context) {
        return new CouponsKeeper_(context);
    }

    // Works like the one-argument form but also stores rootFragment; setContext still receives
    // only the context.
    public static CouponsKeeper_ getInstance_(Context context, Object rootFragment) {
        return new CouponsKeeper_(context, rootFragment);
    }

    // Called from both constructors and from rebind, so setContext always gets the most recently
    // stored context.
    private void init_() {
        setContext(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
