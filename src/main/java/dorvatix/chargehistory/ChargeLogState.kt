/*
 * Declares a render contract and the four UI states passed to it: loading, titled sections of
 * items, empty with a drawable resource, and error with its throwable.
 */
package dorvatix.chargehistory

import androidx.annotation.DrawableRes

interface ChargeLogState {

    fun renderState(state: UiState)

    sealed class UiState {
        object ChargeLogLoadingState : UiState()

        data class ChargeLogDataState(val sections: List<Pair<String, List<ChargeHistoryAdapter.ChargeLogItemHistory>>>) : UiState()

        data class ChargeLogEmptyState(@DrawableRes val imageRes: Int) : UiState()

        data class ChargeLogErrorState(val throwable: Throwable) : UiState()
    }
}
