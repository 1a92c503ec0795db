/*
 * Presenter for a data-consent step that must be passed before the connector overview opens.
 * Personal data is loaded first and cached in personalData, then a boolean is read from the
 * acceptance repository's configuration flow. True navigates straight to the connector; anything
 * else shows an acceptance request with a consent image. The positive button submits acceptance
 * with the cached personal data. Every render casts view to AcceptanceFragment, so the view passed
 * in must be that fragment.
 */
package dorvatix.acceptance

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import dorvatix.chargelog.ChargeLogError
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargelog.WrappedError
import dorvatix.chargepoints.AcceptanceUseCase
import dorvatix.chargepoints.LoginUseCase2
import dorvatix.chargepoints.ObserveLoginStateUseCase
import dorvatix.chargepoints.SubmitAcceptanceUseCase
import dorvatix.chargepoints.UserConfigurationUseCase
import dorvatix.chargepoints.UserConfigurationWriter
import dorvatix.consent.BooleanFlow
import dorvatix.consent.ConsentSubmitter
import dorvatix.resources.ResourceAssetProvider

class AcceptancePresenter(
    internal val view: AcceptanceView,
    private val chargePointsDataSource: EMobilityService2,
    internal val ioDispatcher: CoroutineDispatcher,
    private val mainScope: CoroutineScope,
    private val navigator: EmobilityNavigator,
    private val connector: Connector,
    internal val tracker: TrackEventHolder,
    private val personalDataProvider: PersonalDataProvider,
    private val assetProvider: ResourceAssetProvider,
    private val getAcceptanceUseCase: AcceptanceUseCase,
    private val setAcceptanceUseCase: SubmitAcceptanceUseCase,
    private val outNavigator: SchwarzEmobOutNavigatorProvider,
    internal val isLoggedInUseCase: ObserveLoginStateUseCase,
    private val refreshIsLoggedInUseCase: LoginUseCase2,
    internal val refreshUserConfigurationUseCase: UserConfigurationWriter,
    private val getUserConfigurationUseCase: UserConfigurationUseCase
) : Callback2 {
    /**
     * Set by loadPersonalData and read by onPositiveButtonClicked; null means the data is not
     * loaded yet or the provider returned none.
     */
    private var personalData: SchwarzEmobPersonalData? = null
    private var acceptionResponse: Boolean? = null

    internal suspend fun observeUserConfiguration() {
        // Only the first emitted configuration counts; firstOrNull also yields null when the flow
        // completes without emitting, which takes the waiting branch below.
        val userConfiguration = getUserConfigurationUseCase.userConfigurationRepository.getConfigurationFlow().firstOrNull()
        userConfiguration?.let {
            loadPersonalData()
        } ?: run {
            (view as AcceptanceFragment).renderState(UiEvent.Dismiss)
            // collectFlow can suspend indefinitely, so it runs in its own coroutine rather than
            // blocking this caller.
            mainScope.launch { collectFlow() }
        }
    }

    private suspend fun loadAcceptanceStatus() {
        // Requires the acceptance repository to be a ConsentSubmitter, since the configuration
        // flow is reached through it.
        val userConfiguration = (getAcceptanceUseCase.acceptanceRepository as ConsentSubmitter).userConfigurationRepository.getConfigurationFlow()
        acceptionResponse = BooleanFlow(userConfiguration).first()
        // Only an exact true skips the request; false and null both show the consent prompt.
        if (acceptionResponse == true) {
            (view as AcceptanceFragment).renderState(UiEvent.Dismiss)
            mainScope.launch { openConnector() }
        } else {
            tracker.trackVisibility()

            // ask if accept
            (view as AcceptanceFragment).renderState(
                UiEvent.AcceptanceRequest(assetProvider.getImage(SchwarzEmobImageKey.SECURITY_DATACONSENT))
            )
        }
    }

    // Continues once the acceptance is confirmed.
    private fun openConnector() {
        navigator.showConnectorOverview(connector, EmobilityNavigator.AnimationMode.PUSH)
    }

    // Waits for a user configuration, then loads the personal data.
    private suspend fun collectFlow() {
        // The predicate skips null emissions and suspends until a configuration exists; the value
        // itself is discarded.
        getUserConfigurationUseCase.userConfigurationRepository.getConfigurationFlow().first { it != null }
        loadPersonalData()
    }

    override fun onAction(action: ScreenEvent) {
        when (action) {
            is ScreenEvent.OnClickRetry -> {
                // The origin names the step that failed, so retry repeats it: Empty comes from
                // loadPersonalData, Loading from a null configuration after Submit, and Error
                // re-runs submission.
                when (action.origin) {
                    ViewState.Empty.INSTANCE -> loadPersonalData()
                    ViewState.Success.INSTANCE -> {
                        (view as AcceptanceFragment).renderState(UiEvent.Dismiss)
                        mainScope.launch { openConnector() }
                    }
                    ViewState.Error.INSTANCE -> onPositiveButtonClicked()
                    ViewState.Loading.INSTANCE -> {
                        // The outer launch renders Dismiss on the main scope, and the inner launch
                        // then waits for a configuration without holding the outer one.
                        mainScope.launch {
                            (view as AcceptanceFragment).renderState(UiEvent.Dismiss)
                            mainScope.launch { collectFlow() }
                        }
                    }
                    else -> {}
                }
            }
            ScreenEvent.Refresh -> onPositiveButtonClicked()
            ScreenEvent.Dismiss -> mainScope.launch { refreshIsLoggedInUseCase.loginRepository.awaitLogin() }
            ScreenEvent.Cancel -> {
                outNavigator.goToLogin()
                tracker.trackTapLoginButton()
            }
            ScreenEvent.Submit -> {
                mainScope.launch {
                    // drop(1) ignores the value current at subscription, so only later changes
                    // react; collectLatest cancels a running handler when a newer value arrives.
                    // Each Submit starts another collector that lives as long as mainScope.
                    getUserConfigurationUseCase.userConfigurationRepository.getConfigurationFlow().drop(1).collectLatest {
                        if (it != null) {
                            loadPersonalData()
                        } else {
                            ChargeLogError()
                            (view as AcceptanceFragment).renderState(UiEvent.ErrorRetry(Intent2.Close.INSTANCE, ViewState.Loading.INSTANCE))
                        }
                    }
                }

                mainScope.launch { CollectFlowLambda(this@AcceptancePresenter).invoke() }
            }
        }
    }

    fun onPositiveButtonClicked() {
        tracker.trackTapPositiveButton()
        (view as AcceptanceFragment).renderState(UiEvent.Dismiss)

        mainScope.launch {
            // Without cached personal data nothing is submitted; the data is loaded instead, which
            // leads back to the acceptance check.
            personalData?.let { pd ->
                withContext(ioDispatcher) {
                    setAcceptanceUseCase.submitAcceptance(
                        DESCRIPTION,
                        pd
                    )
                }.onSuccess {
                    navigator.showConnectorOverview(connector, EmobilityNavigator.AnimationMode.PUSH)
                }.onFailure {
                    (view as AcceptanceFragment).renderState(
                        UiEvent.ErrorSnackBar(
                            if (it is WrappedError) Intent2.Open.INSTANCE else Intent2.Close.INSTANCE
                        )
                    )
                }
            } ?: loadPersonalData()
        }
    }

    /**
     * Each tracking helper sends an event name plus productName, screenName and itemName pairs.
     */
    private fun TrackEventHolder.trackVisibility() {
        trackEventUseCase(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_acceptance_view",
            "itemName" to "emobility_acceptance_view"
        )
    }

    private fun TrackEventHolder.trackTapPositiveButton() {
        trackEventUseCase(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_acceptance_view",
            "itemName" to "emobility_acceptance_positivebutton"
        )
    }

    /**
     * Unlike the two helpers above, this uses the logged-in screen names rather than the
     * acceptance view.
     */
    private fun TrackEventHolder.trackTapLoginButton() {
        trackEventUseCase(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_loggedin_view",
            "itemName" to "emobility_loggedin_positivebutton"
        )
    }

    /**
     * A null result renders a retry with origin Empty, which onAction routes back to this method.
     */
    fun loadPersonalData() {
        (view as AcceptanceFragment).renderState(UiEvent.Dismiss)
        mainScope.launch {
            personalData = personalDataProvider.getPersonalData()
            // The acceptance check runs only after personal data is present, keeping personalData
            // set before the prompt can be answered.
            if (personalData != null) loadAcceptanceStatus()
            else {
                ChargeLogError()
                (view as AcceptanceFragment).renderState(UiEvent.ErrorRetry(Intent2.Close.INSTANCE, ViewState.Empty.INSTANCE))
            }
        }
    }

    companion object {
        /**
         * Passed as the description argument to submitAcceptance.
         */
        private const val DESCRIPTION = "emobility_acceptance_legaldescription"
    }
}
