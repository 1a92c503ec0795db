package com.zalrelio.xtra.data.local.client

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.xtra.data.local.db.XtraBenefitDisclaimerEntity
import com.zalrelio.xtra.data.local.document.XtraCouponDocument
import com.zalrelio.xtra.domain.model.XtraBenefits
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class XtraCouponDatabaseClient(private val cblPersistenceManager: CblPersistenceManager, private val ioDispatcher: CoroutineDispatcher) {

    /**
     * A null benefits value writes nothing, including the disclaimer.
     */
    suspend fun saveXtraBenefits(benefits: XtraBenefits?) {
        if (benefits != null) {
            withContext(ioDispatcher) {
                // One database handle is shared by the partner and brand coupon saves.
                val freshDatabase = cblPersistenceManager.getDatabase("xtra_db")
                saveBenefitDisclaimer(benefits.disclaimer)
                savePartnerCoupons(freshDatabase, benefits.partnerCoupons)
                saveBrandCoupons(freshDatabase, benefits.brandCoupons)
            }
        }
    }

    /**
     * Only PersistenceException is swallowed; any other exception reaches the caller.
     */
    suspend fun saveProductsDisclaimer(disclaimer: String?) {
        try {
            // A fixed id means every call writes the same disclaimer record.
            val xtraBenefitDisclaimerEntity = XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer")
            xtraBenefitDisclaimerEntity.xtraProductsDisclaimer = disclaimer
            xtraBenefitDisclaimerEntity.save()
            Log.d("XtraCouponDatabaseClient", "Successfully saved xtra products disclaimer")
        } catch (e: PersistenceException) {
            // Persistence failures are ignored
        }
    }

    /**
     * Insert-only: a coupon whose id is already stored keeps its stored document. Any exception is
     * logged, and coupons saved before it stay saved.
     */
    suspend fun saveSliderCoupons(sliderCoupons: List<XtraCoupon>) {
        withContext(ioDispatcher) {
            try {
                val cachedDatabase = cblPersistenceManager.getDatabase("xtra_db")

                // With a null database or collection nothing is saved, but success is still
                // logged.
                for (coupon in sliderCoupons) {
                    val existingDocument = cachedDatabase?.defaultCollection?.getDocument(coupon.id)
                    // Once an id is saved, a later list entry with the same id finds that document
                    // and is skipped, so the first entry wins.
                    if (existingDocument == null) {
                        val couponDocument = XtraCouponDocument.fromDomain(coupon).toMutableDocument()
                        cachedDatabase?.defaultCollection?.save(
                            couponDocument,
                        )
                        Log.d("XtraCouponDatabaseClient", "New slider coupon added: ${coupon.id}")
                    }
                }

                Log.d("XtraCouponDatabaseClient", "New slider coupons successfully added")
            } catch (e: Exception) {
                Log.e("XtraCouponDatabaseClient", "Error adding new slider coupons", e)
            }
        }
    }

    suspend fun updateCouponActivationStatus(couponId: String, isActivated: Boolean) {
        updateActivationStatus(couponId, isActivated, "coupon")
    }

    suspend fun updateBrandCouponActivationStatus(couponId: String, isActivated: Boolean) {
        updateActivationStatus(couponId, isActivated, "brand coupon")
    }

    suspend fun updateProductActivationStatus(productId: String, isActivated: Boolean) {
        updateActivationStatus(productId, isActivated, "product")
    }

    /**
     * Returns true only after the save. A missing database, collection or document, or any
     * exception, gives false. A missing category document is never created.
     */
    suspend fun updateProductCategoryPage(categoryId: String, newPage: Int): Boolean = withContext(ioDispatcher) {
        try {
            val database = cblPersistenceManager.getDatabase("xtra_db") ?: return@withContext false
            val collection = database.defaultCollection ?: return@withContext false

            val document = collection.getDocument(categoryId)

            if (document != null) {
                val mutableDoc = document.toMutable()
                mutableDoc.setInt("lastPageRequested", newPage)
                collection.save(mutableDoc)
                Log.d("XtraCouponDatabaseClient", "Successfully updated lastPageRequested for $categoryId to $newPage")
                return@withContext true
            } else {
                Log.w("XtraCouponDatabaseClient", "Document $categoryId not found. Cannot update lastPageRequested.")
                return@withContext false
            }
        } catch (e: Exception) {
            return@withContext false
        }
    }

    /**
     * Failures are logged, not thrown, so callers cannot tell whether the update happened.
     */
    suspend fun updatePartnerCoupon(couponId: String, isActivated: Boolean, couponCode: String?) {
        withContext(ioDispatcher) {
            try {
                val database = cblPersistenceManager.getDatabase("xtra_db")
                val partnerCouponDocument = database?.defaultCollection?.getDocument(couponId)

                if (partnerCouponDocument != null) {
                    val partnerCouponMutableDocument = partnerCouponDocument.toMutable()
                    partnerCouponMutableDocument.setBoolean("isActivated", isActivated)
                    // The code is written as given, so a null couponCode replaces any stored code.
                    partnerCouponMutableDocument.setString("code", couponCode)
                    database.defaultCollection.save(partnerCouponMutableDocument)
                    Log.d(
                        "XtraCouponDatabaseClient",
                        "Successfully updated partner coupon $couponId: activated=$isActivated, code=$couponCode",
                    )
                } else {
                    // A missing coupon is only logged; no document is created for it.
                    Log.w(
                        "XtraCouponDatabaseClient",
                        "Partner coupon with ID $couponId not found in database",
                    )
                }
            } catch (e: Exception) {
                Log.e(
                    "XtraCouponDatabaseClient",
                    "Error updating partner coupon $couponId",
                    e,
                )
            }
        }
    }

    companion object

    private data class DataClearVerificationResult(val isSuccess: Boolean, val errorMessage: String?) {
        companion object {
            /**
             * The factories keep the pairing: failure always carries a message, and success always
             * has a null one.
             */
            fun failure(message: String): DataClearVerificationResult = DataClearVerificationResult(false, message)

            fun success(): DataClearVerificationResult = DataClearVerificationResult(true, null)
        }
    }
}
