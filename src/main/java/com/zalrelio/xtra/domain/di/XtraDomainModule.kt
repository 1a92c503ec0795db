/*
 * Wires the domain layer for Hilt at application scope: each provider builds one use case from
 * repositories that Hilt resolves from the graph, and this module binds none of those repositories
 * itself. Only the coupon-activation event publisher is marked singleton, so the single instance
 * given to the coupon-activation use case is the same one any other consumer injects to observe
 * events. Every other provider is unscoped, so each injection point receives a fresh use case
 * wrapping whatever repository instance the graph supplies.
 */
package com.zalrelio.xtra.domain.di

import com.zalrelio.common.coupon.XtraCouponActivationEventPublisher
import com.zalrelio.xtra.contract.activated_benefits.GetActivatedBenefitsCountUseCase
import com.zalrelio.xtra.domain.event.XtraCouponActivationEventPublisherImpl
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import com.zalrelio.xtra.domain.repository.XtraCouponSliderRepository
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import com.zalrelio.xtra.domain.usecase.GetCouponsUseCase
import com.zalrelio.xtra.domain.usecase.GetLoyaltyPointsUseCase
import com.zalrelio.xtra.domain.usecase.GetProductCategoriesUseCase
import com.zalrelio.xtra.domain.usecase.ModifyCouponActivationUseCase
import com.zalrelio.xtra.domain.usecase.ModifyProductActivationUseCase
import com.zalrelio.xtra.domain.usecase.RefreshCouponsUseCase
import com.zalrelio.xtra.domain.usecase.activated_benefits.GetActivatedBenefitsCountUseCaseImpl
import com.zalrelio.xtra.domain.usecase.activated_benefits.GetActivatedBrandCouponsUseCase
import com.zalrelio.xtra.domain.usecase.activated_benefits.GetActivatedCouponsUseCase
import com.zalrelio.xtra.domain.usecase.activated_benefits.GetActivatedProductsUseCase
import com.zalrelio.xtra.domain.usecase.benefits.GetBenefitsUseCase
import com.zalrelio.xtra.domain.usecase.slider.GetMarketplaceSliderCouponsUseCase
import com.zalrelio.xtra.domain.usecase.slider.GetStoreSliderCouponsUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so these bindings are visible application-wide; being an
 * object, Dagger calls the providers without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object XtraDomainModule {

    @Provides
    @Singleton
    fun provideXtraCouponActivationEventPublisher(): XtraCouponActivationEventPublisher =
        XtraCouponActivationEventPublisherImpl()

    /**
     * Unscoped: each injection builds a new GetCouponsUseCase around the graph's
     * XtraCouponRepository.
     */
    @Provides
    fun provideGetCouponsUseCase(
        couponRepository: XtraCouponRepository,
    ): GetCouponsUseCase = GetCouponsUseCase(couponRepository)

    @Provides
    fun provideRefreshCouponsUseCase(
        couponRepository: XtraCouponRepository,
    ): RefreshCouponsUseCase = RefreshCouponsUseCase(couponRepository)

    @Provides
    fun provideGetStoreSliderCouponsUseCase(
        sliderCouponRepository: XtraCouponSliderRepository,
    ): GetStoreSliderCouponsUseCase = GetStoreSliderCouponsUseCase(sliderCouponRepository)

    @Provides
    fun provideGetMarketplaceSliderCouponsUseCase(
        sliderCouponRepository: XtraCouponSliderRepository,
    ): GetMarketplaceSliderCouponsUseCase = GetMarketplaceSliderCouponsUseCase(sliderCouponRepository)

    /**
     * Receives the singleton publisher rather than a new one, so anything this use case publishes
     * reaches the same flow that other injectors collect.
     */
    @Provides
    fun provideModifyXtraCouponUseCase(
        couponRepository: XtraCouponRepository,
        getLoyaltyPointsUseCase: GetLoyaltyPointsUseCase,
        xtraCouponActivationEventPublisher: XtraCouponActivationEventPublisher,
    ): ModifyCouponActivationUseCase =
        ModifyCouponActivationUseCase(
            couponRepository,
            getLoyaltyPointsUseCase,
            xtraCouponActivationEventPublisher,
        )

    @Provides
    fun provideModifyProductActivationUseCase(
        productRepository: XtraProductRepository,
    ): ModifyProductActivationUseCase = ModifyProductActivationUseCase(productRepository)

    @Provides
    fun provideGetProductsUseCase(
        productRepository: XtraProductRepository,
    ): GetProductCategoriesUseCase = GetProductCategoriesUseCase(productRepository)

    @Provides
    fun provideGetBenefitsUseCase(
        benefitsRepository: XtraBenefitsRepository,
    ): GetBenefitsUseCase = GetBenefitsUseCase(benefitsRepository)

    @Provides
    fun provideGetActivatedBrandCouponsUseCase(
        benefitsRepository: XtraBenefitsRepository,
    ): GetActivatedBrandCouponsUseCase = GetActivatedBrandCouponsUseCase(benefitsRepository)

    @Provides
    fun provideGetActivatedCouponsUseCase(
        couponRepository: XtraCouponRepository,
    ): GetActivatedCouponsUseCase = GetActivatedCouponsUseCase(couponRepository)

    @Provides
    fun provideGetActivatedProductsUseCase(
        productRepository: XtraProductRepository,
    ): GetActivatedProductsUseCase = GetActivatedProductsUseCase(productRepository)


    /**
     * Bound under the contract interface, so consumers depend only on
     * GetActivatedBenefitsCountUseCase; the implementation receives the coupon, product and
     * benefits repositories together.
     */
    @Provides
    fun provideGetActivatedBenefitsCountUseCaseImpl(
        couponRepository: XtraCouponRepository,
        productRepository: XtraProductRepository,
        xtraBenefitsRepository: XtraBenefitsRepository,
    ): GetActivatedBenefitsCountUseCase =
        GetActivatedBenefitsCountUseCaseImpl(couponRepository, productRepository, xtraBenefitsRepository)
}
