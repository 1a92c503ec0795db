/*
 * Creates a fresh CouponErrorHandler on every getInstance_ call and gives it the context plus a
 * snackbar callback provider. rebind can swap in a new context later.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponErrorHandler_ extends CouponErrorHandler {

    private Context context_;
    private Object rootFragment_;

    private CouponErrorHandler_(Context context) {
        context_ = context;
        init_();
    }

    private CouponErrorHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CouponErrorHandler_ getInstance_(Context context) {
        return new CouponErrorHandler_(context);
    }

    public static CouponErrorHandler_ getInstance_(Context context, Object rootFragment) {
        return new CouponErrorHandler_(context, rootFragment);
    }

    // mContext mirrors context_, so rebind updates both the handler's context and its snackbar
    // provider lookup.
    private void init_() {
        mContext = context_;
        mUiSnackBarCallbackProvider = UiSnackBarCallbackProvider_.getInstance_(context_);
    }

    // Unlike the singleton classes, this object can be pointed at a new context after it is
    // created.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
