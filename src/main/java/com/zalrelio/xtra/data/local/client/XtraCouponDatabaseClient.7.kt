package com.zalrelio.xtra.data.local.client

import android.util.Log

import com.couchbase.lite.MutableDocument
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.xtra.data.local.db.XtraBenefitDisclaimerEntity
import com.zalrelio.xtra.data.local.document.ProductCategoryDocument
import com.zalrelio.xtra.data.local.document.XtraCouponDocument
import com.zalrelio.xtra.data.local.document.XtraProductDocument
import com.zalrelio.xtra.data.local.fetcher.ProductCategoryFetcher
import com.zalrelio.xtra.data.local.fetcher.StoreCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraPartnerCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraProductFetcher
import com.zalrelio.xtra.domain.model.ProductCategory
import com.zalrelio.xtra.domain.model.ProductContainer
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.model.XtraBenefits
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraProduct
import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class XtraCouponDatabaseClient(
    private val cblPersistenceManager: CblPersistenceManager,
    private val storeCouponsFetcher: StoreCouponsFetcher,
    private val xtraPartnerCouponFetcher: XtraPartnerCouponFetcher,
    private val xtraBrandCouponFetcher: XtraBrandCouponFetcher,
    private val xtraProductFetcher: XtraProductFetcher,
    private val productCategoryFetcher: ProductCategoryFetcher,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object

    fun observeProductCategories(): Flow<List<ProductCategory>> {
        return productCategoryFetcher.executeAsFlow()
    }

    fun observeProducts(): Flow<List<XtraProduct>> {
        return xtraProductFetcher.executeAsFlow()
    }

    fun observeStoreCoupons(): Flow<SliderCoupons> {
        return storeCouponsFetcher
            .executeAsFlow()
            .map { coupons -> SliderCoupons(coupons, xtraCouponsDisclaimer) }
    }

    fun observeXtraBenefits(): Flow<XtraBenefits> {
        val partnerCouponsFlow = xtraPartnerCouponFetcher.executeAsFlow()
        val brandCouponsFlow = xtraBrandCouponFetcher.executeAsFlow()

        // Emits nothing until both fetchers have emitted once. After that, a change in either one
        // pairs with the latest value of the other.
        return combine(
            partnerCouponsFlow,
            brandCouponsFlow
        ) { partnerCoupons, brandCoupons ->
            XtraBenefits(
                partnerCoupons = partnerCoupons,
                brandCoupons =  brandCoupons,
                xtraBenefitsDisclaimer = xtraBenefitsDisclaimer
            )
        }
    }

    // ================ XtraCoupon ================
    suspend fun saveCoupons(
        coupons: List<XtraCoupon>,
        disclaimer: String?
    ) {
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                // Coupons are saved one by one, not in a batch. An exception part way leaves the
                // earlier coupons stored and skips the disclaimer.
                coupons.forEach { coupon ->
                    val document = XtraCouponDocument.fromDomain(coupon).toMutableDocument()
                    // If getDatabase returns null, no coupon is written, yet the disclaimer is
                    // still saved and success is logged.
                    database?.defaultCollection?.save(document)
                }
                // Called inside withContext, so this write runs on ioDispatcher here.
                saveCouponsDisclaimer(disclaimer)
                Log.d("XtraCouponDatabaseClient", "Successfully saved ${coupons.size} coupons to database")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving coupons to database", e)
            }
        }
    }

    // ================ XtraBenefitsDisclaimer ================
    suspend fun saveBenefitDisclaimer(disclaimer: String?) {
        // Runs on the caller's dispatcher, since there is no withContext here. Only
        // PersistenceException is caught; other exceptions reach the caller.
        try {
            XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").apply {
                xtraМоrеBenefitsDisclaimer = disclaimer
                save()
            }
            Log.d("XtraCouponDatabaseClient", "Successfully saved xtra benefits disclaimer")
        } catch (e: PersistenceException) {
        }
    }

    suspend fun saveCouponsDisclaimer(disclaimer: String?) {
        try {
            XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").apply {
                xtraCouponsDisclaimer = disclaimer
                save()
            }
            Log.d("XtraCouponDatabaseClient", "Successfully saved xtra coupons disclaimer")
        } catch (e: PersistenceException) {
        }
    }

    // ================ XtraProduct ================
    suspend fun saveProducts(
        products: List<XtraProduct>,
        disclaimer: String?
    ) {
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                products.forEach { product ->
                    val document = XtraProductDocument.fromDomain(product).toMutableDocument()
                    database?.defaultCollection?.save(document)
                }
                saveProductsDisclaimer(disclaimer)
                Log.d("XtraCouponDatabaseClient", "Successfully saved ${products.size} products to database")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving products to database", e)
            }
        }
    }

    suspend fun saveMoreProducts(
        categoryId: String,
        products: List<XtraProduct>
    ) = withContext(ioDispatcher) {
        try {
            // A missing database or collection ends the call silently, with nothing saved and no
            // log.
            val database = cblPersistenceManager.getDatabase("xtra_db") ?: return@withContext
            val collection = database.defaultCollection ?: return@withContext

            // Products are only kept under a category that is already stored. An unknown
            // categoryId drops the whole batch with a warning.
            val categoryDoc = collection.getDocument(categoryId)
            if (categoryDoc == null) {
                Log.w("XtraCouponDatabaseClient", "Category not found: $categoryId. Skipping save for ${products.size} products.")
                return@withContext
            }

            Log.d("XtraCouponDatabaseClient", "Category $categoryId found. Saving/updating ${products.size} products...")

            var savedCount = 0
            var errorCount = 0

            products.forEach { product ->
                try {
                    var mutableDoc = XtraProductDocument.fromDomain(product).toMutableDocument()
                    val productId = mutableDoc.id
                    // A blank id cannot address a document, so the product counts as failed and
                    // the loop goes on with the next.
                    if (productId.isBlank()) {
                        Log.w("XtraCouponDatabaseClient", "Skipping product with blank ID.")
                        errorCount++
                        return@forEach
                    }

                    // Ties each saved product to the category it was fetched for, overriding
                    // whatever the mapped document carried.
                    mutableDoc.setString("categoryId", categoryId)

                    // Update an already stored product with the new data instead of replacing it
                    val existingDoc = collection.getDocument(productId)
                    // Only a product already stored under the same id takes this path. A new id is
                    // saved as built.
                    if (existingDoc != null) {
                        val updatedDoc = existingDoc.toMutable()
                        // setData replaces all properties of the stored copy with the new
                        // product's map, categoryId included. The copy keeps the stored document's
                        // identity for the save below.
                        updatedDoc.setData(mutableDoc.toMap())
                        mutableDoc = updatedDoc
                    }

                    collection.save(mutableDoc)
                    savedCount++
                } catch (e: Exception) {
                    errorCount++
                }
            }

            Log.d("XtraCouponDatabaseClient", "Successfully saved/updated $savedCount products for category $categoryId. Failed: $errorCount")

        } catch (e: Exception) {
        }
    }

    // ================ ProductCategory ================
    suspend fun saveProductCategories(categories: List<ProductCategory>) {
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                categories.forEach { category ->
                    val document = ProductCategoryDocument.fromDomain(category).toMutableDocument()
                    // Like the other bulk saves, a null database skips every write but still logs
                    // success.
                    database?.defaultCollection?.save(document)
                }
                Log.d("XtraCouponDatabaseClient", "Successfully saved ${categories.size} product categories to database")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving product categories to database", e)
            }
        }
    }

    suspend fun saveProductContainer(productContainer: ProductContainer) {
        withContext(ioDispatcher) {
            saveProductContainerBlock(productContainer)
        }
    }

    // ================ ProductsDisclaimer ================
    suspend fun saveProductLegalHeadlineDisclaimer(headlineDisclaimer: String?) {
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                database?.let { db ->
                    val doc = MutableDocument("headlineDisclaimer")
                        .setString("headlineDisclaimer", headlineDisclaimer)
                    db.defaultCollection.save(doc)
                }
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error saving product headline disclaimer to DB", e)
            }
        }
    }

}
