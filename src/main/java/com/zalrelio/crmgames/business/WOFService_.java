/*
 * Creates a new WOFService on every getInstance_ call and injects its REST caller and API factory
 * from the stored context and optional root fragment. Each constructor stores its arguments before
 * calling init_, so the lookups see them, and rebind swaps the context and injects both fields
 * again.
 */
package com.zalrelio.crmgames.business;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

public final class WOFService_
    extends WOFService
{

    private Context context_;
    private Object rootFragment_;

    private WOFService_(Context context) {
        context_ = context;
        init_();
    }

    public static WOFService_ getInstance_(Context context) {
        return new WOFService_(context);
    }

    private void init_() {
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_, rootFragment_);
        factory = RestApiFactory_.getInstance_(context_);
    }

    /**
     * Only the context changes. The earlier root fragment stays and is passed again to the REST
     * caller lookup.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static WOFService_ getInstance_(Context context, Object rootFragment) {
        return new WOFService_(context, rootFragment);
    }

    private WOFService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
