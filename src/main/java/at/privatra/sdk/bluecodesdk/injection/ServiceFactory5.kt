/*
 * Koin definition that builds an AppNetworkObserver from the Context resolved in the scope, so a
 * Context definition must be registered.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory5 : Function2<Scope, ParametersHolder, AppNetworkObserver> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AppNetworkObserver =
        AppNetworkObserver(scope.get<Context>())
}
