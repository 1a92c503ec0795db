/*
 * Creates a new MPayService on every getInstance_ call. It wires the REST caller and API factory
 * from the given context and the optional root fragment.
 */
package com.zalrelio.mpay.networking;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

public final class MPayService_ extends MPayService {

    private Context context_;
    private Object rootFragment_;

    private MPayService_(Context context) {
        context_ = context;
        init_();
    }

    public static MPayService_ getInstance_(Context context) {
        return new MPayService_(context);
    }

    public static MPayService_ getInstance_(Context context, Object rootFragment) {
        return new MPayService_(context, rootFragment);
    }

    private MPayService_(Context context, Object rootFragment) {
        context_ = context;
        // The fragment is stored before init_ runs, so the REST caller receives it.
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_, rootFragment_);
        factory = RestApiFactory_.getInstance_(context_);
    }

    /**
     * Swaps in a new context and fetches both collaborators again with it. The stored root
     * fragment is kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
