/*
 * Creates an AppNetworkObserver for Koin from the Context bound in the scope; the parameters
 * holder is ignored.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context

import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppNetworkObserverDefinition : (Scope, ParametersHolder) -> AppNetworkObserver {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppNetworkObserver {
        // Whatever Context the scope binds under that type is handed to the observer.
        val context: Context = scope.get()
        return AppNetworkObserver(
            context = context,
        )
    }
}
