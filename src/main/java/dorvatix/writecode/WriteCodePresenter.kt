/*
 * Drives the write-code screen. View actions arrive through onAction, and a submitted code is
 * checked, trimmed and sent to the charging service off the main thread. Each step renders a
 * WriteCodeState, and button taps and error messages are reported through the tracker. On success,
 * the returned connector's details screen opens. On failure, the exception type picks either an
 * error key or a localized network message.
 */
package dorvatix.writecode

import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargelog.FetchFailure
import dorvatix.error.NetworkException

internal class WriteCodePresenter(
    private val view: Payload2,
    chargePointsDataSource: EMobilityRepositoryImpl,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainScope: CoroutineScope,
    private val navigator: Navigator,
    private val tracker: WriteCodeTracking
) : Entity2 {

    /**
     * Typed as EMobilityService2, so only that interface's startCharging is used here.
     */
    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource

    fun onAction(action: WriteCodeAction) {
        when (action) {
            WriteCodeAction.BackPressed -> navigateBack()
            is WriteCodeAction.OnClickSubmitButton -> processCode(action.code)
            // Showing the screen renders SuccessState, which clears any error or loading state
            // left from an earlier visit.
            WriteCodeAction.ScreenShown -> resetViewState()
        }
    }

    private fun resetViewState() {
        view.render(WriteCodeState.SuccessState)
    }

    private fun processCode(code: String) {
        // The tap is tracked before validation, so blank submissions are counted too.
        tracker.tracker.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_writecode_view",
            "itemName" to "emobility_writecode_positivebutton"
        )

        // Blank covers both empty and whitespace-only input. For example, "  " renders the
        // empty-code error and never reaches the service.
        if (code.isBlank()) {
            tracker.tracker.invoke(
                "display_message",
                "productName" to "emobility",
                "screenName" to "emobility_writecode_view",
                "messageName" to "emptycode"
            )

            // The view gets a literal key here, while NetworkError gets text already resolved by
            // literalsProvider.
            return view.render(WriteCodeState.Error("emobility_writecode_emptyerrorcode"))
        }

        // Trimming happens only after the blank check, so " AB12 " is sent as "AB12".
        val trimmedCode = code.trim()

        // Runs in mainScope, so every render happens in that scope's context. Cancelling the scope
        // drops the request's result.
        mainScope.launch {
            view.render(
                WriteCodeState.LoadingState
            )

            // Only the service call moves to ioDispatcher. Execution returns to mainScope's
            // context before the result is handled.
            val result = withContext(ioDispatcher) { chargePointsDataSource.startCharging(trimmedCode) }

            // The success value is a Connector. The view is reset before navigating to it.
            result.onSuccess { deletedVehicle ->
                view.render(WriteCodeState.SuccessState)

                navigateTo(deletedVehicle)
            }

            // NetworkException counts as a rejected code, FetchFailure as a connection problem,
            // and any other exception as a service error.
            result.onFailure { exception ->
                when (exception) {
                    is NetworkException -> {
                        tracker.tracker.invoke(
                            "display_message",
                            "productName" to "emobility",
                            "screenName" to "emobility_writecode_view",
                            "messageName" to "incorrectcode"
                        )
                        view.render(WriteCodeState.Error("emobility_writecode_invaliderrorcode"))
                    }

                    is FetchFailure -> {
                        val errorMessage = literalsProvider.get("others.error.connection")
                        view.render(
                            WriteCodeState.NetworkError(errorMessage)
                        )
                    }

                    else -> {
                        val errorMessage = literalsProvider.get("others.error.service")
                        view.render(
                            WriteCodeState.NetworkError(errorMessage)
                        )
                    }
                }
            }
        }
    }

    private fun navigateBack() {
        navigator.goBack()
    }

    private fun navigateTo(vehicle: Connector) {
        // Opens the connector screen with a push animation. This presenter always passes false for
        // the boolean flag.
        navigator.showConnectorDetails(vehicle, false, Navigator.AnimationMode.PUSH)
    }
}
