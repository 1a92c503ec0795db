/*
 * Returns a new NotificationServiceImpl on every Koin invocation; it is built without
 * dependencies, so neither the scope nor the parameters holder is used.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NotificationServiceImplDefinition : (Scope, ParametersHolder) -> NotificationServiceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationServiceImpl {
        return NotificationServiceImpl()
    }
}
