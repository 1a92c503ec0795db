/*
 * Creates a new CblLoyaltyOfferFetcher_ on every getInstance_ call. Its inherited
 * cblPersistenceManager comes from the CblPersistenceManager_ singleton, so all loyalty offer
 * fetchers go through one shared manager.
 */
package com.zalrelio.common.cbl.persistence.offer;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblLoyaltyOfferFetcher_
    extends CblLoyaltyOfferFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblLoyaltyOfferFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblLoyaltyOfferFetcher_ getInstance_(Context context) {
        return new CblLoyaltyOfferFetcher_(context);
    }

    /**
     * Switches this fetcher to another context and reruns init_, which yields the same singleton
     * manager as before.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblLoyaltyOfferFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblLoyaltyOfferFetcher_(context, rootFragment);
    }

    private CblLoyaltyOfferFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
