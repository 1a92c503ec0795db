/*
 * Koin definition that creates a NotificationServiceImpl through its no-argument constructor,
 * reading nothing from the scope or the parameters.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory1 : Function2<Scope, ParametersHolder, NotificationServiceImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NotificationServiceImpl =
        NotificationServiceImpl()
}
