/*
 * Koin definition that builds an EnterPinUseCase whose only dependency is the BCWrapper resolved
 * from the scope; the parameters holder is ignored.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory7 : Function2<Scope, ParametersHolder, EnterPinUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): EnterPinUseCase = EnterPinUseCase(
        scope.get<BCWrapper>(),
    )
}
