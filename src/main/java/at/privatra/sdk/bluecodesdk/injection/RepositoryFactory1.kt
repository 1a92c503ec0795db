/*
 * Builds a ProviderRepositoryImpl with no arguments, in the scope-and-parameters function shape
 * Koin takes as a definition; both inputs go unused.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory1 : Function2<Scope, ParametersHolder, ProviderRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ProviderRepositoryImpl = ProviderRepositoryImpl()
}
