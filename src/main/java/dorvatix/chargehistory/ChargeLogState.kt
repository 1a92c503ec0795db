package dorvatix.chargehistory

import androidx.annotation.DrawableRes

interface ChargeLogState {

    /**
     * Data carries the same section pairs that ChargeLogAdapter.sections takes. Empty carries only
     * a drawable resource for the placeholder.
     */
    sealed class ChargeLogUiState {
        object ChargeLogLoadingState : ChargeLogUiState()

        data class Data(val sections: List<Pair<String, List<ChargeLogAdapter.ChargeLogItemHistory>>>) : ChargeLogUiState()

        data class Empty(@DrawableRes val image: Int) : ChargeLogUiState()

        data class Error(val throwable: Throwable) : ChargeLogUiState()
    }
}
