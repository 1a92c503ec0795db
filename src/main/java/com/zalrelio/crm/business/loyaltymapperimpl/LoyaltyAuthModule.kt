package com.zalrelio.crm.business.loyaltymapperimpl

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.crm.business.cardmerge.networking.service.LoyaltyCardAPI
import com.zalrelio.crm.business.coupons.networking.CouponsAPI
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerApi
import com.zalrelio.crm.business.partnerbenefits.networking.service.PartnerBenefitsAPI
import com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryAPI
import com.zalrelio.crm.business.smp.networking.SMPApi
import com.zalrelio.network.api.implementation.LoyaltyMapper

/**
 * Each provider builds a new LoyaltyMapper from the same context and config. Only classType
 * differs, so swapping two classType values wires a mapper to the wrong API class without any
 * compile error.
 */
class LoyaltyAuthModule {
    fun providePBAuthMapper(context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = PartnerBenefitsAPI::class.java,
            coreConfig = coreConfig
        )

    fun provideSMPAuthMapper(context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = SMPApi::class.java,
            coreConfig = coreConfig
        )

    fun provideLoyaltyCustomerAuthMapper(context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = LoyaltyCustomerApi::class.java,
            coreConfig = coreConfig
        )

    /**
     * Despite the general name, this one is built for LoyaltyCardAPI, not LoyaltyCustomerApi.
     */
    fun provideLoyaltyAuthMapper(context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = LoyaltyCardAPI::class.java,
            coreConfig = coreConfig
        )

    fun provideCouponsAuthMapper(context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = CouponsAPI::class.java,
            coreConfig = coreConfig
        )

    /**
     * Returns the same LoyaltyMapper type as the others even though the name lacks the Mapper
     * suffix.
     */
    fun provideShoppingHistoryAuth(context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = ShoppingHistoryAPI::class.java,
            coreConfig = coreConfig
        )
}
