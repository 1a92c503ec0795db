/*
 * Builds a loyalty information mapping service and injects its persistence manager, loyalty
 * product persister and loyalty information manager from the supplied context. A new service is
 * created on every getInstance_ call.
 */
package com.zalrelio.crm.business.loyaltyinfo;

import android.content.Context;

import core.business.loyalty.persistence.LoyaltyProductPersister_;

import zalrelio.com.business.data.cbl.CblPersistenceManager_;

public final class LoyaltyInformationMappingService_
    extends LoyaltyInformationMappingService
{

    private Context context_;
    private Object rootFragment_;

    private LoyaltyInformationMappingService_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyInformationMappingService_ getInstance_(Context context) {
        return new LoyaltyInformationMappingService_(context);
    }

    private void init_() {
        mCblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        // Only the product persister receives rootFragment_. It gets null when the service came
        // from the one-argument getInstance_.
        mLoyaltyProductPersister = LoyaltyProductPersister_.getInstance_(context_, rootFragment_);
        mLoyaltyInformationManager = LoyaltyInformationManager_.getInstance_(context_);
    }

    /**
     * Updates the context and injects all three collaborators again, replacing the ones
     * parseAndPersist would otherwise use, while rootFragment_ stays the same.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @SuppressWarnings("unused")
    public static LoyaltyInformationMappingService_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyInformationMappingService_(context, rootFragment);
    }

    /**
     * The fragment is stored before init_ so that the product persister is created with it.
     */
    private LoyaltyInformationMappingService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
