/*
 * Builds CouponsService objects with their collaborators already set. Each getInstance_ call makes
 * a new object, and either constructor runs init_, which fetches coroutineRestCaller and factory
 * for the given context. rebind swaps the context and runs init_ again.
 */
package com.zalrelio.crm.business.coupons.networking;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class CouponsService_ extends CouponsService {

    private Context context_;
    private Object rootFragment_;

    private CouponsService_(Context context) {
        context_ = context;
        init_();
    }

    private CouponsService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CouponsService_ getInstance_(Context context) {
        return new CouponsService_(context);
    }

    public static CouponsService_ getInstance_(Context context, Object rootFragment) {
        return new CouponsService_(context, rootFragment);
    }

    private void init_() {
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_);
        factory = RestApiFactory_.getInstance_(context_);
    }

    // Both collaborators are fetched again for the new context, replacing the ones built from the
    // old context.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
