package com.zalrelio.zalrelio.storefinder.main.adapters;

import android.content.Context;

/**
 * Subclass that hands the adapter its context; each getInstance_ call returns a new adapter.
 */
public final class StoreHistoryAdapter_ extends StoreHistoryAdapter {

    private Context context_;
    private Object rootFragment_;

    private StoreHistoryAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static StoreHistoryAdapter_ getInstance_(Context context, Object rootFragment) {
        return new StoreHistoryAdapter_(context, rootFragment);
    }

    private void init_() {
        setContext(context_);
    }
}
