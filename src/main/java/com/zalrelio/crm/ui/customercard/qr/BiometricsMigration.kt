/*
 * Marks migrated-payment authentication as done, then starts payment through the fragment.
 */
package com.zalrelio.crm.ui.customercard.qr

internal class BiometricsMigration (private val fragment: CustomerCardBottomFragment) {
    suspend fun run(){
        // Skipped if mPayAuthenticator is null, but launchPayment still runs.
        fragment.crmFacade.mPayAuthenticator?.saveHasAuthenticatedWithMigratedPayment(true)
        fragment.launchPayment()
    }
}
