/*
 * Koin definition that builds a DeviceServiceImpl from the scope's Context and UserRepository, the
 * latter requested by interface type rather than a concrete class.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory2 : Function2<Scope, ParametersHolder, DeviceServiceImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeviceServiceImpl =
        DeviceServiceImpl(scope.get<Context>(), scope.get<UserRepository>())
}
