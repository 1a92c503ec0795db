/*
 * Registers six Hilt providers in the singleton component. Each provider builds a LoyaltyMapper
 * from the application context, the shared CoreConfig and one networking API interface class. The
 * providers differ only in that API class and in their @Named qualifier, so a consumer picks its
 * mapper by injecting LoyaltyMapper with the matching companion constant. No provider has a scope
 * annotation, so Dagger calls the method again for every injection site instead of sharing one
 * instance.
 */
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
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class LoyaltyAuthModule {
    /**
     * The qualifier string must match the one at the injection site exactly. Two providers with
     * the same name and type would make the graph fail to compile, so each new API needs its own
     * constant.
     */
    @Provides
    @Named(PARTNER_BENEFITS_API)
    fun providePBAuthMapper(@ApplicationContext context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = PartnerBenefitsAPI::class.java,
            coreConfig = coreConfig
        )

    @Provides
    @Named(SMP_API)
    fun provideSMPAuthMapper(@ApplicationContext context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = SMPApi::class.java,
            coreConfig = coreConfig
        )

    @Provides
    @Named(LOYALTY_CUSTOMER_API)
    fun provideLoyaltyCustomerAuthMapper(@ApplicationContext context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = LoyaltyCustomerApi::class.java,
            coreConfig = coreConfig
        )

    @Provides
    @Named(LOYALTY_CARD_API)
    fun provideLoyaltyAuthMapper(@ApplicationContext context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = LoyaltyCardAPI::class.java,
            coreConfig = coreConfig
        )

    @Provides
    @Named(COUPONS_API)
    fun provideCouponsAuthMapper(@ApplicationContext context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = CouponsAPI::class.java,
            coreConfig = coreConfig
        )

    @Provides
    @Named(SHOPPING_HISTORY_API)
    fun provideShoppingHistoryAuth(@ApplicationContext context: Context, coreConfig: CoreConfig): LoyaltyMapper =
        LoyaltyMapper(
            context = context,
            apiClass = ShoppingHistoryAPI::class.java,
            coreConfig = coreConfig
        )

    companion object {
        const val PARTNER_BENEFITS_API = "PartnerBenefitsAPI"
        const val SMP_API = "SMPApi"
        const val LOYALTY_CUSTOMER_API = "LoyaltyCustomerApi"
        const val LOYALTY_CARD_API = "LoyaltyCardAPI"
        const val COUPONS_API = "CouponsAPI"
        const val SHOPPING_HISTORY_API = "ShoppingHistoryAPI"
    }
}
