/*
 * Holds the single CouponCache instance, built on the first getInstance_ call with the application
 * context. Later calls return that instance whatever context they pass.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponCache_
    extends CouponCache
{

    private static CouponCache_ INSTANCE_;
    private Context context_;
    private Object rootFragment_;

    private CouponCache_(Context context) {
        context_ = context;
    }

    public static CouponCache_ getInstance_(Context context) {
        if (INSTANCE_ == null) {
            // The active view-change notifier is removed during construction and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            INSTANCE_ = new CouponCache_(context.getApplicationContext());
            INSTANCE_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return INSTANCE_;
    }

    private CouponCache_(Context context, Object rootFragment) {
        rootFragment_ = rootFragment;
        context_ = context;
    }

    private void init_() {
    }

}
