/*
 * Creates a new CblOfferCycleFetcher_ for each getInstance_ call, as OfferCycleCache_ does when it
 * wires its fetcher. init_ attaches the fetcher to the process-wide CblPersistenceManager_.
 */
package com.zalrelio.common.cbl.persistence.offer;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblOfferCycleFetcher_
    extends CblOfferCycleFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblOfferCycleFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblOfferCycleFetcher_ getInstance_(Context context) {
        return new CblOfferCycleFetcher_(context);
    }

    /**
     * Reruns init_ for the new context; the persistence manager it assigns stays the same single
     * instance.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblOfferCycleFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblOfferCycleFetcher_(context, rootFragment);
    }

    private CblOfferCycleFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
