/*
 * Creates LoyaltyInfoService objects whose coroutineRestCaller and factory come from a Context and
 * optional root fragment, and can rebuild them for a new Context.
 */
package com.zalrelio.crm.business.loyaltyinfo.service;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

public final class LoyaltyInfoService_
    extends LoyaltyInfoService
{

    private Context context_;
    /**
     * Null when built by the one-argument getInstance_, and passed on to CoroutineRestCaller_ as
     * is.
     */
    private Object rootFragment_;

    private LoyaltyInfoService_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call makes a new object.
     */
    public static LoyaltyInfoService_ getInstance_(Context context) {
        return new LoyaltyInfoService_(context);
    }

    public static LoyaltyInfoService_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyInfoService_(context, rootFragment);
    }

    private LoyaltyInfoService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_, rootFragment_);
        factory = RestApiFactory_.getInstance_(context_);
    }

    /**
     * Keeps rootFragment_ but replaces both collaborators with ones bound to the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
