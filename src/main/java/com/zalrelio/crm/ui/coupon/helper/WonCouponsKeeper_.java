/*
 * Builds a WonCouponsKeeper that stores a context and an optional root fragment. Its init_
 * resolves nothing, so building the keeper and calling rebind only update the stored fields.
 */
package com.zalrelio.crm.ui.coupon.helper;

import android.content.Context;

public final class WonCouponsKeeper_
    extends WonCouponsKeeper
{

    private Context context_;
    private Object rootFragment_;

    private WonCouponsKeeper_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new keeper on every call; nothing is cached.
     */
    public static WonCouponsKeeper_ getInstance_(Context context) {
        return new WonCouponsKeeper_(context);
    }

    private void init_() {
    }

    /**
     * Only context_ changes, because init_ does no work.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static WonCouponsKeeper_ getInstance_(Context context, Object rootFragment) {
        return new WonCouponsKeeper_(context, rootFragment);
    }

    private WonCouponsKeeper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
