/*
 * Builds LoyaltyCardService objects, a new one on every getInstance_ call, and fills in their
 * coroutineRestCaller and factory from the given context. The optional rootFragment is passed on
 * only to the rest caller.
 */
package com.zalrelio.crm.business.cardmerge.networking.service;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyCardService_ extends LoyaltyCardService {

    private Context context_;
    private Object rootFragment_;

    private LoyaltyCardService_(Context context) {
        context_ = context;
        init_();
    }

    private LoyaltyCardService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LoyaltyCardService_ getInstance_(Context context) {
        return new LoyaltyCardService_(context);
    }

    public static LoyaltyCardService_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyCardService_(context, rootFragment);
    }

    // The rest caller gets rootFragment_, which stays null when the one-argument constructor was
    // used. The factory sees only the context.
    private void init_() {
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_, rootFragment_);
        factory = RestApiFactory_.getInstance_(context_);
    }

    // Swaps in the new context and rebuilds both dependencies from it. rootFragment_ keeps its
    // earlier value.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
