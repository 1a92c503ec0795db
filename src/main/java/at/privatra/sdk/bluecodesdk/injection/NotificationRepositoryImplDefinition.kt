/*
 * Creates a NotificationRepositoryImpl for Koin, handing it the Context resolved from the scope;
 * the parameters holder is ignored.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context

import at.privatra.sdk.bluecodesdk.business.notification.NotificationRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NotificationRepositoryImplDefinition : (Scope, ParametersHolder) -> NotificationRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRepositoryImpl {
        // Fails at lookup if the scope has no Context binding.
        val context: Context = scope.get()
        return NotificationRepositoryImpl(
            context = context,
        )
    }
}
