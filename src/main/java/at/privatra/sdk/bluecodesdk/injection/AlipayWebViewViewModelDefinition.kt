/*
 * Builds an AlipayWebViewViewModel for Koin from the settings, UI-state and provider repositories
 * resolved out of the given scope; the parameters holder is never read.
 */
package at.privatra.sdk.bluecodesdk.injection

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.webview.alipay.AlipayWebViewViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AlipayWebViewViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each get resolves by the declared variable type, so a scope without any one of these
        // bindings fails before the constructor runs.
        val settingsRepository: SettingsRepository = scope.get()
        val uiStateRepository: UiStateRepository = scope.get()
        val providerRepository: ProviderRepository = scope.get()
        return AlipayWebViewViewModel(
            settingsRepository = settingsRepository,
            uiStateRepository = uiStateRepository,
            providerRepository = providerRepository,
        )
    }
}
