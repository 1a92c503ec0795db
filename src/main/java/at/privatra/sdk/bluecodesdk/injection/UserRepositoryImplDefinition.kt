/*
 * Creates a UserRepositoryImpl for Koin around the SharedPreferences bound in the scope; the
 * parameters holder is ignored.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.SharedPreferences

import at.privatra.sdk.bluecodesdk.business.user.UserRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserRepositoryImplDefinition : (Scope, ParametersHolder) -> UserRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepositoryImpl {
        // Which preferences file backs the repository is decided by that binding, not here.
        val sharedPreferences: SharedPreferences = scope.get()
        return UserRepositoryImpl(
            sharedPreferences = sharedPreferences,
        )
    }
}
