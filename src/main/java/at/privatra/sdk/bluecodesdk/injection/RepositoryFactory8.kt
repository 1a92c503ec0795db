/*
 * Koin definition that builds a LockUseCase from a BCWrapper and a UiStateRepository resolved from
 * the scope.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.LockUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory8 : Function2<Scope, ParametersHolder, LockUseCase> {
    /**
     * Arguments are positional, so the wrapper-then-repository order must track the LockUseCase
     * constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LockUseCase = LockUseCase(
        scope.get<BCWrapper>(),
        scope.get<UiStateRepository>(),
    )
}
