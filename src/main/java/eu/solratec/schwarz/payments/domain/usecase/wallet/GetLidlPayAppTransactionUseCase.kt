package eu.solratec.schwarz.payments.domain.usecase.wallet

internal interface GetLidlPayAppTransactionUseCase {
    suspend fun getLidlPayAppTransaction(): Result<PspTransaction>
}
