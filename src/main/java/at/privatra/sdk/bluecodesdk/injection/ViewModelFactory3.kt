/*
 * Koin definition that assembles OnboardingWebViewViewModel from settings, UI-state and provider
 * repositories plus a BridgeEventHandler, resolved from the scope in the order written.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewViewModel
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory3 : Function2<Scope, ParametersHolder, OnboardingWebViewViewModel> {
    /**
     * The parameters holder is accepted only to fit the definition signature and is never read, so
     * values passed at injection time have no effect on the result.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): OnboardingWebViewViewModel = OnboardingWebViewViewModel(
        settingsRepository = scope.get<SettingsRepository>(),
        uiStateRepository = scope.get<UiStateRepository>(),
        providerRepository = scope.get<ProviderRepository>(),
        bridgeEventHandler = scope.get<BridgeEventHandler>(),
    )
}
