/*
 * Subclass of LoyaltyCustomerDeleteWorker that fills in its REST caller and account data from the
 * stored context. Each constructor and rebind update the context before init_ runs, so both
 * dependencies are recreated from it.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;

import rest.RestCallerFactory;

public final class LoyaltyCustomerDeleteWorker_ extends LoyaltyCustomerDeleteWorker {

    private Context context_;

    private Object rootFragment_;

    private LoyaltyCustomerDeleteWorker_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerDeleteWorker_ getInstance_(Context context) {
        return new LoyaltyCustomerDeleteWorker_(context);
    }

    private void init_() {
        mRestCaller = RestCallerFactory.getInstance(context_, rootFragment_);
        // Account data is built from the context alone; the root object is passed only to the REST
        // caller factory.
        mAccountData = AccountData_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerDeleteWorker_ getInstance_(Context context, Object root) {
        return new LoyaltyCustomerDeleteWorker_(context, root);
    }

    private LoyaltyCustomerDeleteWorker_(Context context, Object root) {
        context_ = context;
        rootFragment_ = root;
        init_();
    }

}
