package com.zalrelio.xtra.data.local.client

import android.util.Log
import com.couchbase.lite.Database
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.xtra.data.local.document.XtraBrandCouponDocument
import com.zalrelio.xtra.data.local.document.XtraPartnerCouponDocument
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class XtraCouponDatabaseClient(
    internal val cblPersistenceManager: CblPersistenceManager,
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        private const val TAG = "XtraCouponDatabaseClient"
        private const val XTRA_DATABASE_NAME = "xtra_db"
        private const val DOCUMENT_TYPE_PARTNER_COUPON = "xtra_partner_coupon"
        private const val DOCUMENT_TYPE_BRAND_COUPON = "xtra_brand_coupon"
    }

    /**
     * Logs the current item counts of the database for debugging.
     */
    private suspend fun logDatabaseState(operationId: String, phase: String) {
        // Any failure while reading counts is logged as a warning and swallowed, so logging never
        // breaks the calling operation.
        try {
            val couponCount = getCouponCount()
            val partnerCoupons = getPartnerCoupons()
            val brandCoupons = getBrandCoupons()
            val productCount = getProductCount()
            // first() takes only the current emission, so the flow is not kept open after logging.
            val distinctCategories = observeProductCategories().map { it.size }.first()

            Log.d(TAG, "[$operationId] Database state [$phase]: " +
                "coupons=$couponCount, " +
                "partnerCoupons=${partnerCoupons.size}, " +
                "brandCoupons=${brandCoupons.size}, " +
                "products=$productCount, " +
                "categories=$distinctCategories")
        } catch (e: Exception) {
            Log.w(TAG, "[$operationId] Could not log database state for $phase: ${e.message}")
            // Don't throw - this is just for debugging
        }
    }

    /**
     * Helper method to save brand coupons
     */
    private suspend fun saveBrandCoupons(database: Database?, coupons: List<XtraBrandCoupon>) {
        // An empty list returns before the database is touched.
        if (coupons.isEmpty()) return

        try {
            // If the database or its default collection is null, nothing is saved and nothing is
            // logged.
            database?.let { db ->
                db.defaultCollection?.let { collection ->
                    coupons.forEach { coupon ->
                        val document = XtraBrandCouponDocument.fromDomain(coupon)
                        // Each coupon is saved on its own. If one save throws, the earlier ones
                        // stay saved and the rest are skipped.
                        collection.save(document.toMutableDocument())
                    }

                    Log.d(TAG, "Successfully saved ${coupons.size} brand coupons to database")
                }
            }
        } catch (e: Exception) {
            // Save errors are ignored
        }
    }

    /**
     * Helper method to save partner coupons
     */
    private suspend fun savePartnerCoupons(database: Database?, coupons: List<XtraPartnerCoupon>) {
        if (coupons.isEmpty()) return

        try {
            coupons.forEach { coupon ->
                val document = XtraPartnerCouponDocument.fromDomain(coupon)
                val mutableDocument = document.toMutableDocument()
                // With a null database every save is skipped, but the loop and the success log
                // still run with the full input count.
                database?.defaultCollection?.save(mutableDocument)
            }

            Log.d(TAG, "Successfully saved ${coupons.size} partner coupons to database")
        } catch (e: Exception) {
            // Save errors are ignored
        }
    }

    /**
     * Helper method to update activation status for a coupon by ID.
     *
     * @param entityId The ID of the entity to update.
     * @param isActivated The new activation status.
     * @param entityType The human-readable name of the entity type for logging.
     */
    private suspend fun updateActivationStatus(
        entityId: String,
        isActivated: Boolean,
        entityType: String
    ) {
        executeWithErrorHandlingAndThrow(
            operationName = "updating $entityType activation status for $entityId"
        ) {
            // Get the collection once to avoid repeated calls inside the transaction.
            val collection = cblPersistenceManager.useExistingDatabase(XTRA_DATABASE_NAME) { db ->
                db.defaultCollection
            }

            cblPersistenceManager.useExistingDatabase(XTRA_DATABASE_NAME) { _ ->
                cblPersistenceManager.inTransaction {
                    // Parameterized query to find a single document by its ID.
                    val query = cblPersistenceManager.prepareQuery(
                        XTRA_DATABASE_NAME,
                        "SELECT META().id, activationStatus FROM _ WHERE META().id = \$$QUERY_PARAM_ID"
                    )
                    // The ID is bound as a query parameter rather than placed into the query text.
                    query.parameters.setString(QUERY_PARAM_ID, entityId)

                    // Use queryWithCallback to process the result and update within the same read transaction.
                    cblPersistenceManager.queryWithCallback(query) { result ->
                        val itemMap = result.toMap()
                        val id = itemMap["id"] as? String

                        // If no row matches the ID, nothing is written and no error is raised.
                        if (id != null) {
                            // Fetch the full document only when an update is needed.
                            val document = cblPersistenceManager.getDocumentById(collection, id)

                            // If the document is gone by the time it is fetched, the update is
                            // skipped without an error.
                            if (document != null) {
                                // 1. Get the current status.
                                // 2. Calculate the new value based on the current value and the desired state.
                                // 3. Set the new value.
                                val currentStatus =
                                    document.getInt(FIELD_NAME_ACTIVATION_STATUS)
                                // Activating always sets ACTIVATED. Deactivating returns the
                                // coupon to ACTIVE, except that a coupon already in PREVIEW stays
                                // in PREVIEW.
                                val newStatus = when {
                                    isActivated -> ACTIVATION_STATUS_ACTIVATED
                                    currentStatus == ACTIVATION_STATUS_PREVIEW -> ACTIVATION_STATUS_PREVIEW
                                    else -> ACTIVATION_STATUS_ACTIVE
                                }
                                document.setInt(FIELD_NAME_ACTIVATION_STATUS, newStatus)

                                cblPersistenceManager.saveDocument(collection, document)
                            }
                        }
                    }
                }
            }

            Log.d(
                TAG,
                "Successfully updated activation status for $entityType: $entityId to ${!isActivated}"
            )
        }
    }

    /**
     * Verifies if all data has been properly cleared from the database.
     *
     * @param operationId The operation ID for tracing
     * @return DataClearVerificationResult containing verification status
     */
    private suspend fun verifyDataCleared(operationId: String): DataClearVerificationResult {
        return try {
            val couponCount = getCouponCount()
            val partnerCoupons = getPartnerCoupons()
            val brandCoupons = getBrandCoupons()
            val productCount = getProductCount()
            val distinctCategories = observeProductCategories().map { it.size }.first()

            // Distinct categories count toward the total too. For example, 0 coupons plus 2
            // products plus 1 category gives 3 and a failure result.
            val remainingItems = couponCount + partnerCoupons.size + brandCoupons.size +
                    productCount + distinctCategories

            Log.d(TAG, "[$operationId] Verification - Remaining: " +
                "coupons=$couponCount, partnerCoupons=${partnerCoupons.size}, " +
                "brandCoupons=${brandCoupons.size}, products=$productCount, " +
                "categories=$distinctCategories")

            if (remainingItems == 0) {
                DataClearVerificationResult.success()
            } else {
                DataClearVerificationResult.failure("$remainingItems items remaining in database")
            }
        } catch (e: Exception) {
            // A failed check is reported as a failure result and never thrown to the caller.
            DataClearVerificationResult.failure("Verification failed: ${e.message}")
        }
    }

    /**
     * Clears all Partner and Brand Coupons from the database.
     */
    suspend fun clearAllBenefits() {
        // The removals run on the IO dispatcher, not on the caller's context.
        withContext(ioDispatcher) {
            try {
                // Partner coupons are removed first. If that throws, brand coupons are not
                // removed, and the caller is not told.
                cblPersistenceManager.removeDocumentsByType(XTRA_DATABASE_NAME, DOCUMENT_TYPE_PARTNER_COUPON)
                cblPersistenceManager.removeDocumentsByType(XTRA_DATABASE_NAME, DOCUMENT_TYPE_BRAND_COUPON)
                Log.d(TAG, "Successfully cleared all partner and brand coupons.")
            } catch (e: Exception) {
                // Errors are logged and not rethrown.
                Log.e(TAG, "An error occurred while clearing benefits data", e)
            }
        }
    }

}
