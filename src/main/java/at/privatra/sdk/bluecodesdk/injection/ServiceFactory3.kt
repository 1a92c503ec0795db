/*
 * Koin definition that returns a new service instance from its no-argument constructor and ignores
 * both the scope and the parameters.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.presentation.viewservices.review.ReviewServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory3 : Function2<Scope, ParametersHolder, ReviewServiceImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReviewServiceImpl =
        ReviewServiceImpl()
}
