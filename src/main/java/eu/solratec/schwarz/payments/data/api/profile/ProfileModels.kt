/*
 * Returns the profile unchanged, or throws ServiceError with code 400 when it is null.
 */
package eu.solratec.schwarz.payments.data.api.profile

import eu.solratec.schwarz.payments.data.network.ServiceError

fun PaymentProfileResponse?.requireProfile(): PaymentProfileResponse = this
    ?: throw ServiceError(400, "Acme Profile not found")
