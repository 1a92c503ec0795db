/*
 * Creates CblPersonalisedOfferFetcher objects whose cblPersistenceManager comes from the given
 * context. Each getInstance_ call builds a new object rather than a shared one. Both constructors
 * and rebind run init_, so rebinding to another context also fetches the manager again. The root
 * fragment is stored but never read here.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.fetcher;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblPersonalisedOfferFetcher_
    extends CblPersonalisedOfferFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblPersonalisedOfferFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblPersonalisedOfferFetcher_ getInstance_(Context context) {
        return new CblPersonalisedOfferFetcher_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblPersonalisedOfferFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblPersonalisedOfferFetcher_(context, rootFragment);
    }

    private CblPersonalisedOfferFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
