package com.zalrelio.xtra.data.local.client

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.xtra.data.local.db.XtraBenefitDisclaimerEntity
import com.zalrelio.xtra.data.local.db.XtraProductContainerEntity
import com.zalrelio.xtra.data.local.document.ProductCategoryDocument
import com.zalrelio.xtra.data.local.document.XtraPartnerCouponDocument
import com.zalrelio.xtra.data.local.document.XtraProductDocument
import com.zalrelio.xtra.data.local.fetcher.MarketplaceCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraPartnerCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraProductFetcher
import com.zalrelio.xtra.domain.model.ProductCategory
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.domain.model.XtraProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Coroutine-based API for reading Xtra domain objects from the local database.
 * This client provides a suspend function interface to the database operations.
 */
class XtraCouponDatabaseClient(
    private val cblPersistenceManager: CblPersistenceManager,
    private val marketplaceCouponsFetcher: MarketplaceCouponsFetcher,
    private val xtraPartnerCouponFetcher: XtraPartnerCouponFetcher,
    private val xtraProductFetcher: XtraProductFetcher,
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object

    // Marketplace Coupons
    suspend fun getMarketplaceCoupons(): SliderCoupons {
        return withContext(ioDispatcher) {
            try {
                val coupons = marketplaceCouponsFetcher.execute()
                createSliderCoupons(coupons)
            } catch (e: Exception) {
                // Any failure while fetching or building the slider gives an empty list with 0
                // instead of an exception.
                SliderCoupons(emptyList(), 0)
            }
        }
    }

    suspend fun getMarketplaceCouponCount(): Int {
        return withContext(ioDispatcher) {
            try {
                // The count is the size of the loaded coupon list. getMarketplaceCoupons already
                // catches its own failures, so an error usually arrives here as an empty list and
                // a count of 0.
                getMarketplaceCoupons().coupons.size
            } catch (e: Exception) {
                0
            }
        }
    }

    // Partner Coupons
    suspend fun getPartnerCoupons(): List<XtraPartnerCoupon> {
        return withContext(ioDispatcher) {
            try {
                // Failures become an empty list, which looks the same as having no partner
                // coupons.
                xtraPartnerCouponFetcher.execute()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    suspend fun getPartnerCouponById(couponId: String): XtraPartnerCoupon? {
        return withContext(ioDispatcher) {
            try {
                // The lookup uses the default collection of xtra_db. A null database, an unknown
                // id and a read error all give null.
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                collection?.getDocument(couponId)?.let { doc ->
                    XtraPartnerCouponDocument.fromDocument(doc).toDomain()
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    // Products
    suspend fun getProducts(): List<XtraProduct> {
        return withContext(ioDispatcher) {
            try {
                xtraProductFetcher.execute()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    suspend fun getProductById(productId: String): XtraProduct? {
        return withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                collection?.getDocument(productId)?.let { doc ->
                    XtraProductDocument.fromDocument(doc).toDomain()
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    suspend fun getProductCount(): Int {
        return withContext(ioDispatcher) {
            try {
                // Counting loads the full product list, and a failed load counts as 0.
                getProducts().size
            } catch (e: Exception) {
                0
            }
        }
    }

    // Product Categories
    suspend fun getProductCategoryPage(categoryId: String): Int? {
        return withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                // A null database, an unknown id and a failed read all give null, so callers
                // cannot tell a missing page from an error.
                collection?.getDocument(categoryId)?.let { doc ->
                    val intValue = ProductCategoryDocument.fromDocument(doc).lastPageRequested
                    intValue
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    suspend fun getProductCategory(categoryId: String): ProductCategory? {
        return withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val collection = database?.defaultCollection
                collection?.getDocument(categoryId)?.let { doc ->
                    ProductCategoryDocument.fromDocument(doc).toDomain()
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getProductCategoriesDisclaimer(): String? {
        // This is not a suspend function, so it runs on the caller's thread without switching to
        // ioDispatcher.
        return XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").xtraProductsDisclaimer
    }

    suspend fun getProductContainer(): XtraProductContainerEntity {
        return withContext(ioDispatcher) {
           // Unlike the other reads, this has no catch, so a failing lookup reaches the caller as
           // an exception.
           return@withContext productContainerLookup()
        }
    }
}
