/*
 * Exposes the repository's fetch as a suspend function of the transfer code.
 */
package com.zalrelio.marketplace.checkout.domain

class FetchPurchaseSummaryUseCase(
    private val purchaseSummaryRepository: PurchaseSummaryRepository
) : suspend (String) -> Unit {
    override suspend operator fun invoke(transferCode: String) =
        purchaseSummaryRepository.fetchCheckouts(transferCode = transferCode)
}
