/*
 * Builds the OnboardingWebViewViewModel for Koin from the settings, UI-state and provider
 * repositories plus the BridgeEventHandler, all resolved from the scope by their declared types.
 * It resolves the same three repositories as the Alipay web view definition and adds the bridge
 * handler; the parameters holder is not read.
 */
package at.privatra.sdk.bluecodesdk.injection

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewViewModel
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OnboardingWebViewViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val settingsRepository: SettingsRepository = scope.get()
        val uiStateRepository: UiStateRepository = scope.get()
        val providerRepository: ProviderRepository = scope.get()
        // A missing BridgeEventHandler binding stops construction here.
        val bridgeEventHandler: BridgeEventHandler = scope.get()
        return OnboardingWebViewViewModel(
            settingsRepository = settingsRepository,
            uiStateRepository = uiStateRepository,
            providerRepository = providerRepository,
            bridgeEventHandler = bridgeEventHandler,
        )
    }
}
