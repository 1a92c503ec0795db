/*
 * Koin definition that assembles SetupPinUseCase from a BCWrapper, a UserRepository and a
 * SettingsRepository, each fetched from the scope by its declared type.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory6 : Function2<Scope, ParametersHolder, SetupPinUseCase> {
    /**
     * Named arguments keep the mapping independent of constructor parameter order; the three
     * lookups still run top to bottom, and the first missing definition aborts construction.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SetupPinUseCase = SetupPinUseCase(
        wrapper = scope.get<BCWrapper>(),
        userRepository = scope.get<UserRepository>(),
        settingsRepository = scope.get<SettingsRepository>(),
    )
}
