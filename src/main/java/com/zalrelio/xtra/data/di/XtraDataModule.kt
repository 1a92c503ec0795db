/*
 * Wires the XTRA data layer into the Hilt singleton graph. Five repository interfaces, the coupon
 * modification service, the slider metadata store and three mappers each come from a factory
 * method that passes its injected arguments by name to a concrete class. The abstract class holds
 * the one @Binds declaration and the companion object holds every @Provides method, since Dagger
 * needs an abstract module for @Binds. No method is scoped, so Dagger runs a provider every time
 * its type is requested; only the loyalty history mapper is handed out as one shared object.
 */
package com.zalrelio.xtra.data.di

import com.zalrelio.common.cache.StoreDataCacheWrapper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.auth.XtraAuthGuard
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.local.datastore.DataStoreProvider
import com.zalrelio.xtra.data.local.datastore.SliderMetadataDataStore
import com.zalrelio.xtra.data.local.datastore.UserLoyaltyDataStoreProvider
import com.zalrelio.xtra.data.local.db.LoyaltyHistoryEntity
import com.zalrelio.xtra.data.mapper.BenefitMapper
import com.zalrelio.xtra.data.mapper.CouponMapper
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.mapper.LoyaltyPointsHistoryMapper
import com.zalrelio.xtra.data.mapper.ProductMapper
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.repository.LoyaltyPointsHistoryRepositoryImpl
import com.zalrelio.xtra.data.repository.XtraBenefitsRepositoryImpl
import com.zalrelio.xtra.data.repository.XtraCouponRepositoryImpl
import com.zalrelio.xtra.data.repository.XtraCouponSliderRepositoryImpl
import com.zalrelio.xtra.data.repository.XtraProductRepositoryImpl
import com.zalrelio.xtra.data.service.CouponModificationServiceImpl
import com.zalrelio.xtra.data.util.WonCouponUtil
import com.zalrelio.xtra.domain.repository.LoyaltyPointsHistoryRepository
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import com.zalrelio.xtra.domain.repository.XtraCouponSliderRepository
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import com.zalrelio.xtra.domain.service.CouponModificationService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Data layer DI module for XTRA.
 * Provides repository implementations, local data sources, mappers, and services
 * that coordinate between remote API and local cache.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class XtraDataModule {
    
    /**
     * Serves every DataStoreProvider request, including the one provideSliderMetadataDataStore
     * takes, with UserLoyaltyDataStoreProvider. Nothing in this module builds that class, so
     * Dagger must be able to construct it by other means.
     */
    @Binds
    abstract fun bindDataStoreProvider(
        impl: UserLoyaltyDataStoreProvider
    ): DataStoreProvider
    
    internal companion object {
        
        /**
         * Each call builds a new product repository. It receives the coupon database client type
         * under the parameter name xtraProductDatabaseClient. It is one of three repositories here
         * that take CouponModificationService, and each of the three gets its own instance from
         * provideCouponModificationService.
         */
        @Provides
        fun provideXtraProductRepository(
            xtraApi: XtraApi,
            xtraProductDatabaseClient: XtraCouponDatabaseClient,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            productMapper: ProductMapper,
            genericItemMapper: GenericItemMapper,
            couponModificationService: CouponModificationService,
            loyaltyCustomerManager: LoyaltyCustomerManager
        ): XtraProductRepository {
            return XtraProductRepositoryImpl(
                xtraApi = xtraApi,
                xtraProductDatabaseClient = xtraProductDatabaseClient,
                ioDispatcher = ioDispatcher,
                productMapper = productMapper,
                genericItemMapper = genericItemMapper,
                couponModificationService = couponModificationService,
                loyaltyCustomerManager = loyaltyCustomerManager
            )
        }

        /**
         * Unlike the other repositories, this one gets no database client. Its local store is made
         * by LoyaltyHistoryEntity.create with a fixed name, directly inside the provider on each
         * call rather than injected, so it cannot be swapped through the graph. The
         * LoyaltyCustomerManager argument is called loyaltyPointsManager here and passed on as
         * loyaltyCustomerManager.
         */
        @Provides
        fun provideLoyaltyPointsHistoryRepository(
            api: XtraApi,
            loyaltyPointsHistoryMapper: LoyaltyPointsHistoryMapper,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            networkUtils: NetworkUtils,
            authGuard: XtraAuthGuard,
            loyaltyPointsManager: LoyaltyCustomerManager
        ): LoyaltyPointsHistoryRepository =
            LoyaltyPointsHistoryRepositoryImpl(
                api = api,
                loyaltyPointsHistoryMapper = loyaltyPointsHistoryMapper,
                ioDispatcher = ioDispatcher,
                networkUtils = networkUtils,
                loyaltyHistoryEntityDB = LoyaltyHistoryEntity.create("klapp_loyalty_history"),
                authGuard = authGuard,
                loyaltyCustomerManager = loyaltyPointsManager
            )
        
        /**
         * Takes the same inputs as the product repository, except that it uses BenefitMapper in
         * place of ProductMapper and GenericItemMapper.
         */
        @Provides
        fun provideXtraBenefitsRepository(
            xtraApi: XtraApi,
            xtraCouponDatabaseClient: XtraCouponDatabaseClient,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            benefitMapper: BenefitMapper,
            couponModificationService: CouponModificationService,
            loyaltyCustomerManager: LoyaltyCustomerManager
        ): XtraBenefitsRepository {
            return XtraBenefitsRepositoryImpl(
                xtraApi = xtraApi,
                xtraCouponDatabaseClient = xtraCouponDatabaseClient,
                ioDispatcher = ioDispatcher,
                benefitMapper = benefitMapper,
                couponModificationService = couponModificationService,
                loyaltyCustomerManager = loyaltyCustomerManager
            )
        }
        
        /**
         * Only the slider repository here receives SliderMetadataDataStore. It shares
         * XtraAuthGuard with the loyalty history repository alone and takes no
         * CouponModificationService.
         */
        @Provides
        fun provideXtraCouponSliderRepository(
            xtraApi: XtraApi,
            xtraCouponDatabaseClient: XtraCouponDatabaseClient,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            couponMapper: CouponMapper,
            genericItemMapper: GenericItemMapper,
            sliderMetadataDataStore: SliderMetadataDataStore,
            authGuard: XtraAuthGuard,
            loyaltyCustomerManager: LoyaltyCustomerManager
        ): XtraCouponSliderRepository {
            return XtraCouponSliderRepositoryImpl(
                xtraApi = xtraApi,
                xtraCouponDatabaseClient = xtraCouponDatabaseClient,
                ioDispatcher = ioDispatcher,
                couponMapper = couponMapper,
                genericItemMapper = genericItemMapper,
                sliderMetadataDataStore = sliderMetadataDataStore,
                authGuard = authGuard,
                loyaltyCustomerManager = loyaltyCustomerManager
            )
        }
        
        /**
         * Takes the slider repository's inputs without the slider store and auth guard, and adds
         * the modification service.
         */
        @Provides
        fun provideXtraCouponRepository(
            xtraApi: XtraApi,
            xtraCouponDatabaseClient: XtraCouponDatabaseClient,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            couponModificationService: CouponModificationService,
            couponMapper: CouponMapper,
            genericItemMapper: GenericItemMapper,
            loyaltyCustomerManager: LoyaltyCustomerManager
        ): XtraCouponRepository {
            return XtraCouponRepositoryImpl(
                xtraApi = xtraApi,
                xtraCouponDatabaseClient = xtraCouponDatabaseClient,
                ioDispatcher = ioDispatcher,
                couponModificationService = couponModificationService,
                couponMapper = couponMapper,
                genericItemMapper = genericItemMapper,
                loyaltyCustomerManager = loyaltyCustomerManager
            )
        }
        
        // Service providers
        @Provides
        fun provideCouponModificationService(
            xtraApi: XtraApi,
            marketplaceCouponsRepository: MarketplaceCouponsRepository,
            storeDataCacheWrapper: StoreDataCacheWrapper
        ): CouponModificationService {
            // Combines the XTRA API with MarketplaceCouponsRepository and StoreDataCacheWrapper.
            // Because the provider is unscoped, the product, benefits and coupon repositories each
            // get a separate instance.
            return CouponModificationServiceImpl(
                xtraApi = xtraApi,
                marketplaceCouponsRepository = marketplaceCouponsRepository,
                storeDataCacheWrapper = storeDataCacheWrapper
            )
        }
        
        // Data source providers
        @Provides
        fun provideSliderMetadataDataStore(dataStoreProvider: DataStoreProvider): SliderMetadataDataStore {
            // Wraps only the sliderMetadataDataStore property of the bound provider, so the
            // UserLoyaltyDataStoreProvider from bindDataStoreProvider decides which store backs
            // the slider repository.
            return SliderMetadataDataStore(dataStoreProvider.sliderMetadataDataStore)
        }
        
        // Mapper providers
        @Provides
        fun provideGenericItemMapper(wonCouponUtil: WonCouponUtil): GenericItemMapper =
            GenericItemMapper(wonCouponUtil)
        
        /**
         * ProductMapper depends on GenericItemMapper, which depends on WonCouponUtil. Neither
         * provider is scoped, so this mapper gets its own fresh GenericItemMapper, separate from
         * the ones given to repositories.
         */
        @Provides
        fun provideProductMapper(genericItemMapper: GenericItemMapper): ProductMapper =
            ProductMapper(genericItemMapper)
        /**
         * Returns the LoyaltyPointsHistoryMapper object itself instead of constructing one, so
         * every injection shares the same instance.
         */
        @Provides
        fun provideLoyaltyPointsHistoryMapper(): LoyaltyPointsHistoryMapper =
            LoyaltyPointsHistoryMapper
    }
}
