/*
 * Reads the integer code last stored as sent to the CRM from the injected shared-preferences
 * provider and returns it unchanged.
 */
package com.zalrelio.privatra.business.crmstatus

import javax.inject.Inject
import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider

class GetLatestSentPrivaTraStatusUseCase @Inject constructor(
    private val privaTraCRMStatusSharedPrefsProvider: PrivaTraSharedPrefsProvider
) {

    suspend operator fun invoke(): Int {
        return privaTraCRMStatusSharedPrefsProvider.getPrivaTraLatestStatusSendToCRM()
    }
}
