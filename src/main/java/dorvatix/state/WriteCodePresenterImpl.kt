/*
 * Turns each WriteCodeAction into view renders, analytics events, a charging request or
 * navigation. LoadAction only renders LoadingState, and BackAction navigates back without
 * animation. A submit is tracked, then rejected locally if blank. Otherwise the code is trimmed
 * and sent to startCharging inside a coroutine on mainScope, with the call itself moved to
 * ioDispatcher. The result either opens the connector screen or is mapped to an error state.
 * ErrorState carries a literal key for the view to resolve, while NetworkErrorState carries text
 * this class resolves through literalsProvider.
 */
package dorvatix.state

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dorvatix.chargelog.ChargePointsDataSource
import dorvatix.chargelog.EMobilityService
import dorvatix.chargelog.WrappedError
import dorvatix.error.NetworkException

internal class WriteCodePresenterImpl(
    private val view: WriteCodeView,
    chargePointsDataSource: EMobilityService,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainScope: CoroutineScope,
    private val navigator: EmobilityNavigator,
    private val tracker: EventTracker
) : WriteCodePresenter {
    /**
     * Kept as ChargePointsDataSource, so the EMobilityService passed in is used only through that
     * type's startCharging.
     */
    private val chargePointsDataSource: ChargePointsDataSource = chargePointsDataSource

    override fun handle(action: WriteCodeAction) {
        when (action) {
            WriteCodeAction.LoadAction -> {
                view.render(LoadState.LoadingState)
            }

            is WriteCodeAction.OnClickSubmitButton -> {
                val code = action.code
                // Every submit tap is tracked before validation, so blank submits are counted too.
                tracker.trackEvent.invoke(
                    "tap_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_writecode_view",
                    "itemName" to "emobility_writecode_positivebutton"
                )

                // Whitespace-only input such as "   " counts as blank: no request is made and the
                // empty-code error key is rendered.
                if (code.isBlank()) {
                    tracker.trackEvent.invoke(
                        "display_message",
                        "productName" to "emobility",
                        "screenName" to "emobility_writecode_view",
                        "messageName" to "emptycode"
                    )
                    view.render(LoadState.ErrorState("emobility_writecode_emptyerrorcode"))
                } else {
                    // Surrounding whitespace is removed while inner spaces are kept, e.g. " AB12 "
                    // becomes "AB12".
                    val trimmed = code.trim()
                    mainScope.launch {
                        // Rendered before the request so the view can show progress while it runs.
                        view.render(LoadState.IdleState)

                        // Only the request runs on ioDispatcher; the code after it resumes in
                        // mainScope's context, where the view and navigator are used.
                        val action = withContext(ioDispatcher) {
                            chargePointsDataSource.startCharging(trimmed)
                        }

                        // The first lambda handles success with the connector info; the second
                        // handles the failure value.
                        action.fold({ connectorInfoDTO ->
                            view.render(LoadState.LoadingState)
                            navigator.navigateToConnector(connectorInfoDTO, true)
                        }, { e ->
                            when (e) {
                                is NetworkException -> {
                                    // A NetworkException is treated as a rejected code: it is
                                    // tracked as incorrectcode and shown inline under the field.
                                    tracker.trackEvent.invoke(
                                        "display_message",
                                        "productName" to "emobility",
                                        "screenName" to "emobility_writecode_view",
                                        "messageName" to "incorrectcode"
                                    )
                                    view.render(
                                        LoadState.ErrorState("emobility_writecode_invaliderrorcode")
                                    )
                                }

                                is WrappedError -> {
                                    // A WrappedError is shown as a connection-error snackbar
                                    // rather than as a field error.
                                    view.render(
                                        LoadState.NetworkErrorState(
                                            literalsProvider.get("others.error.connection")
                                        )
                                    )
                                }

                                else -> {
                                    // Any other failure falls back to the generic service error
                                    // text.
                                    view.render(
                                        LoadState.NetworkErrorState(
                                            literalsProvider.get("others.error.service")
                                        )
                                    )
                                }
                            }
                        })
                    }
                }
            }

            WriteCodeAction.BackAction -> {
                navigator.navigateBack(true, EmobilityNavigator.AnimationType.NO_ANIMATION)
            }
        }
    }
}
