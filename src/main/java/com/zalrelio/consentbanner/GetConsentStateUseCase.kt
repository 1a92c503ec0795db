package com.zalrelio.consentbanner

/**
 * This is use case which is responsible to get the consent, if user have allowed marketing things or not
 */
interface GetConsentStateUseCase {

    /**
     * This is invoked interface method
     *
     * @return consent status if selected by the user or not
     */
    suspend operator fun invoke(): Boolean
}
