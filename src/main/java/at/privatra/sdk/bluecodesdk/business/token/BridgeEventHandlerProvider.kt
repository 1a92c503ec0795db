/*
 * Resolves a BridgeEventHandler from Koin each time it is invoked, so holders of this provider get
 * whatever the relevant scope currently supplies.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.business.ScopeUtils
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A delegate that resolves the BridgeEventHandler instance
 * whenever a class wants to retrieve it.
 */
class BridgeEventHandlerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BridgeEventHandler {
    /**
     * A scoped component resolves from its own scope, and any other component falls back to the
     * root scope from ScopeUtils, with the same qualifier and parameters in both cases.
     */
    override fun invoke(): BridgeEventHandler = if (component is KoinScopeComponent) {
        component.scope.get<BridgeEventHandler>(qualifier, parameters)
    } else {
        ScopeUtils.resolveRootScope(component).get<BridgeEventHandler>(qualifier, parameters)
    }
}
