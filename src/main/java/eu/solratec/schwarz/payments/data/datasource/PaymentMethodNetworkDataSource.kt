package eu.solratec.schwarz.payments.data.datasource

/**
 * Remote operations on the customer's payment methods.
 */
interface PaymentMethodNetworkDataSource {

    /**
     * Unlike the other members, this returns the response itself rather than a Result.
     */
    suspend fun getPaymentMethods(): RemotePaymentMethodsResponse

    suspend fun deletePaymentMethod(paymentMethodId: String): Result<Unit>

    suspend fun getSepaMandate(customer: String, sepaId: String):  Result<RemoteMandateResponse>

    suspend fun updatePaymentMethod(
        id: String,
        alias: String,
        isDefault: Boolean,
    ): Result<Unit>

    suspend fun setDefaultPaymentMethod(defaultPaymentMethodInfo: String): Result<RemoteDefaultMethodResponse>

    suspend fun getDefaultPaymentMethod(): Result<RemoteDefaultMethodResponse>
}
