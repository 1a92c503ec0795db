/*
 * Returns a new ReviewServiceImpl on each Koin invocation, built without dependencies, so neither
 * the scope nor the parameters holder is used.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReviewServiceImplDefinition : (Scope, ParametersHolder) -> ReviewServiceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewServiceImpl {
        return ReviewServiceImpl()
    }
}
