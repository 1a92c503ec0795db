/*
 * Builds a SetupPinUseCase for Koin from three scope lookups: the BCWrapper, the user repository
 * and the settings repository. The parameters holder is never read.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetupPinUseCaseDefinition : (Scope, ParametersHolder) -> SetupPinUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetupPinUseCase {
        // The wrapper is the same type EnterPinUseCase and LockUseCase are given, so all three use
        // cases rely on one BCWrapper binding.
        val bcWrapper: BCWrapper = scope.get()
        val userRepository: UserRepository = scope.get()
        val settingsRepository: SettingsRepository = scope.get()
        return SetupPinUseCase(
            wrapper = bcWrapper,
            userRepository = userRepository,
            settingsRepository = settingsRepository,
        )
    }
}
