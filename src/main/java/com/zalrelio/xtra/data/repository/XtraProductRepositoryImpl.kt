/*
 * Serves Xtra products by combining a remote API, a local database cache and the customer's
 * loyalty points. Category reads try the network first, write the result to the cache and emit it,
 * and fall back to observing cached categories when the request fails. Refresh methods overwrite
 * the cache and swallow errors, while getMoreProducts pages per category and throws its failures
 * to the collector. Every clear-then-save sequence runs under one mutex, so the database writes of
 * this class never interleave. Activated products come from one database subscription, shared
 * eagerly and replayed to all collectors.
 */
package com.zalrelio.xtra.data.repository

import android.util.Log

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.mapper.ProductMapper
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.remote.model.ProductApiResponse
import com.zalrelio.xtra.data.remote.model.ProductSection
import com.zalrelio.xtra.domain.model.MoreProducts
import com.zalrelio.xtra.domain.model.ProductCategory
import com.zalrelio.xtra.domain.model.ProductContainer
import com.zalrelio.xtra.domain.model.ProductTabInfo
import com.zalrelio.xtra.domain.model.SliderProducts
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.model.getAllProducts
import com.zalrelio.xtra.domain.model.toCoupon
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import com.zalrelio.xtra.domain.service.CouponModificationService

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class XtraProductRepositoryImpl(
    private val xtraApi: XtraApi,
    private val xtraProductDatabaseClient: XtraCouponDatabaseClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val productMapper: ProductMapper,
    private val genericItemMapper: GenericItemMapper,
    private val couponModificationService: CouponModificationService,
    private val loyaltyCustomerManager: LoyaltyCustomerManager
) : XtraProductRepository {

    /**
     * Guards the clear-then-save sequences and clearAllData, so no writer can run between another
     * writer's clear and its save. It only covers writes made through this class.
     */
    private val databaseMutex = Mutex()

    /**
     * The SupervisorJob keeps a failed child in this scope from cancelling the other children,
     * such as the shared activated-products stream.
     */
    private val repositoryScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Created on first access, then collected at once and kept running in repositoryScope. The
     * replay of 1 hands late subscribers the latest list immediately, and getActivatedProducts and
     * getActivatedProductsCount share this single upstream.
     */
    private val activatedProductsFlow by lazy {
        xtraProductDatabaseClient.observeActivatedXtraProducts()
            .shareIn(repositoryScope, SharingStarted.Eagerly, 1)
    }

    /**
     * A null database container maps to null, not to an empty SliderProducts.
     */
    override fun getSliderProducts(): Flow<SliderProducts?> {
        return xtraProductDatabaseClient.observeProducts()
            .map { dbContainer -> dbContainer?.let(genericItemMapper::toSliderProducts) }
    }

    /**
     * Cold flow, so each collection makes a fresh network call. On success it emits one value and
     * completes. On an exception or a non-successful response it switches to fallbackToCache,
     * which keeps emitting as the cache changes.
     */
    override fun getProductCategories(): Flow<ProductTabInfo> = flow {
        var fresh: ProductTabInfo? = null
        try {
            val response = xtraApi.getCategorizedProducts()
            if (response.isSuccessful) {
                // Points are read at request time, so mapped products reflect the balance at the
                // moment of this fetch.
                val loyaltyCustomerPoints = loyaltyCustomerManager.loyaltyCustomerPoints
                val apiData = response.body()
                // A successful response with a null body yields an empty list. That empty list is
                // still written to the cache and emitted with null disclaimers.
                val domainCategories = apiData?.let {
                    productMapper.mapCategorizedToDomainList(it, loyaltyCustomerPoints)
                } ?: emptyList()

                val disclaimer = apiData?.disclaimer
                val headlineDisclaimer = apiData?.headlineDisclaimer

                // Caching failures are ignored; the fresh data is emitted anyway.
                // The headline disclaimer is only saved once the categorized data was saved.
                try {
                    // Both save helpers catch and log their own exceptions inside the lock, so
                    // these outer catches only see what escapes withLock.
                    saveCategorizedDataToDatabase(domainCategories, disclaimer)
                    try {
                        saveProductLegalHeadlineDisclaimer(headlineDisclaimer)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }

                // The headline disclaimer is only carried on this fresh path. Cached fallbacks
                // pass null for it.
                fresh = ProductTabInfo(headlineDisclaimer, domainCategories, disclaimer)
            }
        } catch (e: Exception) {
            // The collector's own cancellation (a first() that has its value) is not a failure.
            if (e is CancellationException) throw e
        }
        // Emitting after the try block keeps exceptions thrown by the downstream collector out of
        // the catch above, as flow exception transparency requires.
        val info = fresh
        // Example: if the API throws IOException, fresh stays null and collection continues with
        // cached categories.
        if (info != null) emit(info) else fallbackToCache(this)
    }

    /**
     * Observes the cache and emits a ProductTabInfo only for non-null rows with a non-empty
     * category list, so an empty cache emits nothing. It suspends until the collector cancels.
     */
    private suspend fun fallbackToCache(collector: FlowCollector<ProductTabInfo>) {
        xtraProductDatabaseClient.observeCategorizedProducts().collect { cachedData ->
            cachedData?.let {
                val cachedCategories = cachedData.productCategories
                if (cachedCategories.isNotEmpty()) {
                    val disclaimer = cachedData.disclaimer
                    collector.emit(ProductTabInfo(null, cachedCategories, disclaimer))
                }
            }
        }
    }

    override suspend fun isDataStale(): Boolean = xtraProductDatabaseClient.isDataStale()

    override fun getActivatedProducts(): Flow<List<XtraProduct>> = activatedProductsFlow

    /**
     * Each category keeps its last loaded page in the database, and a missing value counts as 0.
     * Example: stored page 2 requests "3", and after a successful save 3 is stored. Unlike
     * getProductCategories, request errors reach the collector.
     */
    override fun getMoreProducts(categoryId: String): Flow<MoreProducts> = flow {
        val countryCode = StoreDataCacheProxy.homeStoreCountryCode
        // Fails with IllegalArgumentException on a null or blank code, before any network call.
        require(countryCode != null && countryCode.isNotBlank()) { "Missing country code" }

        val currentPage = xtraProductDatabaseClient.getProductCategoryPage(categoryId) ?: 0
        val nextPage = currentPage + 1

        val response = xtraApi.getMoreProducts(categoryId, countryCode, nextPage.toString())
        if (!response.isSuccessful) {
            throw IOException("API Error: ${response.code()} - ${response.message()}")
        }

        // A successful response with no body fails with IllegalStateException.
        val apiData = response.body() ?: error("API success but body was null")

        val domainProducts = productMapper.mapToDomainList(
            apiData, loyaltyCustomerManager.loyaltyCustomerPoints
        )
        val moreProducts = MoreProducts(categoryId, apiData.more, domainProducts)

        // The page counter only advances after the products were saved. If the counter update
        // fails, the next call asks for the same page again.
        try {
            xtraProductDatabaseClient.saveMoreProducts(categoryId, moreProducts.xtraProducts)
            try {
                xtraProductDatabaseClient.updateProductCategoryPage(categoryId, nextPage)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {}

        // Emitted even when caching failed, so the caller still gets the page.
        emit(moreProducts)
    }.flowOn(ioDispatcher)

    /**
     * Does the same fetch, mapping and caching as getProductCategories but emits nothing. Network,
     * mapping and save errors are all swallowed.
     */
    override suspend fun refreshProductCategories() {
        try {
            withContext(ioDispatcher) {
                val response = xtraApi.getCategorizedProducts()
                if (response.isSuccessful) {
                    val loyaltyCustomerPoints = loyaltyCustomerManager.loyaltyCustomerPoints
                    val apiData = response.body()
                    val disclaimer = apiData?.disclaimer
                    val domainCategories = apiData?.let {
                        productMapper.mapCategorizedToDomainList(it, loyaltyCustomerPoints)
                    } ?: emptyList()
                    saveCategorizedDataToDatabase(domainCategories, disclaimer)
                    saveProductLegalHeadlineDisclaimer(apiData?.headlineDisclaimer)
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Wraps the slider body's coupons in a ProductApiResponse with a section count of 0, so the
     * shared container mapper can be reused. A null body becomes an empty container, which then
     * replaces the stored products.
     */
    override suspend fun refreshSliderProducts() {
        try {
            withContext(ioDispatcher) {
                val response = xtraApi.getSliderProducts()
                if (response.isSuccessful) {
                    val customerPoints = loyaltyCustomerManager.loyaltyCustomerPoints
                    val productContainer = response.body()?.let { body ->
                        productMapper.mapContainerToDomain(
                            ProductApiResponse(ProductSection(body.coupons, 0), body.metadata, body.startDate, body.endDate),
                            customerPoints,
                            body.headlineDisclaimer
                        )
                    } ?: ProductContainer(emptyList(), 0)

                    saveProductsToDatabase(productContainer)
                }
            }
        } catch (e: Exception) {
            // Ignore errors during refresh
        }
    }

    /**
     * Returns true only when the product exists locally, the modification service reports success,
     * and the local status update and point save throw nothing. Any exception returns false. The
     * stored product is converted with toCoupon before it is sent to the service.
     */
    override suspend fun modifyProductActivation(
        productId: String, isActivated: Boolean, exchangeRuleNumber: String?, productType: String
    ): Boolean = withContext(ioDispatcher) {
        try {
            val product = xtraProductDatabaseClient.getProductById(productId) ?: return@withContext false
            val domainCoupon = product.toCoupon()
            val genericOperationResult = couponModificationService.modifyCoupon(domainCoupon)
            
            // Check if the modification was successful
            if (genericOperationResult.isFailure) {
                return@withContext false
            }
            
            val modificationResult = genericOperationResult.getOrNull()
            // The activation flag is stored before points are saved. If the service returned no
            // updatedPoints, the stored balance is left unchanged.
            xtraProductDatabaseClient.updateProductActivationStatus(productId, isActivated)
            modificationResult?.updatedPoints?.let {
                loyaltyCustomerManager.saveUpdatedPoints(it.toDouble())
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Emits only when the count changes. Example: a list replaced by three other products after
     * holding three emits nothing new.
     */
    override fun getActivatedProductsCount(): Flow<Int> =
        activatedProductsFlow.map { it.size }.distinctUntilChanged()

    /**
     * Each collection triggers a network fetch through getProductCategories and flattens every
     * category's products into one list.
     */
    override fun getAllProductsFlat(): Flow<List<XtraProduct>?> =
        getProductCategories().map { it.productCategories.getAllProducts() }

    /**
     * Holding the mutex keeps this clear from interleaving with the save helpers. Failures are
     * logged, never thrown to the caller.
     */
    override suspend fun clearAllData() {
        withContext(ioDispatcher) {
            try {
                Log.d("XtraProductRepository", "Clearing all product data...")

                databaseMutex.withLock {
                    xtraProductDatabaseClient.clearAllProducts()
                    xtraProductDatabaseClient.clearAllProductCategories()
                }

                Log.d("XtraProductRepository", "Successfully cleared all product data")
            } catch (e: Exception) {
                Log.e("XtraProductRepository", "Error clearing product data", e)
            }
        }
    }

    /**
     * Replaces the whole category cache: products and categories are both cleared, then the
     * categories and their flattened products are saved with the disclaimer attached.
     */
    private suspend fun saveCategorizedDataToDatabase(categories: List<ProductCategory>, disclaimer: String?) {
        databaseMutex.withLock {
            try {
                xtraProductDatabaseClient.clearAllProducts()
                xtraProductDatabaseClient.clearAllProductCategories()

                xtraProductDatabaseClient.saveProductCategories(categories)
                val allProducts = categories.getAllProducts()
                xtraProductDatabaseClient.saveProducts(allProducts, disclaimer)
            } catch (e: Exception) {
                Log.e("XtraProductRepository", "Error saving categorized data to DB", e)
            }
        }
    }

    private suspend fun saveProductLegalHeadlineDisclaimer(headlineDisclaimer: String?) {
        databaseMutex.withLock {
            try {
                xtraProductDatabaseClient.clearProductLegalHeadlineDisclaimer()
                xtraProductDatabaseClient.saveProductLegalHeadlineDisclaimer(headlineDisclaimer)
            } catch (e: Exception) {
                Log.e("XtraProductRepository", "Error saving product headline disclaimer", e)
            }
        }
    }

    /**
     * Replaces only the products and the slider container, leaving categories in place. The stored
     * category disclaimer is read back and reattached to the new products.
     */
    private suspend fun saveProductsToDatabase(productContainer: ProductContainer) {
        databaseMutex.withLock {
            try {
                xtraProductDatabaseClient.clearAllProducts()
                xtraProductDatabaseClient.clearProductContainer()

                // The disclaimer is read inside the lock, so it cannot reflect a categorized save
                // that is half done.
                xtraProductDatabaseClient.saveProducts(productContainer.products, xtraProductDatabaseClient.getProductCategoriesDisclaimer())
                xtraProductDatabaseClient.saveProductContainer(productContainer)
            } catch (e: Exception) {
                Log.e("XtraProductRepository", "Error saving products to DB", e)
            }
        }
    }
}
