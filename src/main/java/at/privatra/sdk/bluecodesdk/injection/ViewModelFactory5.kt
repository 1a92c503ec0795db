/*
 * Koin definition that builds AlipayWebViewViewModel from the settings, UI-state and provider
 * repositories resolved from the scope.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.webview.alipay.AlipayWebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory5 : Function2<Scope, ParametersHolder, AlipayWebViewViewModel> {
    /**
     * Arguments are positional, so the order settings, UI state, provider must track the
     * constructor's parameter order exactly.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AlipayWebViewViewModel =
        AlipayWebViewViewModel(scope.get<SettingsRepository>(), scope.get<UiStateRepository>(), scope.get<ProviderRepository>())
}
