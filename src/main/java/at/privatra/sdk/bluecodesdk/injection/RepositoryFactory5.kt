/*
 * Koin definition that builds a NotificationRepositoryImpl from the Context resolved in the scope;
 * the parameters holder is never read.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context
import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory5 : Function2<Scope, ParametersHolder, NotificationRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): NotificationRepositoryImpl =
        NotificationRepositoryImpl(scope.get<Context>())
}
