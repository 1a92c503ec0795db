/*
 * Creates a new CblOfferFetcher_ per getInstance_ call and wires its inherited
 * cblPersistenceManager to the shared CblPersistenceManager_ singleton in init_. init_ runs from
 * every constructor.
 */
package com.zalrelio.common.cbl.persistence.offer;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblOfferFetcher_
    extends CblOfferFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblOfferFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblOfferFetcher_ getInstance_(Context context) {
        return new CblOfferFetcher_(context);
    }

    /**
     * Keeps this object but reruns init_ with the given context, which reassigns the same
     * singleton manager.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblOfferFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblOfferFetcher_(context, rootFragment);
    }

    private CblOfferFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
