/*
 * Creates a new CblCountryConfigFetcher_ for each getInstance_ call. In init_ it points the
 * inherited cblPersistenceManager at the CblPersistenceManager_ singleton, so separate fetcher
 * objects share one persistence manager.
 */
package com.zalrelio.common.cbl.persistence.countryconfig;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblCountryConfigFetcher_
    extends CblCountryConfigFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblCountryConfigFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblCountryConfigFetcher_ getInstance_(Context context) {
        return new CblCountryConfigFetcher_(context);
    }

    /**
     * Reruns init_. Because CblPersistenceManager_ is created only once, the same manager is
     * assigned again whatever context is passed.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblCountryConfigFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblCountryConfigFetcher_(context, rootFragment);
    }

    private CblCountryConfigFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
