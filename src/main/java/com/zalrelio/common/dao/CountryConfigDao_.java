/*
 * Creates a country config DAO whose only wired dependency is the shared store data cache. Each
 * getInstance_ call returns a new DAO, and rebind fetches the cache again for a new context.
 */
package com.zalrelio.common.dao;

import android.content.Context;

import com.zalrelio.common.cache.StoreDataCache_;

public final class CountryConfigDao_
    extends CountryConfigDao
{

    private Context context_;
    private Object rootFragment_;

    private CountryConfigDao_(Context context) {
        context_ = context;
        init_();
    }

    public static CountryConfigDao_ getInstance_(Context context) {
        return new CountryConfigDao_(context);
    }

    private void init_() {
        storeDataCache = StoreDataCache_.getInstance_(context_);
    }

    /**
     * The cache is fetched again after the context changes, although the store data cache factory
     * returns the instance it already holds.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @SuppressWarnings("unused")
    public static CountryConfigDao_ getInstance_(Context context, Object rootFragment) {
        return new CountryConfigDao_(context, rootFragment);
    }

    private CountryConfigDao_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
