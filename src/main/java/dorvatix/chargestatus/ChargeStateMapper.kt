/*
 * Maps a fetched charge log result to the ChargeState shown on screen, and stores the latest log
 * and per-screen flags on the view model. On success it first closes any pending assistance
 * request once the log has left WaitingForTransaction, then picks a state from the log state. Each
 * analytics view in a branch is tracked at most once, guarded by its own flag. On failure it keeps
 * the last known state, rebuilding the charging state only when the stored log was Started.
 */
package dorvatix.chargestatus

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import kotlinx.coroutines.launch

class ChargeStateMapper(private val viewModel: ChargeStatusViewModel) {

    suspend operator fun invoke(result: Result<ChargeLog>, chargePointId: String): ChargeState = if (result.isSuccess) {

        val lastChargeLog = result.getOrThrow()
        // Stored before branching so that a later failed result can fall back to this log in the
        // failure branch.
        viewModel.chargeLog = lastChargeLog

        // A pending assistance request is closed once the charge state is no longer WaitingForTransaction
        if (viewModel.assistanceRequested) {
            if (lastChargeLog.state != ChargeLog.State.WaitingForTransaction) {
                // The flag is reset inside the launched coroutine after the emit, so this call
                // returns its mapped state before the request is actually closed.
                viewModel.mainScope.launch {
                    viewModel.retryRequests.emit(AssistanceState.Assistance(false, null))
                    viewModel.assistanceRequested = false
                }
            }
        }

        when (lastChargeLog.state) {
            ChargeLog.State.WaitingForTransaction -> {
                val remainingRetryMillis = viewModel.remainingRetryMillis(lastChargeLog)
                // Below 20 seconds left, for example 15000 ms, the result is LastAttempt(15000);
                // 20000 ms or more shows the connecting animation instead.
                if (remainingRetryMillis < 20000L) {
                    // Tracked only once per screen
                    if (!viewModel.lastAttemptTracked) {
                        viewModel.analytics.trackEvent(
                            "view_item",
                            "productName" to "emobility",
                            "screenName" to "emobility_loadingcharge_view",
                            "itemName" to "emobility_loadingcharge_view",
                            "state" to "lastAttempt"
                        )
                        viewModel.lastAttemptTracked = true
                    }
                    ChargeState.LastAttempt(remainingRetryMillis)
                } else {
                    if (!viewModel.loadingTracked) {
                        viewModel.analytics.trackEvent(
                            "view_item",
                            "productName" to "emobility",
                            "screenName" to "emobility_loadingcharge_view",
                            "itemName" to "emobility_loadingcharge_view",
                            "state" to "loading"
                        )
                        viewModel.loadingTracked = true
                    }
                    ChargeState.Connecting(viewModel.resourcesProvider.getLottie(SchwarzEmobLottieKey.CONNECTING_STATION))
                }
            }

            ChargeLog.State.Started -> viewModel.buildChargingState(lastChargeLog)

            ChargeLog.State.Ended -> {
                // This is the same clean-up call as in the cancelling branch, and the resulting
                // state carries no data.
                viewModel.deleteStartChargingInfoUseCase()
                ChargeState.Unplugged
            }

            ChargeLog.State.PendingCancelledByUser -> {
                viewModel.deleteStartChargingInfoUseCase()
                if (!viewModel.cancellingTracked) {
                    viewModel.analytics.trackEvent(
                        "view_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_loadingcharge_view",
                        "itemName" to "emobility_loadingcharge_canceling"
                    )
                    // Unlike the waiting events, this event has no state parameter.
                    viewModel.cancellingTracked = true
                }
                // The remaining retry time is passed on unchanged, together with the unplug image.
                ChargeState.Cancelling(
                    viewModel.remainingRetryMillis(lastChargeLog),
                    viewModel.resourcesProvider.getImage(SchwarzEmobImageKey.UNPLUG_MEDIUM)
                )
            }

            // With no start info the result is NoStartInfo. Otherwise it records the retry reason,
            // tracks the retry view and emits true on refreshSignals in a launched coroutine,
            // while returning retryChargeContent at once.
            ChargeLog.State.RequestStart -> if (viewModel.getStartChargingInfoUseCase() == null) {
                ChargeState.NoStartInfo
            } else {
                viewModel.mainScope.launch {
                    viewModel.retryState = "charge_cancelled"
                    viewModel.analytics.trackEvent(
                        "view_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_retrycharge_view",
                        "itemName" to "emobility_retrycharge_view",
                        "state" to "charge_cancelled"
                    )
                    viewModel.refreshSignals.emit(true)
                }
                viewModel.retryChargeContent
            }
        }
    } else {
        // The error itself is ignored here. A stored Started log is rebuilt into a charging state,
        // and any other or missing log leaves the current state value as it is.
        when (viewModel.chargeLog?.state) {
            // The non-null assertion relies on the match above, since a Started state can only be
            // read from a non-null chargeLog.
            ChargeLog.State.Started -> viewModel.buildChargingState(viewModel.chargeLog!!)
            else -> viewModel.state.value
        }
    }
}
