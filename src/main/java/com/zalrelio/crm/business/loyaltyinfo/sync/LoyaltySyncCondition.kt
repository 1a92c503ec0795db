/*
 * Decides whether the loyalty sync should run. It runs only for a logged-in user whose home store
 * has the loyalty program enabled. At least six hours must have passed since the last sync, and
 * the loyalty customer must have no contact id or be inactive.
 */
package com.zalrelio.crm.business.loyaltyinfo.sync

import android.content.Context
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import zalrelio.com.accountkit.oauth.AuthController_
import java.util.Date

class LoyaltySyncCondition : SyncCondition {

    companion object {
        /**
         * 6 × 60 × 60 × 1000 = 21,600,000 milliseconds, which fits in an Int.
         */
        private const val SIX_HOURS = 1000 * 60 * 60 * 6
    }

    override fun syncNeeded(context: Context): Boolean {
        val isLoggedIn = AuthController_.getInstance_(context).isLoggedIn

        var syncNeeded = false

        if (isLoggedIn && isLoyaltyFeatureActive(context)) {
            val lastSync = SettingsPersister_.getInstance_(context).lastLoyaltySync
            val date = Date()

            lastSync.before(date)
            // Turns the same Date into a cutoff of now minus six hours; a sync five hours ago is
            // after the cutoff, so no new sync is needed.
            date.time = System.currentTimeMillis() - SIX_HOURS

            // Only resync after six hours when the customer has no contact id or is inactive
            if (lastSync.before(date)) {
                val customerId = LoyaltyCustomerManager_.getInstance_(context).loyaltyCustomerContactId
                if (customerId.isNullOrEmpty() || !LoyaltyCustomerManager_.getInstance_(context).isLoyaltyCustomerActive()) {
                    syncNeeded = true
                }
            }
        }

        return syncNeeded
    }

    private fun isLoyaltyFeatureActive(context: Context): Boolean {
        val homeStoreId =
            SettingsPersister_.getInstance_(context).homeStoreId

        // A missing home store id counts as the feature being off.
        return homeStoreId != null && StoreEntity.create(homeStoreId).isLoyaltyProgramEnabled
    }
}
