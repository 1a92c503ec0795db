/*
 * Wires a StoreAdapter at construction: the private constructor stores the context and calls
 * init_. init_ sets the inflater, the context, and the settings and store-cache beans, all
 * resolved from that one context.
 */
package com.zalrelio.zalrelio.storefinder.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

/**
 * Subclass that wires the adapter's context, inflater and beans; each getInstance_ call returns a
 * new adapter.
 */
public final class StoreAdapter_ extends StoreAdapter {

    private Context context_;
    private Object rootFragment_;

    private StoreAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static StoreAdapter_ getInstance_(Context context, Object rootFragment) {
        return new StoreAdapter_(context, rootFragment);
    }

    /**
     * Called only from the constructor, so every dependency is set before getInstance_ returns.
     */
    private void init_() {
        setLayoutInflater((LayoutInflater) context_.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setContext(context_);
        setSettingsPersister(SettingsPersister_.getInstance_(context_));
        setStoreDataCache(StoreDataCache_.getInstance_(context_));
    }
}
