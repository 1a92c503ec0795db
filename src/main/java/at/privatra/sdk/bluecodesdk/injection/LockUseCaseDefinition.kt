/*
 * Builds a LockUseCase for Koin from the scope's BCWrapper and UiStateRepository; the parameters
 * holder is never read.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.LockUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LockUseCaseDefinition : (Scope, ParametersHolder) -> LockUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LockUseCase {
        // Both lookups run on every invocation, so each new use case gets what the scope resolves
        // for these types at that moment.
        val bcWrapper : BCWrapper = scope.get()
        val uiStateRepository: UiStateRepository = scope.get()
        return LockUseCase(
            wrapper = bcWrapper,
            uiStateRepository = uiStateRepository,
        )
    }
}
