/*
 * Drives the charge summary screen. handleChargeAction either shows the charge-stopped state,
 * polling every two seconds until the log reports Stopped when no summary is ready, or loads the
 * summary and renders Loading, then Data or Error. A pending payment triggers a one-time tooltip
 * gated by a stored boolean. Every render casts view to ChargingSummaryFragment, and scope must be
 * assigned before any call launches work.
 */
package dorvatix.charge

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dorvatix.chargelog.ChargeDataSource
import dorvatix.chargelog.EMobilityRepository
import dorvatix.model2.ChargeStatus
import dorvatix.model2.ChargeSummary
import dorvatix.resources.AssetProvider
import dorvatix.resources.ResourceAssetProvider
import dorvatix.settings.LocalStorageHolder
import dorvatix.usecase.ProfileService
import dorvatix.usecase.ResetService

class ChargePresenter(
    override val view: SummaryView,
    emobilityDataSource: EMobilityRepository,
    val tracker: Tracker,
    val pendingStatusRepository: LocalStorageHolder,
    val getChargeInvoiceUseCase: ProfileService,
    assetProvider: ResourceAssetProvider,
    val setShowSurveyUseCase: ResetService,
) : TimeSource {

    /**
     * Typed as ChargeDataSource, so getTariff and getHistory are reached through that type.
     */
    val emobilityDataSource: ChargeDataSource = emobilityDataSource
    val assetProvider: AssetProvider = assetProvider

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and both
     * branches of handleChargeAction launch on it.
     */
    lateinit var scope: CoroutineScope

    /**
     * Set only by a successful getHistory and read by PendingTooltipAction. A later failure leaves
     * the previous value in place.
     */
    var chargeSummary: ChargeSummary? = null
    var isSummaryAvailable = false

    /**
     * isStopped picks the branch. isSummaryAvailable matters only when stopped, where false starts
     * polling.
     */
    fun handleChargeAction(
        transactionId: String,
        isStopped: Boolean,
        isSummaryAvailable: Boolean,
    ) {
        if (isStopped) {
            showChargeState(isSummaryAvailable)
            if (!isSummaryAvailable) {
                // A failed fetch becomes null and waits for the next round, so the loop ends only
                // on Stopped or when scope is cancelled.
                scope.launch {
                    // Poll the charge log until the charge is reported as stopped
                    while (true) {
                        val data = emobilityDataSource.getTariff(transactionId).getOrNull()
                        if (data?.status == ChargeLog.Status.Stopped) {
                            showChargeState(true)
                            break
                        }
                        delay(2000L)
                    }
                }
            }
            // Runs at once without waiting for the poll, because launch returns immediately.
            setShowSurveyUseCase.reset(true)
        } else {
            scope.launch {
                (view as ChargingSummaryFragment).render(SummaryView.ViewState.Loading)
                emobilityDataSource.getHistory(transactionId)
                    .onSuccess {
                        // Stored before rendering so the pending check below and
                        // PendingTooltipAction see the new summary.
                        chargeSummary = it
                        tracker.track(
                            action = "view_item",
                            "productName" to "emobility",
                            "screenName" to "emobility_chargesummary_view",
                            "itemName" to "emobility_chargesummary_view"
                        )
                        (view as ChargingSummaryFragment).render(SummaryView.ViewState.Data(it))
                        chargeSummary?.let {
                            if (it.paymentStatus == ChargeStatus.Pending) {
                                // The tooltip is shown only while the stored flag is still false
                                scope.launch {
                                    // A failed read yields null, which also fails the exact-false
                                    // check, so an unreadable flag suppresses the tooltip.
                                    val pendingTooltipInfoShownPreviously = runCatching {
                                        pendingStatusRepository.localStorage.getBoolean("emobility_pending_info_client_id_hash_code")
                                    }.getOrNull()
                                    if (pendingTooltipInfoShownPreviously != false) return@launch
                                    // If this write fails, the tooltip still shows now and can
                                    // show again on a later load.
                                    runCatching {
                                        pendingStatusRepository.localStorage.put("emobility_pending_info_client_id_hash_code", true)
                                    }
                                    (view as ChargingSummaryFragment).render(SummaryView.ViewState.TooltipShown)
                                    tracker.track(
                                        action = "display_message",
                                        "productName" to "emobility",
                                        "screenName" to "emobility_chargesummary_view",
                                        "messageName" to "emobility_chargesummary_tooltip"
                                    )
                                }
                            }
                        }
                    }
                    .onFailure {
                        (view as ChargingSummaryFragment).render(SummaryView.ViewState.Error(it))
                    }
            }
        }
    }


    /**
     * Renders FinishingLoading and tracks the stopped screen. For example, a call with false and
     * then the poll's call with true log LOADING, then SUMMARY.
     */
    fun showChargeState(isSummaryAvailable: Boolean) {
        this.isSummaryAvailable = isSummaryAvailable
        (view as ChargingSummaryFragment).render(
            SummaryView.ViewState.FinishingLoading(
                this.isSummaryAvailable,
                assetProvider.getImage(SchwarzEmobImageKey.HAPPY_CHARGER)
            )
        )

        val state = if (this.isSummaryAvailable) Tracker.StoppedScreen.SUMMARY
        else Tracker.StoppedScreen.LOADING

        tracker.track(
            action = "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargestopped_view",
            "itemName" to "emobility_chargestopped_view",
            "state" to state.value
        )
    }

}
