/*
 * Clears cached payment methods, refreshes them, and maps the result to a PaymentMethodsState. A
 * failure becomes ConnectionError for NetworkException and TechnicalError for anything else. On
 * success, the when branches pick the state in priority order.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCase
import eu.solratec.schwarz.payments.domain.usecase.RefreshUseCase

internal class PaymentMethodsLoaderImpl(
    private val getInvalidateCachedPaymentMethodsUseCase: InvalidateCachedPaymentMethodsUseCase,
    private val getGetPaymentMethodsUseCase: RefreshUseCase
) : PayTokenFetcher {

    override suspend fun fetchPayToken(preferredPaymentMethod: PaymentType?): PaymentMethodsState {
        // Invalidation is called before the refresh runs.
        getInvalidateCachedPaymentMethodsUseCase()
        val result = getGetPaymentMethodsUseCase.execute()

        return result.fold(onFailure = { exception ->
            if (exception is NetworkException) PaymentMethodsState.ConnectionError else PaymentMethodsState.TechnicalError
        }, onSuccess = {
            val paymentMethods = it
            val defaultPaymentMethod = findDefaultPaymentMethod(paymentMethods.cards)
            when {
                // SEPA wins over cards: if any SEPA entry exists, only the first one is returned,
                // even when cards are present.
                paymentMethods.sepas.any() -> {
                    PaymentMethodsState.Sepa(paymentMethods.sepas[0])
                }
                paymentMethods.cards.isEmpty() -> {
                    PaymentMethodsState.NoPaymentMethods
                }
                // Cards exist but none is marked default, so the whole list is returned for
                // selection.
                defaultPaymentMethod == null -> {
                    PaymentMethodsState.Cards((paymentMethods.cards))
                }
                // If the default card is expired, the whole card list is returned rather than the
                // default card alone.
                defaultPaymentMethod.isExpired -> {
                    PaymentMethodsState.ExpiredCards(paymentMethods.cards)
                }
                else -> {
                    PaymentMethodsState.Card(defaultPaymentMethod)
                }
            }
        })
    }

    /**
     * If several cards are marked default, the first one in list order is used.
     */
    private fun findDefaultPaymentMethod(cards: List<CardModel>) =
        cards.firstOrNull { it.isDefault }
}
