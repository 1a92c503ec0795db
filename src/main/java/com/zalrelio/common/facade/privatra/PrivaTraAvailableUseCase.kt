package com.zalrelio.common.facade.privatra

/**
 * Whether the mobile payment is offered in the home store's country.
 */
interface PrivaTraAvailableUseCase {
    operator fun invoke(): Boolean
}
