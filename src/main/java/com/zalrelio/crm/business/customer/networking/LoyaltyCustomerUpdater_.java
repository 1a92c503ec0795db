/*
 * Subclass of LoyaltyCustomerUpdater that wires its REST caller, account data, persister, business
 * facade and root context from the stored context and optional root object. Constructors and
 * rebind set context_ before init_, which reassigns every dependency. The root object is passed
 * only to the REST caller and persister factories.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister_;

import facade.BusinessFacadeProvider;

import rest.RestCallerFactory;

public final class LoyaltyCustomerUpdater_ extends LoyaltyCustomerUpdater {

    private Context context_;

    private Object rootFragment_;

    private LoyaltyCustomerUpdater_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerUpdater_ getInstance_(Context context) {
        return new LoyaltyCustomerUpdater_(context);
    }

    private void init_() {
        mRestCaller = RestCallerFactory.getInstance(context_, rootFragment_);
        mAccountData = AccountData_.getInstance_(context_);
        mLoyaltyCustomerPersister = LoyaltyCustomerPersister_.getInstance_(context_, rootFragment_);
        mBusinessFacade = BusinessFacadeProvider.getInstance(context_);
        // mContext is the context the public doWork hands to the base worker, so it follows
        // rebind.
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerUpdater_ getInstance_(Context context, Object root) {
        return new LoyaltyCustomerUpdater_(context, root);
    }

    private LoyaltyCustomerUpdater_(Context context, Object root) {
        context_ = context;
        rootFragment_ = root;
        init_();
    }

}
