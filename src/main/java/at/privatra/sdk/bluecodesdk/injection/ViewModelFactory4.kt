/*
 * Koin definition that builds RustWebViewViewModel from a BridgeEventHandler and a BCWrapper taken
 * from the scope.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewViewModel
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory4 : Function2<Scope, ParametersHolder, RustWebViewViewModel> {
    /**
     * Arguments are positional: the handler goes first and the wrapper second, matching the
     * constructor's order.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): RustWebViewViewModel =
        RustWebViewViewModel(scope.get<BridgeEventHandler>(), scope.get<BCWrapper>())
}
