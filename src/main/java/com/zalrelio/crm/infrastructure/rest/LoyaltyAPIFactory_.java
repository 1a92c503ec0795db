/*
 * Builds a LoyaltyAPIFactory and fills in its loyaltyRetrofitFactory at construction, passing on
 * the context and optional root fragment. Each getInstance_ call returns a new instance, and
 * rebind swaps the context and repeats the wiring.
 */
package com.zalrelio.crm.infrastructure.rest;

import android.content.Context;

public final class LoyaltyAPIFactory_
    extends LoyaltyAPIFactory
{


    private Context context_;
    private Object rootFragment_;

    private LoyaltyAPIFactory_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyAPIFactory_ getInstance_(Context context) {
        return new LoyaltyAPIFactory_(context);
    }

    private void init_() {
        // The root fragment stays null when the one-argument factory is used; it is passed down
        // the chain unchanged.
        loyaltyRetrofitFactory = LoyaltyRetrofitFactory_.getInstance_(context_, rootFragment_);
    }

    /**
     * Replaces only the context; rootFragment_ keeps its earlier value, and the retrofit factory
     * is replaced by a new instance.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyAPIFactory_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyAPIFactory_(context, rootFragment);
    }

    private LoyaltyAPIFactory_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
