/*
 * Supplies LoyaltyRetrofitFactory with an HTTP client factory and the core config, creating both
 * in init_ from the stored context. It sits between LoyaltyAPIFactory_ and
 * LoyaltyHttpClientFactory_ and forwards the root fragment down that chain.
 */
package com.zalrelio.crm.infrastructure.rest;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;

public final class LoyaltyRetrofitFactory_
    extends LoyaltyRetrofitFactory
{


    private Context context_;
    private Object rootFragment_;

    private LoyaltyRetrofitFactory_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyRetrofitFactory_ getInstance_(Context context) {
        return new LoyaltyRetrofitFactory_(context);
    }

    private void init_() {
        // A new LoyaltyHttpClientFactory_ is made on each init_, so rebind also rebuilds all HTTP
        // client wiring beneath it.
        loyaltyHttpClientFactory = LoyaltyHttpClientFactory_.getInstance_(context_, rootFragment_);
        coreConfig = CoreConfig_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyRetrofitFactory_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyRetrofitFactory_(context, rootFragment);
    }

    private LoyaltyRetrofitFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
