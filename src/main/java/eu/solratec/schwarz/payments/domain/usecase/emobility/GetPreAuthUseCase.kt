/*
 * Contract for requesting an e-mobility pre-authorization, which returns a nullable model and a
 * nullable error as a pair.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.domain.model.PreAuthError
import eu.solratec.schwarz.payments.domain.model.PreAuthModel

interface GetPreAuthUseCase {
    suspend fun getPreAuth(
        customerCode: String,
        preAuthHours: Int,
        reference: String,
        paymentMethodId: String,
        vendorId: String,
    ): Pair<PreAuthModel?, PreAuthError?>
}
