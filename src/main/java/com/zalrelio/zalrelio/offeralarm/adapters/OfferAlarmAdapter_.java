/*
 * Builds an offer alarm adapter tied to one context: the private constructor stores the context
 * and root fragment, then init_ fills the inherited snackbar manager, context and view manager
 * fields from that stored context.
 */
package com.zalrelio.zalrelio.offeralarm.adapters;

import android.content.Context;

import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

/**
 * Subclass that wires the adapter's context and beans; each getInstance_ call returns a new
 * adapter.
 */
public final class OfferAlarmAdapter_ extends OfferAlarmAdapter {

    private Context context_;
    private Object rootFragment_;

    private OfferAlarmAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        // init_ runs after both fields are set, because it reads context_ to fetch the beans.
        init_();
    }

    public static OfferAlarmAdapter_ getInstance_(Context context, Object rootFragment) {
        return new OfferAlarmAdapter_(context, rootFragment);
    }

    private void init_() {
        snackbarManager = KSnackbarManager_.getInstance_(context_);
        context = context_;
        viewManager = ViewManager_.getInstance_(context_);
    }
}
