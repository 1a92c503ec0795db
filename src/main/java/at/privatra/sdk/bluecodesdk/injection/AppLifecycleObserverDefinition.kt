/*
 * Supplies Koin with a fresh AppLifecycleObserver on every invocation; it needs no dependencies,
 * so neither the scope nor the parameters holder is read.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AppLifecycleObserverDefinition : (Scope, ParametersHolder) -> AppLifecycleObserver {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppLifecycleObserver {
        return AppLifecycleObserver()
    }
}
