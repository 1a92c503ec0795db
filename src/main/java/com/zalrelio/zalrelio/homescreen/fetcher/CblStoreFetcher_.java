/*
 * Every getInstance_ call returns a new object. Both constructors and rebind store a context and
 * then call init_, which loads the persistence manager for that context.
 */
package com.zalrelio.zalrelio.homescreen.fetcher;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblStoreFetcher_
    extends CblStoreFetcher
{

    private Context context_;
    /**
     * Filled only through the factory that takes a root fragment; null otherwise.
     */
    private Object rootFragment_;

    private CblStoreFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblStoreFetcher_ getInstance_(Context context) {
        return new CblStoreFetcher_(context);
    }

    /**
     * Re-runs init_ after changing context_, keeping the persistence manager tied to the new
     * context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblStoreFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblStoreFetcher_(context, rootFragment);
    }

    private CblStoreFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
