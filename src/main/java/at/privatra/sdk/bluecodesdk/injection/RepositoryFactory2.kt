/*
 * Koin definition that builds a SettingsRepositoryImpl from the Context and BCTokenManager
 * resolved in the calling scope.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepositoryImpl
import at.privatra.sdk.token.BCTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory2 : Function2<Scope, ParametersHolder, SettingsRepositoryImpl> {
    /**
     * Arguments resolve left to right; if either type has no definition, Scope.get throws and no
     * repository is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SettingsRepositoryImpl = SettingsRepositoryImpl(scope.get<Context>(), scope.get<BCTokenManager>())
}
