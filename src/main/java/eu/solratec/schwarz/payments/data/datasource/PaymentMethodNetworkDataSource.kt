/*
 * Declares the suspend operations on a customer's payment methods: listing them, deleting one,
 * updating its alias and default flag, reading a SEPA mandate's limits, and setting or reading the
 * default method. Each reports its outcome through Result, so failures reach callers as values.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.domain.model.DefaultPaymentMethodInfo
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel
import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoResult

interface PaymentMethodNetworkDataSource {

    suspend fun getPaymentMethods(): Result<PaymentMethods>

    suspend fun deletePaymentMethod(paymentMethodId: String): Result<Unit>

    suspend fun getSepaMandate(customer: String, sepaId: String):  Result<SepaPaymentLimitModel>

    suspend fun updatePaymentMethod(
        id: String,
        alias: String,
        isDefault: Boolean,
    ): Result<Unit>

    suspend fun setDefaultPaymentMethod(defaultPaymentMethodInfo: String): Result<ValidationDefaultPaymentMethodInfoResult>

    suspend fun getDefaultPaymentMethod(): Result<DefaultPaymentMethodInfo>
}
