package eu.solratec.schwarz.payments.domain.usecase.emobility

interface GetPreAuthUseCase {
    /**
     * vendorId is optional and is forwarded as given; every other field is required.
     */
    suspend fun getPreAuth(
        customer: String,
        preAuthHours: Int,
        reference: String,
        paymentMethodId: String,
        vendorId: String?,
    ): Result<Boolean>
}
