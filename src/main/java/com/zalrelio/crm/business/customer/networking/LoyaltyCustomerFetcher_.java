/*
 * Subclass of LoyaltyCustomerFetcher that assigns its six dependencies from the stored context and
 * optional root object. Constructors and rebind set context_ and then call init_, which replaces
 * every dependency. A rebind therefore moves all of them to the new context while keeping the root
 * object given at construction.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister_;

import facade.BusinessFacadeProvider;

import push.PushManagerFactory;

import rest.RestCallerFactory;

import auth.AuthControllerFactory;

public final class LoyaltyCustomerFetcher_ extends LoyaltyCustomerFetcher {

    private Context context_;

    private Object rootFragment_;

    private LoyaltyCustomerFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerFetcher_ getInstance_(Context context) {
        return new LoyaltyCustomerFetcher_(context);
    }

    /**
     * Only the REST caller, persister and push manager factories receive the root object; the
     * others are built from the context alone.
     */
    private void init_() {
        mRestCaller = RestCallerFactory.getInstance(context_, rootFragment_);
        mAccountData = AccountData_.getInstance_(context_);
        mBusinessFacade = BusinessFacadeProvider.getInstance(context_);
        mLoyaltyCustomerPersister = LoyaltyCustomerPersister_.getInstance_(context_, rootFragment_);
        mCampaignClassicPushManager = PushManagerFactory.getInstance(context_, rootFragment_);
        mAuthController = AuthControllerFactory.getInstance(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerFetcher_ getInstance_(Context context, Object root) {
        return new LoyaltyCustomerFetcher_(context, root);
    }

    private LoyaltyCustomerFetcher_(Context context, Object root) {
        context_ = context;
        rootFragment_ = root;
        init_();
    }

}
