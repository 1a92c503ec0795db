/*
 * Drives the charge summary screen. It loads data through the data source, turns each outcome into
 * a ChargeSummaryView.ViewState rendered on the view, and sends analytics events through the
 * tracker. refresh either shows the finishing state, polling until the charge stops, or loads the
 * full summary, which can also raise the pending-payment tooltip. findInvoice resolves a receipt
 * link or a snackbar error. Every render casts the view to ChargingSummaryFragment, and every
 * coroutine runs in scope, which must be assigned before refresh.
 */
package dorvatix.chargesummary

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dorvatix.chargelog.ChargeLogError
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargepoints.ChargePointStatusUseCase
import dorvatix.chargepoints.LoadingListener
import dorvatix.factory.UserPreferences
import dorvatix.model.ChargeInvoice
import dorvatix.model.ChargeSummary
import dorvatix.model.PaymentStatus
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider

internal class ChargeSummaryPresenter(
    view: ChargeSummaryView,
    emobilityDataSource: EMobilityRepositoryImpl,
    tracker: ChargeSummaryTracker,
    pendingStatusRepository: UserPreferences,
    getChargeInvoiceUseCase: ChargePointStatusUseCase,
    assetProvider: ResourceAssetProvider,
    setShowSurveyUseCase: LoadingListener):ChargingSummaryPresenter {

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, so
         * refresh needs it set first.
         */
        lateinit var scope: CoroutineScope
        val dataSource: EMobilityService2 = emobilityDataSource
        val tracker = tracker
        val view = view
        val assetProvider: AssetResolver = assetProvider
        val pendingStatusRepository = pendingStatusRepository
        val getChargeInvoiceUseCase = getChargeInvoiceUseCase

    val setShowSurveyUseCase = setShowSurveyUseCase
        /**
         * True once showSummary has run with stopped = true; it sets both the FinishingLoading
         * flag and the tracked state.
         */
        var summaryShown = false

    /**
     * Set only by a successful full load in refresh and read later by TooltipShowHandler; the
     * hasSummary path leaves it untouched.
     */
    var chargeSummary: ChargeSummary? = null
    fun refresh(transactionId: String, hasSummary: Boolean, isStopped: Boolean) {
        if(hasSummary) {
            showSummary(isStopped)
            // A failed response gives a null status, so the loop just waits 2000 ms and asks
            // again. For example, a charge that stops on the third request is seen after about 4
            // seconds of delay. The loop ends only on Stopped or when scope is cancelled.
            if(!isStopped) scope.launch {
                // Poll every 2 seconds until the charge log reports the charge as stopped
                while (true) {
                    val response = dataSource.getChargePointDetails(transactionId)
                    if (response.getOrNull()?.status == ChargeLog.ChargeStatus.Stopped) {
                        showSummary(true)
                        break
                    } else delay(2000)
                }
            }
            setShowSurveyUseCase.setLoading(true)
        }
        else {
            scope.launch {

                (view as ChargingSummaryFragment).renderState(ChargeSummaryView.ViewState.Loading)

                val result = dataSource.deleteAccount(transactionId)

                // A failure renders Error and ends the load; otherwise the value is cast to
                // ChargeSummary, tracked and rendered.
                result.exceptionOrNull()?.also {
                    (view as ChargingSummaryFragment).renderState(ChargeSummaryView.ViewState.Error(it))
                } ?: run {
                    chargeSummary = result.getOrNull() as ChargeSummary
                    tracker.trackEvent.invoke(
                        "view_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_chargesummary_view",
                        "itemName" to "emobility_chargesummary_view"
                    )


                    (view as ChargingSummaryFragment).renderState(
                        ChargeSummaryView.ViewState.Data(chargeSummary!!)
                    )

                    val summary = chargeSummary
                    summary?.apply {
                        if(paymentStatus== PaymentStatus.Pending) {
                            scope.launch {
                                // The pending payment tooltip is shown only while the stored flag is still false
                                if (runCatching {
                                        pendingStatusRepository.localStorage.contains(
                                            "emobility_pending_info_client_id_hash_code"
                                        )
                                    }.getOrNull()==false) {


                                    // Storing the key makes later loads find it and skip the
                                    // tooltip; a throwing write is swallowed and the tooltip is
                                    // still shown.
                                    runCatching {
                                        pendingStatusRepository.localStorage.putValue(
                                            "emobility_pending_info_client_id_hash_code",
                                            true
                                        )
                                    }
                                    (view as ChargingSummaryFragment).renderState(ChargeSummaryView.ViewState.TooltipRequested)

                                    tracker.trackEvent.invoke(
                                        "display_message",
                                        "productName" to "emobility",
                                        "screenName" to "emobility_chargesummary_view",
                                        "messageName" to "emobility_chargesummary_tooltip"
                                    )
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Tracks the stopped view with state SUMMARY when stopped is true and LOADING otherwise.
     */
    fun showSummary(stopped: Boolean) {
        summaryShown = stopped
        (view as ChargingSummaryFragment).renderState(
            ChargeSummaryView.ViewState.FinishingLoading(summaryShown, assetProvider.getImage(
                SchwarzEmobImageKey.HAPPY_CHARGER)))
        tracker.trackEvent.invoke(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargestopped_view",
            "itemName" to "emobility_chargestopped_view",
            "state" to (if(summaryShown) ChargeSummaryTracker.SummaryState.SUMMARY else ChargeSummaryTracker.SummaryState.LOADING).value
        )
    }

    /**
     * A failed lookup shows its exception as a snackbar. A receipt with a download link yields
     * ReceiptAvailable, and one without a link shows a snackbar with a new ChargeLogError.
     */
    suspend fun findInvoice(transactionId: String) {

        val result = getChargeInvoiceUseCase.getChargePointStatus(transactionId)

        result.exceptionOrNull()?.also {
            (view as ChargingSummaryFragment).renderState(ChargeSummaryView.ViewState.SnackbarError(it))
        } ?: run {
            val receipt = result.getOrNull() as ChargeInvoice
            receipt.downloadLink?.also {
                (view as ChargingSummaryFragment).renderState(ChargeSummaryView.ViewState.ReceiptAvailable(it))
            } ?: run {
                (view as ChargingSummaryFragment).renderState(ChargeSummaryView.ViewState.SnackbarError(ChargeLogError()))
            }
        }
    }
}
