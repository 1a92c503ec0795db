/*
 * Sets the isActivated flag on the document with id entityId in the default collection of xtra_db
 * and saves it. If the database or document is absent, it only logs a warning, and any exception
 * is caught and logged with the operation text, so execute never throws.
 */
package com.zalrelio.xtra.data.local.client

import android.util.Log

/**
 * Updater for activation status
 */
class ActivationStatusUpdater(
    private val operation: String,
    private val client: XtraCouponDatabaseClient,
    private val entityId: String,
    private val isActivated: Boolean,
    private val entityType: String
) {
    fun execute() {
        try {
            val database = client.cblPersistenceManager.getDatabase("xtra_db")
            val document = database?.defaultCollection?.getDocument(entityId)

            if (document != null) {
                // Fetched documents are read-only, so the edit goes to a mutable copy.
                val mutableDoc = document.toMutable()
                mutableDoc.setBoolean("isActivated", isActivated)
                database.defaultCollection.save(mutableDoc)
                Log.d("XtraCouponDatabaseClient",
                    "Successfully updated activation status for $entityType $entityId to $isActivated")
            } else {
                Log.w("XtraCouponDatabaseClient", "$entityType with ID $entityId not found in database")
            }
        } catch (e: Exception) {
            Log.e("XtraCouponDatabaseClient", "Error $operation", e)
        }
    }
}
