/*
 * Builds a LoyaltyInformationMappingService and fills its persistence manager, loyalty product
 * persister and loyalty information manager from the current context. Only the persister also
 * receives the root fragment, so rootFragment_ has to be assigned before init_ runs. rebind
 * re-resolves all three dependencies with a new context but keeps the stored root fragment.
 */
package com.zalrelio.crm.persistence;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;

public final class LoyaltyInformationMappingService_
    extends LoyaltyInformationMappingService
{

    private Context context_;
    private Object rootFragment_;

    /**
     * rootFragment_ is still null here, so the persister is created with a null root fragment.
     */
    private LoyaltyInformationMappingService_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyInformationMappingService_ getInstance_(Context context) {
        return new LoyaltyInformationMappingService_(context);
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        // Gets rootFragment_, which is null for the one-argument constructor and for any later
        // rebind of such an instance.
        loyaltyProductPersister = LoyaltyProductPersister_.getInstance_(context_, rootFragment_);
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyInformationMappingService_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyInformationMappingService_(context, rootFragment);
    }

    /**
     * rootFragment_ is assigned before init_ so the persister is created with this fragment.
     */
    private LoyaltyInformationMappingService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
