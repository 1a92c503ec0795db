/*
 * Koin definition that constructs an AppLifecycleObserver with no arguments; each invocation of
 * this function creates a separate instance.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory4 : Function2<Scope, ParametersHolder, AppLifecycleObserver> {
    override fun invoke(scope: Scope, holder: ParametersHolder): AppLifecycleObserver =
        AppLifecycleObserver()
}
