/*
 * Holds the single CouponWallet instance, created on the first getInstance_ call with the
 * application context. init_ sets the coupon fetcher, persistence manager and remote logger and
 * only then calls the wallet's own init, so init runs with all three in place.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponWallet_
    extends CouponWallet
{

    private static CouponWallet_ INSTANCE_;
    private Context context_;
    private Object rootFragment_;

    private CouponWallet_(Context context) {
        context_ = context;
    }

    public static CouponWallet_ getInstance_(Context context) {
        if (INSTANCE_ == null) {
            // The active view-change notifier is detached while the wallet is built and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            INSTANCE_ = new CouponWallet_(context.getApplicationContext());
            INSTANCE_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return INSTANCE_;
    }

    private CouponWallet_(Context context, Object rootFragment) {
        rootFragment_ = rootFragment;
        context_ = context;
    }

    private void init_() {
        // CouponCblFetcher_ builds a new instance on every getInstance_ call, so the wallet gets
        // its own fetcher. rootFragment_ is null here.
        fetcher = CouponCblFetcher_.getInstance_(context_, rootFragment_);
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        logger = RemoteLogger_.getInstance_(context_);
        init();
    }

}
