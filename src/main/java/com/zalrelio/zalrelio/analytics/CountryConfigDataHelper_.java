/*
 * Builds CountryConfigDataHelper instances and fills their inherited storeDataCache and
 * countryConfigDao fields from the getInstance_ factories of those types. Each constructor stores
 * the context, plus an optional root fragment object, before calling init_, because init_ reads
 * both fields. rebind swaps in a new context and fetches both dependencies again.
 */
package com.zalrelio.zalrelio.analytics;

import android.content.Context;

import com.zalrelio.common.cache.StoreDataCache_;
import com.zalrelio.common.dao.CountryConfigDao_;

public final class CountryConfigDataHelper_
    extends CountryConfigDataHelper
{

    private Context context_;
    private Object rootFragment_;

    private CountryConfigDataHelper_(Context context) {
        super();
        context_ = context;
        init_();
    }

    private CountryConfigDataHelper_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CountryConfigDataHelper_ getInstance_(Context context) {
        return new CountryConfigDataHelper_(context);
    }

    public static CountryConfigDataHelper_ getInstance_(Context context, Object rootFragment) {
        return new CountryConfigDataHelper_(context, rootFragment);
    }

    private void init_() {
        // The store data cache is requested with the context alone.
        storeDataCache = StoreDataCache_.getInstance_(context_);
        // rootFragment_ is passed through and is null when the one-argument factory built this
        // helper.
        countryConfigDao = CountryConfigDao_.getInstance_(context_, rootFragment_);
    }

    /**
     * Reruns init_, so both inherited dependencies are fetched again against the new context while
     * the earlier root fragment stays.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
