/*
 * Koin definition that wraps the SharedPreferences resolved from the scope in a
 * UserRepositoryImpl, so the scope must hold a SharedPreferences definition.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.SharedPreferences
import at.privatra.sdk.bluecodesdk.business.user.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory3 : Function2<Scope, ParametersHolder, UserRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserRepositoryImpl = UserRepositoryImpl(scope.get<SharedPreferences>())
}
