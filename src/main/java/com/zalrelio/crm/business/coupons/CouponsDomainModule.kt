package com.zalrelio.crm.business.coupons

import com.zalrelio.common.model.coupon.GetMarketplaceCouponsUseCase
import com.zalrelio.common.model.coupon.IsComingSoonCouponUseCase
import com.zalrelio.common.model.coupon.IsEndingSoonCouponUseCase
import com.zalrelio.common.model.coupon.IsNewCouponUseCase
import com.zalrelio.common.model.coupon.LoyaltyCustomerActiveUseCase
import com.zalrelio.common.model.coupon.MpLoyaltyPermissionUseCase
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyCustomerActiveUseCaseImpl
import com.zalrelio.crm.business.loyaltyinfo.MpLoyaltyPermissionUseCaseImpl

/**
 * Each call builds a fresh instance, and nothing is cached in this class.
 */
internal class CouponsDomainModule {
    /**
     * The returned use case reads through the repository passed in.
     */
    fun provideGetMarketplaceCouponsUseCase(couponsRepository: CouponsRepository) : GetMarketplaceCouponsUseCase {
        return GetMarketplaceCouponsUseCaseImpl(couponsRepository = couponsRepository)
    }

    /**
     * The new, ending-soon and coming-soon checks take no dependencies, so they are constructed
     * directly.
     */
    fun provideIsNewCouponUseCase() : IsNewCouponUseCase {
        return IsNewCouponUseCase()
    }

    fun provideIsEndingSoonCouponUseCase() : IsEndingSoonCouponUseCase {
        return IsEndingSoonCouponUseCase()
    }

    fun provideIsComingSoonCouponUseCase() : IsComingSoonCouponUseCase {
        return IsComingSoonCouponUseCase()
    }

    /**
     * The loyalty use cases only wrap the helper or manager they are given.
     */
    fun provideMpLoyaltyPermissionUseCase(loyaltyPermissionHelper: LoyaltyPermissionHelper): MpLoyaltyPermissionUseCase =
            MpLoyaltyPermissionUseCaseImpl(loyaltyPermissionHelper)

    fun provideLoyaltyCustomerActiveUseCase(loyaltyCustomerManager: LoyaltyCustomerManager): LoyaltyCustomerActiveUseCase =
            LoyaltyCustomerActiveUseCaseImpl(loyaltyCustomerManager)
}
