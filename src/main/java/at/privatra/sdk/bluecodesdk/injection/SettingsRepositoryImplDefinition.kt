/*
 * Creates a SettingsRepositoryImpl for Koin from the scope's Context and BCTokenManager, leaving
 * the parameters holder unread.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepositoryImpl
import at.privatra.sdk.token.BCTokenManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsRepositoryImplDefinition : (Scope, ParametersHolder) -> SettingsRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepositoryImpl {
        val context: Context = scope.get()
        // The same BCTokenManager type is also resolved for the web repository, so both
        // repositories depend on one binding.
        val tokenManager: BCTokenManager = scope.get()
        return SettingsRepositoryImpl(
            context = context,
            tokenManager = tokenManager,
        )
    }
}
