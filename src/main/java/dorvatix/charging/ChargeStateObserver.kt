/*
 * Collects viewState, setting the shared flag true whenever the latest state is ChargeState.Retry
 * and false otherwise.
 */
package dorvatix.charging

import kotlin.jvm.internal.Ref

internal class ChargeStateObserver(
    private val viewModel: ChargeStatusViewModel,
    private val flagRef: Ref.BooleanRef
) {

    suspend fun run() {
        viewModel.viewState.collect { state ->
            flagRef.element = state is ChargeState.Retry
        }
    }
}
