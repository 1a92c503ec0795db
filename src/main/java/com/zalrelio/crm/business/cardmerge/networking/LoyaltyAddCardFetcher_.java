/*
 * Concrete subclass that supplies the fetcher's dependencies. Each getInstance_ call builds a new
 * object whose init_ fills the rest caller, account data, store cache and context from the given
 * Context, optionally with a root fragment.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import zalrelio.com.business.data.acount.AccountData_;
import zalrelio.com.business.data.cache.StoreDataCache_;
import zalrelio.com.business.rest.RestCallerFactory;

public final class LoyaltyAddCardFetcher_ extends LoyaltyAddCardFetcher {
    private Context context_;
    private Object rootFragment_;

    private LoyaltyAddCardFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyAddCardFetcher_ getInstance_(Context context) {
        return new LoyaltyAddCardFetcher_(context);
    }

    /**
     * rebind runs this again, so a new context replaces every dependency; rootFragment_ keeps its
     * constructor value and stays null when the one-argument factory was used.
     */
    private void init_() {
        mRestCaller = RestCallerFactory.create(context_, rootFragment_);
        mAccountData = AccountData_.getInstance_(context_);
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyAddCardFetcher_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyAddCardFetcher_(context, rootFragment);
    }

    private LoyaltyAddCardFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }
}
