/*
 * Collects the onboarding presenter's action state and turns each action into its next step:
 * loading configuration, checking version and login, refreshing user data, navigating or showing
 * an error. Most branches call back into the presenter, which emits the following action into the
 * same state flow. The handler therefore drives a chain that starts at Refreshed and ends in
 * navigation, an error view or a saved country code.
 */
package dorvatix.charging2

import eu.solratec.schwarz.emobility.Navigator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dorvatix.charging2.OnboardingPresenter.OnboardingAction

class ActionHandler(private val presenter: OnboardingPresenter) : FlowCollector<OnboardingAction> {

    override suspend fun emit(value: OnboardingAction) {
        when (value) {
            OnboardingAction.Refreshed -> {
                presenter.loadConfiguration()
            }
            OnboardingAction.LoadConfiguration -> {
                val config = presenter.countryConfigurationRepository.loadCountryConfiguration().getOrNull()
                // If the country configuration cannot be loaded, config is null and the check
                // falls back to false. A load failure therefore goes on to the login check rather
                // than the outdated-version screen.
                val versionOutdated = config?.run {
                    presenter.buildConfigProvider.isVersionLower("2.0.3", minSupportedSdkVersion)
                } ?: false
                if (versionOutdated) {
                    presenter.state.emit(OnboardingAction.VersionOutdated)
                } else {
                    presenter.state.emit(OnboardingAction.CheckLogin)
                }
            }
            OnboardingAction.CheckLogin ->
                presenter.checkLoggedIn()
            OnboardingAction.Refresh ->
                withContext(presenter.ioDispatcher) {
                    // Refreshes the user configuration before resolving the countries from it
                    presenter.refreshUserConfigurationUseCase()
                    presenter.loadCountries(presenter.getUserConfigurationUseCase())
                }
            OnboardingAction.NavigateNext -> {
                // The stored flag decides between the onboarding screens and the start screen. An
                // absent key opens onboarding.
                when (presenter.localStorageDataSource.contains("onboarding has been seen")) {
                    false -> presenter.navigator.openOnboarding()
                    true -> presenter.navigator.openStart(Navigator.AnimationMode.NO_ANIMATION)
                }
            }
            is OnboardingAction.GoToChargeStatus ->
                presenter.navigator.openChargeStatus(
                    value.transactionId,
                    Navigator.AnimationMode.NO_ANIMATION
                )
            is OnboardingAction.ShowErrorView ->
                presenter.view.showState(UiState.Error(value.error))
            OnboardingAction.VersionOutdated ->
                presenter.navigator.showVersionOutdated()
        }
    }
}
