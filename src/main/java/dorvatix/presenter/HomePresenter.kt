/*
 * Drives a startup sequence as a state machine over a StateFlow of HomeEvent values. A single
 * collector, started on the first action, handles each state and emits the next one. Started
 * fetches and stores the country configuration. LoadConfiguration compares the app version with
 * the stored minimum, ProceedToApp checks the login state, and RefreshSession reloads filters
 * while a separate user-configuration collector looks up the current user. The remaining states
 * hand off to the Navigator or render an error on the view, and later actions re-emit Started once
 * login has been awaited.
 */
package dorvatix.presenter

import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import dorvatix.marker.DefaultMarker
import dorvatix.chargelog.ChargeLogError
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargepoints.LoginUseCase2
import dorvatix.chargepoints.ObserveLoginStateUseCase
import dorvatix.chargepoints.ScopeHolder
import dorvatix.chargepoints.UserConfigurationUseCase
import dorvatix.chargepoints.UserConfigurationWriter
import dorvatix.factory.CountryConfigurationStore
import dorvatix.model.UserConfiguration
import dorvatix.storage.SharedPreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class HomePresenter(
    private val view: HomeView,
    val chargePointsDataSource: EMobilityService2,
    private val countryConfigurationRepository: CountryConfigurationStore,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainScope: CoroutineScope,
    private val navigator: Navigator,
    private val tracker: TrackerHolder,
    private val localStorageDataSource: SharedPreferenceStore,
    private val buildConfigProvider: DefaultMarker,
    private val refreshUserConfigurationUseCase: UserConfigurationWriter,
    private val refreshIsLoggedInUseCase: LoginUseCase2,
    private val isLoggedInUseCase: ObserveLoginStateUseCase,
    private val getUserConfigurationUseCase: UserConfigurationUseCase,
    private val getABTestUseCase: ScopeHolder,
) : HomePresenterContract {

    /**
     * Start and Retry (re)run the start flow: the user configuration is collected in its own
     * coroutine (a new one moves on to the pending charges only while uiState is RefreshSession),
     * then the events are collected, or restarted when a collector exists.
     */
    fun onAction(action: HomeAction) {
        mainScope.launch {
            if (!eventsStarted.get()) {
                // This collector is launched only while no event collector exists yet. It reacts
                // to each new user configuration but acts only in the RefreshSession state, so
                // configuration changes in other states are ignored.
                mainScope.launch {
                    getUserConfigurationUseCase.userConfigurationRepository.getConfigurationFlow().collectLatest { userConfig ->
                        if (uiState.value == HomeEvent.RefreshSession) loadLocales(userConfig)
                    }
                }
            }
            // This runs after the check above. On the first call it sets the flag and never
            // returns, because collectEvents suspends forever.
            refreshAndStart()
        }
    }

    /**
     * Each subclass is one state of the startup machine. Object states compare by identity, while
     * the two data classes carry a payload and are matched with an is check.
     */
    sealed class HomeEvent {
        object LoadConfiguration : HomeEvent()
        object UpdateRequired : HomeEvent()
        data class GoToChargeStatus(val transactionId: String) : HomeEvent()
        object OpenStart : HomeEvent()
        object RefreshSession : HomeEvent()
        object ProceedToApp : HomeEvent()
        object Started : HomeEvent()
        data class ShowErrorView(val error: Throwable) : HomeEvent()
    }

    /**
     * The initial value is Started, so the first collection immediately begins loading the country
     * configuration. StateFlow is conflated: a slow collector sees only the latest state, and
     * re-emitting a value equal to the current one is not delivered again.
     */
    val uiState = MutableStateFlow<HomeEvent>(HomeEvent.Started)

    /**
     * This flag guarantees that at most one EventCollector runs over uiState.
     */
    private val eventsStarted = AtomicBoolean(false)

    private suspend fun checkLoggedIn() {
        // This takes only the current login value from the flow instead of observing later
        // changes.
        val isLoggedIn = isLoggedInUseCase().first()
        val postEvent = if (isLoggedIn) {
            HomeEvent.RefreshSession
        } else {
            HomeEvent.OpenStart
        }
        uiState.emit(postEvent)
    }

    private suspend fun loadLocales(userConfig: UserConfiguration?) {
        // A null configuration ends the chain in the error view rather than the start screen.
        if (userConfig == null) {
            uiState.emit(HomeEvent.ShowErrorView(ChargeLogError()))
            return
        }
        val localesResult = withContext(ioDispatcher) {
            chargePointsDataSource.getCurrentUser()
        }
        if (localesResult.isSuccess) {
            val locales = localesResult.getOrThrow()
            // Only the first entry of a non-empty result is passed on to collectChargeLog. An
            // empty list falls back to OpenStart, the same as a failed lookup.
            if (locales.isNotEmpty()) {
                withContext(ioDispatcher) {
                    collectChargeLog(this@HomePresenter, locales[0])
                }
            } else {
                uiState.emit(HomeEvent.OpenStart)
            }
        }
        if (localesResult.isFailure) {
            uiState.emit(HomeEvent.OpenStart)
        }

    }

    private suspend fun loadCountryConfiguration() {
        // The view is reset to Idle before the fetch, so a retry clears a previously rendered
        // error.
        view.renderState(UiState.Idle)
        val countryConfigurationResult = fetchCountryConfiguration()
        if (countryConfigurationResult.isSuccess) {
            val countryConfiguration = countryConfigurationResult.getOrThrow()
            uiState.emit(HomeEvent.LoadConfiguration)
        }
        // The error is emitted only when the failure carries a throwable. A failed Result always
        // holds one, so every failure leads to ShowErrorView.
        if (countryConfigurationResult.isFailure) {
            val error = countryConfigurationResult.exceptionOrNull()
            if (error != null) {
                uiState.emit(HomeEvent.ShowErrorView(error))
            }
        }
    }

    private suspend fun refreshAndStart() {
        // The compare-and-set lets exactly one caller start the collector, even when two actions
        // race.
        if (eventsStarted.compareAndSet(false, true)) {
            collectEvents()
            return
        }
        // On later calls, login is awaited first, and then the chain restarts from Started.
        refreshIsLoggedInUseCase.loginRepository.awaitLogin()
        uiState.emit(HomeEvent.Started)
    }

    // Compares dot-separated numeric versions; unparsable parts never require an update.
    private fun isVersionOutdated(currentVersionName: String, minimunVersionName: String): Boolean {
        val currentParts = Regex("\\.").split(currentVersionName, 0).toTypedArray()
        val minimumParts = Regex("\\.").split(minimunVersionName, 0).toTypedArray()
        // Only the parts shared by both versions are compared numerically. For example, 1.2
        // against 1.10 compares 2 with 10, gives -1, and so reports the version as outdated.
        val commonLength = currentParts.size.coerceAtMost(minimumParts.size)
        return try {
            var result = 0
            for (index in 0 until commonLength) {
                val current = currentParts[index].toInt()
                val minimum = minimumParts[index].toInt()
                if (current < minimum) {
                    result = -1
                    break
                }
                if (current > minimum) {
                    result = 1
                    break
                }
            }
            // When all shared parts are equal, the longer version counts as newer. For example,
            // 1.2 against 1.2.0 gives -1 and is outdated, while 1.2.0 against 1.2 is not.
            if (result == 0 && currentParts.size != minimumParts.size) {
                result = if (currentParts.size > minimumParts.size) 1 else -1
            }
            result < 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    suspend fun fetchCountryConfiguration(): Result<CountryConfiguration> {
        return withContext(ioDispatcher) {
            val countryConfigurationResult = chargePointsDataSource.getSettings()
            if (countryConfigurationResult.isFailure) {
                return@withContext Result.failure(countryConfigurationResult.exceptionOrNull()!!)
            }
            val countryConfiguration = countryConfigurationResult.getOrThrow()
            // The configuration must be saved before success is returned, because the
            // LoadConfiguration handler reads it back from the store rather than from this result.
            val saveResult = countryConfigurationRepository.saveCountryConfig(countryConfiguration)
            if (saveResult.isFailure) {
                return@withContext Result.failure(saveResult.exceptionOrNull()!!)
            }
            return@withContext Result.success(countryConfiguration)
        }
    }


    /**
     * This first waits for login, then collects uiState for as long as the scope lives. The return
     * type Nothing means the call never completes normally.
     */
    override suspend fun collectEvents(): Nothing {
        refreshIsLoggedInUseCase.loginRepository.awaitLogin()
        uiState.collect(EventCollector())
    }

    /**
     * Each state is handled sequentially inside emit. States emitted from within a handler are
     * seen only after that handler returns.
     */
    inner class EventCollector : FlowCollector<HomeEvent> {
        override suspend fun emit(value: HomeEvent) {
            if (value == HomeEvent.Started) {
                loadCountryConfiguration()

            } else if (value == HomeEvent.LoadConfiguration) {
                // If the stored configuration cannot be loaded, no version check happens and the
                // app proceeds as if up to date.
                val configuration =
                    countryConfigurationRepository.loadCountryConfig().getOrNull()
                val isUpdateRequired =
                    configuration?.let {
                        val minVersion = it.minSupportedSdkVersion
                        isVersionOutdated(buildConfigProvider.versionName, minVersion)
                    } ?: false
                if (isUpdateRequired) {
                    uiState.emit(HomeEvent.UpdateRequired)
                } else {
                    uiState.emit(HomeEvent.ProceedToApp)
                }

            } else if (value == HomeEvent.ProceedToApp) {
                checkLoggedIn()
            } else if (value == HomeEvent.RefreshSession) {
                // After the filters are reloaded, the separate user-configuration collector
                // started in onAction moves the flow on to loadLocales.
                withContext(ioDispatcher) {
                    refreshUserConfigurationUseCase.userConfigurationRepository.loadFilters()
                }
            } else if (value == HomeEvent.OpenStart) {
                // The presence of this preference key, not its value, decides between onboarding
                // and the home screen.
                if (!localStorageDataSource.contains("onboarding has been seen")) {
                    navigator.showOnboarding()
                } else {
                    navigator.showHomeScreen(Navigator.AnimationMode.NONE)
                }
            } else if (value is HomeEvent.GoToChargeStatus) {
                navigator.showChargeStatus(
                    value.transactionId,
                    Navigator.AnimationMode.NONE
                )
            } else if (value is HomeEvent.ShowErrorView) {
                // An error is shown only on the view. No navigation happens, so the flow waits
                // here until the next action restarts it.
                view.renderState(UiState.Error(value.error))
            } else if (value == HomeEvent.UpdateRequired) {
                navigator.showScreenG()
            }
        }
    }
}
