/*
 * Hilt module in the singleton component that binds the coupon and loyalty use-case interfaces to
 * concrete instances. The marketplace use case reads from CouponsRepository, which CouponsModule
 * supplies, and the two loyalty use cases wrap LoyaltyPermissionHelper and LoyaltyCustomerManager.
 * None of the providers carries a scope annotation, so each injection receives a fresh instance.
 */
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
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class CouponsDomainModule {
    /**
     * Binds the interface to GetMarketplaceCouponsUseCaseImpl and passes the repository as a named
     * argument.
     */
    @Provides
    fun provideGetMarketplaceCouponsUseCase(couponsRepository: CouponsRepository) : GetMarketplaceCouponsUseCase {
        return GetMarketplaceCouponsUseCaseImpl(couponsRepository = couponsRepository)
    }

    /**
     * The new, ending-soon and coming-soon checks need no dependencies and are built directly with
     * their no-argument constructors.
     */
    @Provides
    fun provideIsNewCouponUseCase() : IsNewCouponUseCase {
        return IsNewCouponUseCase()
    }

    @Provides
    fun provideIsEndingSoonCouponUseCase() : IsEndingSoonCouponUseCase {
        return IsEndingSoonCouponUseCase()
    }

    @Provides
    fun provideIsComingSoonCouponUseCase() : IsComingSoonCouponUseCase {
        return IsComingSoonCouponUseCase()
    }

    @Provides
    fun provideMpLoyaltyPermissionUseCase(loyaltyPermissionHelper: LoyaltyPermissionHelper): MpLoyaltyPermissionUseCase =
            MpLoyaltyPermissionUseCaseImpl(loyaltyPermissionHelper)

    @Provides
    fun provideLoyaltyCustomerActiveUseCase(loyaltyCustomerManager: LoyaltyCustomerManager): LoyaltyCustomerActiveUseCase =
            LoyaltyCustomerActiveUseCaseImpl(loyaltyCustomerManager)
}
