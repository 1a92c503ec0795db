/*
 * Builds a customer fetcher with its persistence manager filled in. Each getInstance_ call creates
 * a new object. Every constructor and rebind store the context and then call init_, which looks up
 * the persistence manager from that context.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblLoyaltyCustomerFetcher_
    extends CblLoyaltyCustomerFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblLoyaltyCustomerFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblLoyaltyCustomerFetcher_ getInstance_(Context context) {
        return new CblLoyaltyCustomerFetcher_(context);
    }

    /**
     * Replaces the stored context and looks up the persistence manager again from the new one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblLoyaltyCustomerFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblLoyaltyCustomerFetcher_(context, rootFragment);
    }

    private CblLoyaltyCustomerFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Runs from both constructors and from rebind, so the manager is set before any caller
     * receives the object.
     */
    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
