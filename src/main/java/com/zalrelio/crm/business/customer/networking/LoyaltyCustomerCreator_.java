/*
 * Subclass of LoyaltyCustomerCreator that wires its REST caller, persister and root context from
 * the stored context and optional root object. Constructors and rebind set context_ before calling
 * init_, which rebuilds all three. rebind keeps the root object from construction.
 */
package com.zalrelio.crm.business.customer.networking;

import android.content.Context;

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister_;

import rest.RestCallerFactory;

public final class LoyaltyCustomerCreator_
        extends LoyaltyCustomerCreator {

    private Context context_;

    private Object rootFragment_;

    private LoyaltyCustomerCreator_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerCreator_ getInstance_(Context context) {
        return new LoyaltyCustomerCreator_(context);
    }

    private void init_() {
        mRestCaller = RestCallerFactory.getInstance(context_, rootFragment_);
        mLoyaltyCustomerPersister = LoyaltyCustomerPersister_.getInstance_(context_, rootFragment_);
        // mContext is what create passes to doWork, so it follows rebind.
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCustomerCreator_ getInstance_(Context context, Object root) {
        return new LoyaltyCustomerCreator_(context, root);
    }

    private LoyaltyCustomerCreator_(Context context, Object root) {
        context_ = context;
        rootFragment_ = root;
        init_();
    }

}
