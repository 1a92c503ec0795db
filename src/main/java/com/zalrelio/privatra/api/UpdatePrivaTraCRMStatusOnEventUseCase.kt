package com.zalrelio.privatra.api

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent

/**
 * Use case to update the PrivaTra related CRM status on a PrivaTra event.
 */
interface UpdatePrivaTraCRMStatusOnEventUseCase {

    /**
     * Invoke the use case to update the PrivaTra CRM flags
     *
     * @param privaTraEvent the PrivaTra event that happened
     */
    suspend operator fun invoke(privaTraEvent: BCUiEvent)
}
