/*
 * Wires LoyaltyRemoveCardFetcher by hand. Every getInstance_ call creates a separate fetcher and
 * sets its rest caller, account data and context. rebind points the fetcher at another context and
 * redoes that wiring.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;

import network.RestCallerFactory;

public final class LoyaltyRemoveCardFetcher_
    extends LoyaltyRemoveCardFetcher
{

    private Context context_;
    private Object rootFragment_;

    private LoyaltyRemoveCardFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyRemoveCardFetcher_ getInstance_(Context context) {
        return new LoyaltyRemoveCardFetcher_(context);
    }

    private void init_() {
        // The rest caller comes from the factory with rootFragment_, which stays null when the
        // one-argument constructor is used.
        mRestCaller = RestCallerFactory.getInstance(context_, rootFragment_);
        mAccountData = AccountData_.getInstance_(context_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyRemoveCardFetcher_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyRemoveCardFetcher_(context, rootFragment);
    }

    private LoyaltyRemoveCardFetcher_(Context context, Object rootFragment) {
        rootFragment_ = rootFragment;
        context_ = context;
        init_();
    }

}
