/*
 * Hands Koin a new ProviderRepositoryImpl on each invocation; it has no dependencies, so the scope
 * and parameters holder go unread.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProviderRepositoryImplDefinition : (Scope, ParametersHolder) -> ProviderRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProviderRepositoryImpl {
        return ProviderRepositoryImpl()
    }
}
