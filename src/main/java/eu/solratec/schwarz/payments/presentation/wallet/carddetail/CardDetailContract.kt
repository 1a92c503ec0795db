/*
 * Defines the presenter the card detail activity drives: state to draw, side effects to act on,
 * and one dispatch entry for actions.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface CardDetailContract {

    interface Presenter {
        val state: StateFlow<CardDetailState>
        val sideEffects: Flow<CardDetailSideEffect>
        fun dispatch(action: CardDetailAction)
    }
}
