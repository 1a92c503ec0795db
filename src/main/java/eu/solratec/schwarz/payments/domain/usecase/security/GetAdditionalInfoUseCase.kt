/*
 * Declares a suspending fetch of the default payment method's info, wrapped in a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.domain.model.DefaultPaymentMethodInfo

internal interface GetAdditionalInfoUseCase {
    suspend fun getAdditionalInfo(): Result<DefaultPaymentMethodInfo>
}
