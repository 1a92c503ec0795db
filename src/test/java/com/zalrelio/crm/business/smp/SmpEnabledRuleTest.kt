package com.zalrelio.crm.business.smp

import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.loyalty.GetSmpEnabledUseCase
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * What decides the loyalty ad banner (GetSmpEnabledUseCase, which the home's state feeds the store's features and
 * the loaded ads): LoyaltyAdStartTest sees it shown for an active customer at a store with the "AdBanner" feature
 * and ads; without the feature or without ads there is none.
 */
class SmpEnabledRuleTest {

    private val activeCustomer = object : LoyaltyCustomerManagerFacade {
        override val contentPartnershipStatus: String? = null
        override val digitalReceiptStatus: Boolean? = null
        override val loyaltyCustomerCardNumber = "4001"
        override val loyaltyCustomerContactId = "c-1"
        override val loyaltyCustomerExtendedCardNumber = "4001"
        override val loyaltyCustomerFirstName: String? = "Anna"
        override val loyaltyCustomerLastName: String? = "Berg"
        override val loyaltyCustomerPoints: Int? = 120
        override val loyaltyCustomerQrCardNumber = "4001"
        override fun deleteLoyaltyCustomer() = Unit
        override fun isLoyaltyCustomerActive() = true
    }

    @Test
    fun aStoreWithoutTheAdBannerFeatureShowsNoBanner() {
        assertFalse(GetSmpEnabledUseCase(activeCustomer)(listOf("LoyaltyProgram", "LoyaltyCoupons"), hasAdBanners = true))
    }

    @Test
    fun noAdsShowNoBanner() {
        assertFalse(GetSmpEnabledUseCase(activeCustomer)(listOf("LoyaltyProgram", "AdBanner"), hasAdBanners = false))
    }
}
