/*
 * Builds a RustWebViewViewModel for Koin from the scope's BridgeEventHandler and BCWrapper; the
 * parameters holder is ignored.
 */
package at.privatra.sdk.bluecodesdk.injection

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewViewModel
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RustWebViewViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val bridgeEventHandler: BridgeEventHandler = scope.get()
        val bcWrapper: BCWrapper = scope.get()
        // The bridge handler goes in as eventHandler and the wrapper as bcWrapper; named arguments
        // keep that pairing fixed.
        return RustWebViewViewModel(
            eventHandler = bridgeEventHandler,
            bcWrapper = bcWrapper
        )
    }
}
