/*
 * Turns one charge log fetch result into the next ChargeState, updating the cached log and shared
 * flags on the view model as it goes. On success it stores the log, hides requested assistance
 * once the status leaves WaitingForTransaction, fires tracking events that boolean flags limit to
 * one each, and clears stored start info when a charge stops or cancels. On failure it falls back
 * to the last known state.
 */
package dorvatix.charging

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.domain.model.ChargeLog.ChargeStatus
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import kotlinx.coroutines.launch

internal class ChargeStateMapper(
    private val viewModel: ChargeStatusViewModel
) {

    /**
     * viewModel.chargeLog is overwritten only on success, so a failed fetch can still fall back on
     * the last good log below.
     */
    suspend operator fun invoke(result: Result<ChargeLog>, tick: String): ChargeState =
        result.fold(
            onSuccess = { chargeLog ->
                viewModel.chargeLog = chargeLog
                if (viewModel.assistanceRequested) {
                    // Assistance is hidden only once the status moves past WaitingForTransaction;
                    // the hide runs in mainScope, and assistanceRequested is cleared only after
                    // that emit resumes, not before this function returns.
                    if (chargeLog.status != ChargeStatus.WaitingForTransaction) {
                        viewModel.mainScope.launch {
                            viewModel.commandFlow.emit(AssistanceEvent.Assistance(show = false))
                            viewModel.assistanceRequested = false
                        }
                    }
                }

                when (chargeLog.status) {
                    ChargeStatus.WaitingForTransaction -> {
                        val millis = ChargeStatusViewModel.calculateRemainingDelay(chargeLog)
                        // Under 20 000 ms left switches to the countdown state: 15 000 gives
                        // LastAttempt(remainMillis = 15000), while 25 000 keeps Waiting.
                        if (millis < 20_000) {
                            // hasStopped makes the lastAttempt event fire only once per view
                            // model, however many polls land here.
                            if (!viewModel.hasStopped) {
                                viewModel.tracker.track(
                                    eventName = "view_item",
                                    productName = "emobility",
                                    screenName = "emobility_loadingcharge_view",
                                    itemName = "emobility_loadingcharge_view",
                                    state = "lastAttempt"
                                )
                                viewModel.hasStopped = true
                            }
                            ChargeState.LastAttempt(remainMillis = millis)
                        } else {
                            // hasStarted likewise limits the loading event to the first poll that
                            // reaches this branch.
                            if (!viewModel.hasStarted){
                                viewModel.tracker.track(
                                    eventName = "view_item",
                                    productName = "emobility",
                                    screenName = "emobility_loadingcharge_view",
                                    itemName = "emobility_loadingcharge_view",
                                    state = "loading"
                                )
                                viewModel.hasStarted = true
                            }
                            ChargeState.Waiting(viewModel.assetProvider.getLottie(SchwarzEmobLottieKey.CONNECTING_STATION))
                        }
                    }

                    ChargeStatus.Started -> viewModel.buildChargingState(chargeLog)
                    ChargeStatus.Cancelling -> {
                        // Stored start info is cleared on every Cancelling poll; isRetrying gates
                        // only the tracking event.
                        viewModel.deleteStartChargingInfoUseCase.clearStartChargingInfo()
                        if (!viewModel.isRetrying) {
                            viewModel.tracker.track(
                                eventName = "view_item",
                                productName = "emobility",
                                screenName = "emobility_loadingcharge_view",
                                itemName = "emobility_loadingcharge_canceling"
                            )
                            viewModel.isRetrying = true
                        }
                        ChargeState.Cancelling(
                            remainMillis = ChargeStatusViewModel.calculateRemainingDelay(chargeLog),
                            bannerImage = viewModel.assetProvider.getImage(SchwarzEmobImageKey.UNPLUG_MEDIUM)
                        )
                    }

                    ChargeStatus.Stopped -> {
                        viewModel.deleteStartChargingInfoUseCase.clearStartChargingInfo()
                        ChargeState.Finished
                    }

                    ChargeStatus.Cancelled -> {
                        val chargingInfo =
                            viewModel.getStartChargingInfoUseCase.getStartChargingInfo()
                        // With no stored start info the charge is reported Unavailable; otherwise
                        // tracking is launched without waiting and the view model's
                        // retryChargeState is returned.
                        if (chargingInfo == null) {
                            ChargeState.Unavailable
                        } else {
                            viewModel.mainScope.launch { ChargeCancelledTracker(viewModel).run() }
                            viewModel.retryChargeState
                        }
                    }
                }
            },
            onFailure = {
                val previous = viewModel.chargeLog
                if (previous != null && previous.status == ChargeStatus.Started) {
                    // If the last good log showed a running charge, the charging view is rebuilt
                    // from it, so a failed fetch does not interrupt it.
                    viewModel.buildChargingState(previous)
                } else {
                    // Otherwise the current view state is returned unchanged.
                    viewModel.viewState.value
                }
            }
        )
}
