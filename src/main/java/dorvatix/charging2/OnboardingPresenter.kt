/*
 * Holds the onboarding state as a MutableStateFlow of actions and provides the suspend steps that
 * ActionHandler runs for them. awaitLoginRefresh starts the flow: with no collector it refreshes
 * login state and then collects the state itself with an ActionHandler. Otherwise it refreshes and
 * re-emits Refreshed for the existing collector. Each step runs its IO on ioDispatcher and reports
 * its outcome by emitting the next action rather than returning it.
 */
package dorvatix.charging2

import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import dorvatix.chargelog.EMobilityRepository
import dorvatix.chargelog.FetchError
import dorvatix.config.BuildConfigProvider
import dorvatix.model2.UserConfiguration
import dorvatix.settings.CountryConfigStore
import dorvatix.storage.LocalStorageDataSource
import dorvatix.usecase.GetUserConfigurationUseCase
import dorvatix.usecase.IsUserLoggedInUseCase
import dorvatix.usecase.LoginUseCase2
import dorvatix.usecase.ServiceWrapper
import dorvatix.usecase.UserConfigurationUseCase

class OnboardingPresenter(
    val view: ScreenCallback,
    private val chargePointsDataSource: EMobilityRepository,
    val countryConfigurationRepository: CountryConfigStore,
    val ioDispatcher: CoroutineDispatcher,
    private val mainScope: CoroutineScope,
    val navigator: Navigator,
    tracker: ChargeChipMessage,
    val localStorageDataSource: LocalStorageDataSource,
    val buildConfigProvider: BuildConfigProvider,
    val refreshUserConfigurationUseCase: UserConfigurationUseCase,
    private val refreshIsLoggedInUseCase: LoginUseCase2,
    private val isLoggedInUseCase: IsUserLoggedInUseCase,
    val getUserConfigurationUseCase: GetUserConfigurationUseCase,
    getABTestUseCase: ServiceWrapper
) {

    /**
     * Starts at Refreshed, so the first collector immediately runs loadConfiguration. As a
     * StateFlow it keeps only the latest action and ignores an emit equal to the current value.
     */
    val state = MutableStateFlow<OnboardingAction>(OnboardingAction.Refreshed)

    suspend fun checkLoggedIn() {
        when {
            isLoggedInUseCase().first() -> {
                state.emit(OnboardingAction.Refresh)
            }
            else ->
                state.emit(OnboardingAction.NavigateNext)
        }
    }

    /**
     * A null configuration shows a FetchError, and a failed or empty country list goes to
     * NavigateNext. Otherwise only the first code is saved (with two codes returned, the first
     * one), and no further action is emitted.
     */
    suspend fun loadCountries(userConfiguration: UserConfiguration?) {
        if (userConfiguration == null) {
            state.emit(OnboardingAction.ShowErrorView(FetchError()))
            return
        }

        val countriesResult = withContext(ioDispatcher) { chargePointsDataSource.fetchCountryCodes() }

        val countries: List<String>? = countriesResult.getOrNull()

        if (countries.isNullOrEmpty()) {
            state.emit(OnboardingAction.NavigateNext)
        } else {
            withContext(ioDispatcher) { countryConfigurationRepository.saveCountryCode(countries.first()) }
        }
    }

    suspend fun loadConfiguration() {
        // Resets the view to idle before loading. Any failure from fetching or storing the
        // configuration becomes ShowErrorView carrying that exception, and success moves on to
        // LoadConfiguration.
        view.showState(UiState.Idle)
        val result = loadCountryConfiguration()
        val error = result.exceptionOrNull()
        if (error == null) {
            state.emit(OnboardingAction.LoadConfiguration)
        } else {
            state.emit(OnboardingAction.ShowErrorView(error))
        }
    }

    // Fetches the configuration and only succeeds if it could also be stored
    private suspend fun loadCountryConfiguration(): Result<CountryConfiguration> = withContext(ioDispatcher) {
        // A failed fetch returns its failure from the withContext block, so nothing is stored.
        val configuration = chargePointsDataSource.getPaymentInfo().getOrElse { return@withContext Result.failure(it) }
        countryConfigurationRepository.saveCountryConfiguration(configuration).map { configuration }
    }

    private suspend fun refreshLoggedIn() {
        refreshIsLoggedInUseCase()
        // Collecting a StateFlow never completes, so this call suspends while the caller's
        // coroutine is active and handles every later action.
        state.collect(ActionHandler(this))
    }

    suspend fun awaitLoginRefresh() {
        // subscriptionCount shows whether a handler is already collecting; with none, this
        // coroutine becomes the collector.
        if (state.subscriptionCount.value <= 0) {
            refreshLoggedIn()
            return
        }
        refreshIsLoggedInUseCase()
        state.emit(OnboardingAction.Refreshed)
    }

    sealed class OnboardingAction {
        object CheckLogin : OnboardingAction()
        object LoadConfiguration : OnboardingAction()
        object VersionOutdated : OnboardingAction()
        object Refresh : OnboardingAction()
        data class GoToChargeStatus(val transactionId: String) : OnboardingAction()
        object NavigateNext : OnboardingAction()
        data class ShowErrorView(val error: Throwable) : OnboardingAction()
        object Refreshed : OnboardingAction()
    }
}
