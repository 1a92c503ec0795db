/*
 * Creates a loyalty card service and gives it a coroutine REST caller and a loyalty API factory.
 * Both come from the context and root fragment stored on this instance. Every getInstance_ call
 * builds a fresh service.
 */
package com.zalrelio.crm.business.cardmerge.networking;

import android.content.Context;

import com.zalrelio.crm.infrastructure.rest.LoyaltyAPIFactory_;
import com.zalrelio.network.rest.CoroutineRestCaller_;

public final class LoyaltyCardService_
    extends LoyaltyCardService
{

    private Context context_;
    private Object rootFragment_;

    private LoyaltyCardService_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyCardService_ getInstance_(Context context) {
        return new LoyaltyCardService_(context);
    }

    private void init_() {
        // Both factories receive rootFragment_, which is null for services made by the
        // one-argument getInstance_ and for any later rebind of them.
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_, rootFragment_);
        loyaltyAPIFactory = LoyaltyAPIFactory_.getInstance_(context_, rootFragment_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @SuppressWarnings("unused")
    public static LoyaltyCardService_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyCardService_(context, rootFragment);
    }

    /**
     * The fragment is assigned before init_, so the REST caller and API factory are created with
     * it.
     */
    private LoyaltyCardService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
