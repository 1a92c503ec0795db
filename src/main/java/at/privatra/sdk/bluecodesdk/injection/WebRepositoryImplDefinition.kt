/*
 * Builds a WebRepositoryImpl for Koin from the scope's BCTokenManager and ProviderRepository,
 * ignoring the parameters holder.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepositoryImpl
import at.privatra.sdk.token.BCTokenManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WebRepositoryImplDefinition : (Scope, ParametersHolder) -> WebRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebRepositoryImpl {
        // The local bcTokenManager is passed to the tokenManager parameter; the ProviderRepository
        // is the same type both web view models resolve.
        val bcTokenManager: BCTokenManager = scope.get()
        val providerRepository: ProviderRepository = scope.get()
        return WebRepositoryImpl(
            tokenManager = bcTokenManager,
            providerRepository = providerRepository,
        )
    }
}
