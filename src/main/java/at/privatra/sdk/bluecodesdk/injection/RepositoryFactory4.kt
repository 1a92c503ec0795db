/*
 * Koin definition that builds a WebRepositoryImpl from a BCTokenManager and whatever the scope
 * provides for ProviderRepository.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepositoryImpl
import at.privatra.sdk.token.BCTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory4 : Function2<Scope, ParametersHolder, WebRepositoryImpl> {
    /**
     * ProviderRepository is requested by its interface type, so the scope needs a definition
     * exposed under that type, not only the concrete class.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): WebRepositoryImpl =
        WebRepositoryImpl(scope.get<BCTokenManager>(), scope.get<ProviderRepository>())
}
