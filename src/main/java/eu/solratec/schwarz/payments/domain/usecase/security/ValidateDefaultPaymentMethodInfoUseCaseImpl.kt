/*
 * Hands the given info string to the payment method data source's set-default call and returns its
 * Result unchanged. The validation outcome is whatever that call reports, and no checks are made
 * here.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoResult

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource

internal class ValidateDefaultPaymentMethodInfoUseCaseImpl(
    paymentMethodNetworkDataSource: PaymentMethodNetworkDataSource,
) : ValidateDefaultPaymentMethodInfoUseCase {

    private val paymentMethodDataSource: PaymentMethodNetworkDataSource =
        paymentMethodNetworkDataSource

    override suspend fun validateDefaultPaymentMethodInfo(defaultPaymentMethodInfo: String): Result<ValidationDefaultPaymentMethodInfoResult> {
        return paymentMethodDataSource.setDefaultPaymentMethod(defaultPaymentMethodInfo)
    }
}
