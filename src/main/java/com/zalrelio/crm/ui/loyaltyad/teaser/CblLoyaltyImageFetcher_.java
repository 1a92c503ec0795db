/*
 * Builds an image fetcher with its persistence manager filled in, using a new instance on each
 * getInstance_ call. Both constructors and rebind save the context first and then run init_. init_
 * obtains the persistence manager for that context.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblLoyaltyImageFetcher_
    extends CblLoyaltyImageFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblLoyaltyImageFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblLoyaltyImageFetcher_ getInstance_(Context context) {
        return new CblLoyaltyImageFetcher_(context);
    }

    /**
     * Swaps in the new context and looks up the persistence manager again, so later reads use the
     * new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblLoyaltyImageFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblLoyaltyImageFetcher_(context, rootFragment);
    }

    private CblLoyaltyImageFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Every construction path and rebind end here, so the manager is always set.
     */
    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
