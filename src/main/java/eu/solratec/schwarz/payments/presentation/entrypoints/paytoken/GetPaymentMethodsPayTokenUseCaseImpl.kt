/*
 * Maps freshly fetched payment methods to a single PaymentMethodsState. The cache is invalidated
 * first and then the methods are fetched. A failed fetch becomes ConnectionError or
 * TechnicalError. On success the checks run in a fixed order: any SEPA entry, an empty card list,
 * a missing default card, an expired default card, and otherwise the default card itself.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase

internal class GetPaymentMethodsPayTokenUseCaseImpl(
    private val invalidateCachedPaymentMethodsUseCase: InvalidateCachedPaymentMethodsUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
) : GetPaymentMethodsPayTokenUseCase {

    /**
     * Returns the first card flagged isDefault, or null if there is none; any later card also
     * flagged default is ignored.
     */
    private fun findDefaultCard(list: List<CardModel>): CardModel? {
        return list.firstOrNull { it.isDefault }
    }

    override suspend fun loadPaymentMethodsState(paymentType: PaymentType): PaymentMethodsState {

        // Runs before the fetch on every load, so each call starts by invalidating the cached
        // payment methods.
        invalidateCachedPaymentMethodsUseCase()

        // On failure the return inside getOrElse leaves loadPaymentMethodsState directly, so
        // nothing below runs; only ConnectionError gets its own state.
        val paymentMethods = getPaymentMethodsUseCase.getPaymentMethods().getOrElse { e ->
            return if (e is ConnectionError) {
                PaymentMethodsState.ConnectionError
            } else {
                PaymentMethodsState.TechnicalError
            }

        }

        val defaultCard = findDefaultCard(paymentMethods.cards)

        // SEPA takes priority over cards: when both exist, only the first SEPA entry is returned
        // and the cards are not checked.
        if (paymentMethods.sepas.isNotEmpty()) {
            return PaymentMethodsState.SuccessSepa(paymentMethods.sepas[0])
        }

        if (paymentMethods.cards.isEmpty()) {
            return PaymentMethodsState.EmptyCards
        }

        // Example: three cards with none flagged isDefault yields NoDefaultCard carrying all
        // three.
        if (defaultCard == null) {
            return PaymentMethodsState.NoDefaultCard(paymentMethods.cards)
        }
        // The expired state carries the full card list rather than only the default card.
        if (defaultCard.isExpired) {
            return PaymentMethodsState.ExpiredCard(paymentMethods.cards)
        }

        return PaymentMethodsState.SuccessCard(defaultCard)
    }
}
