/*
 * Holds the single CouponManager instance, built on the first getInstance_ call with the
 * application context. init_ sets every dependency and calls afterInject last, so the queue exists
 * before its optimiser and callback are set.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;

import org.androidannotations.api.view.OnViewChangedNotifier;

import network.RestCallerFactory;

public final class CouponManager_
    extends CouponManager
{

    private static CouponManager_ INSTANCE_;
    private Context context_;
    private Object rootFragment_;

    private CouponManager_(Context context) {
        context_ = context;
    }

    public static CouponManager_ getInstance_(Context context) {
        if (INSTANCE_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            INSTANCE_ = new CouponManager_(context.getApplicationContext());
            INSTANCE_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return INSTANCE_;
    }

    private void init_() {
        // rootFragment_ is null for the singleton, so the queue, rest caller and error handler get
        // no fragment.
        mQueue = KQueue_.getInstance_(context_, rootFragment_);
        mRestCaller = RestCallerFactory.getInstance(context_, rootFragment_);
        mCouponErrorHandler = CouponErrorHandler_.getInstance_(context_, rootFragment_);
        // The cache and wallet are themselves singletons, so this manager shares them with every
        // other user of those classes.
        mCache = CouponCache_.getInstance_(context_);
        mWallet = CouponWallet_.getInstance_(context_);
        mAccountData = AccountData_.getInstance_(context_);
        mContext = context_;
        afterInject();
    }

    private CouponManager_(Context context, Object rootFragment) {
        rootFragment_ = rootFragment;
        context_ = context;
    }

}
