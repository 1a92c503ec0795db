package com.zalrelio.privatra.data.local

/**
 * Blue Code related status to be sent to CRM to sync user's data
 *
 * [WaitForBackendResponse] - Waiting for backend response
 * [UserHasNoPrivaTra] - User has no blue code
 * [UserWalletGenerated] - User's wallet has been generated
 * [UserSelectedIssuerInBankSearch] - User selected issuer in search for issuers page
 * [UserHasFullAccount] - User has a full account for blue code
 * [UserResetPrivaTra] - User has reset privatra setup
 *
 */
sealed class PrivaTraCRMStatus(val crmStatusCode: Int) {
    /**
     * crmStatusCode is the value sent and stored. Codes are not contiguous: 3 is unused, and -1 is
     * the only negative one.
     */
    data object WaitForBackendResponse: PrivaTraCRMStatus(-1)
    /**
     * 0 equals the default the prefs provider returns when no status was saved.
     */
    data object UserHasNoPrivaTra: PrivaTraCRMStatus(0)
    data object UserWalletGenerated: PrivaTraCRMStatus(1)
    data object UserSelectedIssuerInBankSearch: PrivaTraCRMStatus(2)
    data object UserHasFullAccount: PrivaTraCRMStatus(4)
    data object UserResetPrivaTra: PrivaTraCRMStatus(5)
}
