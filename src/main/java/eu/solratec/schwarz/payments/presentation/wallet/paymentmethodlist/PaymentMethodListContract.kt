/*
 * Defines the presenter the list screen talks to: it exposes the current state and a stream of
 * one-off side effects, and takes actions through dispatch.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface PaymentMethodListContract {

    interface Presenter {
        val state: StateFlow<PaymentMethodListState>
        val sideEffects: Flow<PaymentMethodListSideEffect>

        fun dispatch(action: PaymentMethodListAction)
    }
}
