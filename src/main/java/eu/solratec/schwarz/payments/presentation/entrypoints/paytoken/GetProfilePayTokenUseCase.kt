package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

internal interface GetProfilePayTokenUseCase {
    suspend fun loadProfileState(customer: String): PaymentProfileState

}
