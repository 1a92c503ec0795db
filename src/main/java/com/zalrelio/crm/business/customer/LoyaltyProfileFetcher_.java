/*
 * Subclass of LoyaltyProfileFetcher that gets its REST caller from RestCallerFactory, using the
 * stored context and an optional root object. Every constructor and rebind store the context first
 * and then call init_, so the caller is rebuilt from the current values.
 */
package com.zalrelio.crm.business.customer;

import android.content.Context;

import rest.RestCallerFactory;

public final class LoyaltyProfileFetcher_
        extends LoyaltyProfileFetcher {

    private Context context_;

    private Object rootFragment_;

    private LoyaltyProfileFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyProfileFetcher_ getInstance_(Context context) {
        return new LoyaltyProfileFetcher_(context);
    }

    private void init_() {
        // rootFragment_ is null here when the one-argument constructor was used; rebind keeps
        // whatever root was given at construction.
        mRestCaller = RestCallerFactory.getInstance(context_, rootFragment_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyProfileFetcher_ getInstance_(Context context, Object root) {
        return new LoyaltyProfileFetcher_(context, root);
    }

    private LoyaltyProfileFetcher_(Context context, Object root) {
        context_ = context;
        rootFragment_ = root;
        init_();
    }

}
