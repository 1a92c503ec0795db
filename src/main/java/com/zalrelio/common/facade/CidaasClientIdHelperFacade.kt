package com.zalrelio.common.facade

/** [CidaasClientIdHelperFacade] Facade for the helper of retrieving the needed client_id depending on the requested user access token
 */
interface CidaasClientIdHelperFacade {
    /**
     * Returns null when no client id is available for the requested token kind.
     */
    fun getCidaasClientId(isLoyaltyId: Boolean): String?
    fun hasCorrectClientId(isLoyaltyId: Boolean, token: String): Boolean?
}
