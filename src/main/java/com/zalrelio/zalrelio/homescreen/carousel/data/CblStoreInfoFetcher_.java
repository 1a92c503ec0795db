/*
 * Each getInstance_ call builds a new fetcher, not a shared one. Every construction path, and
 * rebind, ends in init_, which takes the persistence manager for the current context_.
 */
package com.zalrelio.zalrelio.homescreen.carousel.data;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblStoreInfoFetcher_
    extends CblStoreInfoFetcher
{

    private Context context_;
    /**
     * Set only by the two-argument factory; null otherwise.
     */
    private Object rootFragment_;

    private CblStoreInfoFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblStoreInfoFetcher_ getInstance_(Context context) {
        return new CblStoreInfoFetcher_(context);
    }

    /**
     * Swaps the context and re-runs init_ so the persistence manager matches the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblStoreInfoFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblStoreInfoFetcher_(context, rootFragment);
    }

    private CblStoreInfoFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
