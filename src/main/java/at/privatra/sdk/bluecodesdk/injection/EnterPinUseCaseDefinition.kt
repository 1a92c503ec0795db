/*
 * Produces an EnterPinUseCase for Koin whose only dependency, the BCWrapper from the scope, is
 * passed as its wrapper; the parameters holder is unused.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class EnterPinUseCaseDefinition : (Scope, ParametersHolder) -> EnterPinUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnterPinUseCase {
        val bcWrapper: BCWrapper = scope.get()
        return EnterPinUseCase(
            wrapper = bcWrapper,
        )
    }
}
