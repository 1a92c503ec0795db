/*
 * Registers coupon bindings in the application-wide Hilt graph, so any injection point can obtain
 * the two UI mappers and the coupon banner use case. The info mapper built here is passed into the
 * coupon mapper. The banner use case is wired from loyalty, marketplace coupon, OAuth and
 * coroutine-scope dependencies.
 */
package com.zalrelio.marketplace.common.coupon.domain

import android.content.res.Resources

import com.zalrelio.common.model.coupon.GetMarketplaceCouponsUseCase
import com.zalrelio.common.model.coupon.LoyaltyCustomerActiveUseCase
import com.zalrelio.common.model.coupon.MpLoyaltyPermissionUseCase
import com.zalrelio.marketplace.common.price.ui.PriceMapper

import zalrelio.com.accountkit.oauth.OAuthManager

import kotlinx.coroutines.CoroutineScope

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CouponDomainModule {

    /**
     * None of these methods is scoped, so Dagger builds a new instance on every request.
     */
    @Provides
    fun provideCouponInfoUiMapper(resources: Resources, priceMapper: PriceMapper) =
        CouponInfoUiMapper(resources, priceMapper)

    /**
     * Receives the info mapper from the binding above; both mappers get Resources and PriceMapper
     * from the graph.
     */
    @Provides
    fun provideCouponUiMapper(
        resources: Resources,
        priceMapper: PriceMapper,
        couponInfoUiMapper: CouponInfoUiMapper
    ) = CouponUiMapper(resources, priceMapper, couponInfoUiMapper)


    @Provides
    fun provideGetCouponBannerUseCase(
        mpLoyaltyPermissionUseCase: MpLoyaltyPermissionUseCase,
        loyaltyCustomerActiveUseCase: LoyaltyCustomerActiveUseCase,
        getMarketplaceCouponsUseCase: GetMarketplaceCouponsUseCase,
        authController: OAuthManager,
        coroutineScope: CoroutineScope
    ) =
        GetCouponBannerUseCase(
            mpLoyaltyPermissionUseCase,
            loyaltyCustomerActiveUseCase,
            getMarketplaceCouponsUseCase,
            authController,
            coroutineScope
        )
}
