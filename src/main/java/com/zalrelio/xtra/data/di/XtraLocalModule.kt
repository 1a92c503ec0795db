/*
 * Supplies the XTRA local CouchbaseLite layer. It builds ten fetchers, each from the injected
 * CblPersistenceManager alone, and one XtraCouponDatabaseClient that gets that manager, all ten
 * fetchers and the IO dispatcher. No provider is scoped. Each of the four repositories in
 * XtraDataModule that takes the client therefore makes Dagger build a new client along with ten
 * new fetchers.
 */
package com.zalrelio.xtra.data.di

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraProductFetcher
import com.zalrelio.xtra.data.local.fetcher.MarketplaceCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.ProductCategoryFetcher
import com.zalrelio.xtra.data.local.fetcher.StoreCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraPartnerCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraProductFetcher
import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Local data source DI module for XTRA.
 * Provides database client and data fetchers for CouchbaseLite operations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object XtraLocalModule {
    
    /**
     * Arguments are passed on by name. Adding a fetcher means adding a parameter here, giving
     * Dagger a way to build it (such as a provider below) and adding the named argument in the
     * constructor call.
     */
    @Provides
    fun provideXtraCouponDatabaseClient(
        cblPersistenceManager: CblPersistenceManager,
        xtraCouponFetcher: XtraCouponFetcher,
        activatedXtraCouponFetcher: ActivatedXtraCouponFetcher,
        activatedXtraProductFetcher: ActivatedXtraProductFetcher,
        activatedXtraBrandCouponFetcher: ActivatedXtraBrandCouponFetcher,
        storeCouponsFetcher: StoreCouponsFetcher,
        marketplaceCouponsFetcher: MarketplaceCouponsFetcher,
        xtraPartnerCouponFetcher: XtraPartnerCouponFetcher,
        xtraBrandCouponFetcher: XtraBrandCouponFetcher,
        xtraProductFetcher: XtraProductFetcher,
        productCategoryFetcher: ProductCategoryFetcher,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): XtraCouponDatabaseClient {
        // The dispatcher carries the @IoDispatcher qualifier, the same one the repositories
        // receive.
        return XtraCouponDatabaseClient(
            cblPersistenceManager = cblPersistenceManager,
            xtraCouponFetcher = xtraCouponFetcher,
            activatedXtraCouponFetcher = activatedXtraCouponFetcher,
            activatedXtraProductFetcher = activatedXtraProductFetcher,
            activatedXtraBrandCouponFetcher = activatedXtraBrandCouponFetcher,
            storeCouponsFetcher = storeCouponsFetcher,
            marketplaceCouponsFetcher = marketplaceCouponsFetcher,
            xtraPartnerCouponFetcher = xtraPartnerCouponFetcher,
            xtraBrandCouponFetcher = xtraBrandCouponFetcher,
            xtraProductFetcher = xtraProductFetcher,
            productCategoryFetcher = productCategoryFetcher,
            ioDispatcher = ioDispatcher
        )
    }
    
    // Data fetchers
    @Provides
    fun provideActivatedXtraCouponFetcher(cblPersistenceManager: CblPersistenceManager): ActivatedXtraCouponFetcher {
        // Every fetcher provider has this same shape: a new fetcher wrapped around the injected
        // persistence manager.
        return ActivatedXtraCouponFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideActivatedXtraProductFetcher(cblPersistenceManager: CblPersistenceManager): ActivatedXtraProductFetcher {
        return ActivatedXtraProductFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideActivatedXtraBrandCouponFetcher(cblPersistenceManager: CblPersistenceManager): ActivatedXtraBrandCouponFetcher {
        // Activated brand coupons have their own fetcher, separate from XtraBrandCouponFetcher
        // below, and the client receives both.
        return ActivatedXtraBrandCouponFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideXtraCouponFetcher(cblPersistenceManager: CblPersistenceManager): XtraCouponFetcher {
        return XtraCouponFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideXtraBrandCouponFetcher(cblPersistenceManager: CblPersistenceManager): XtraBrandCouponFetcher {
        return XtraBrandCouponFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideStoreCouponsFetcher(cblPersistenceManager: CblPersistenceManager): StoreCouponsFetcher {
        return StoreCouponsFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideMarketplaceCouponsFetcher(cblPersistenceManager: CblPersistenceManager): MarketplaceCouponsFetcher {
        // The store and marketplace coupon fetchers are provided here too, so the XTRA database
        // client also receives fetchers for those coupon kinds.
        return MarketplaceCouponsFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideXtraPartnerCouponFetcher(cblPersistenceManager: CblPersistenceManager): XtraPartnerCouponFetcher {
        return XtraPartnerCouponFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideXtraProductFetcher(cblPersistenceManager: CblPersistenceManager): XtraProductFetcher {
        return XtraProductFetcher(cblPersistenceManager)
    }
    
    @Provides
    fun provideProductCategoryFetcher(cblPersistenceManager: CblPersistenceManager): ProductCategoryFetcher {
        // Product categories use the same persistence manager as the coupon and product fetchers,
        // and this fetcher goes to the database client like the others.
        return ProductCategoryFetcher(cblPersistenceManager)
    }
}
