/*
 * Supplies the coupon screen's use cases to Hilt's application-wide component, building each one
 * directly from injected repositories, caches and helpers. None of the providers carries a scope
 * annotation, so Dagger builds a fresh use case each time one is injected. The dependencies passed
 * in keep whatever scope they are given elsewhere.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.model.coupon.GetActivatedCouponCountUseCase
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.redesign.GetCouponsReDesignUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CouponsModule {

    @Provides
    fun provideGetCouponsReDesignUseCase(featuresManager: FeaturesManager, homeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase) = GetCouponsReDesignUseCase(featuresManager, homeStoreCountryCodeUseCase)

    /**
     * Passes all five dependencies in the constructor's own order. The use case reads counts from
     * these repositories and from the cache whenever no merged coupons are given.
     */
    @Provides
    fun provideGetFilterChipItemsUseCase(
        couponsRepository: CouponsRepository,
        partnerBenefitsRepository: PartnerBenefitsRepository,
        storeDataCacheProxy: StoreDataCacheProxy,
        getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
        getActivatedCouponCount: GetActivatedCouponCountUseCase,
    ) =
        GetFilterChipItemsUseCase(couponsRepository, partnerBenefitsRepository, storeDataCacheProxy, getMarketplaceEnabledUseCase, getActivatedCouponCount)

    @Provides
    fun provideSortCouponsUseCase(couponsKeeper: CouponsKeeper) = SortCouponsUseCase(couponsKeeper)

    /**
     * Builds a SortPartnerCouponsUseCase on the same CouponsKeeper type that the coupon sorter
     * receives.
     */
    @Provides
    fun provideSortPartnerBenefitsUseCase(couponsKeeper: CouponsKeeper) = SortPartnerCouponsUseCase(couponsKeeper)
}
