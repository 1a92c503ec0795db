/*
 * Creates a DeviceServiceImpl for Koin from the scope's Context and UserRepository, ignoring the
 * parameters holder.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.content.Context

import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceServiceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeviceServiceImplDefinition : (Scope, ParametersHolder) -> DeviceServiceImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceServiceImpl {
        val context: Context = scope.get()
        // Resolved through the UserRepository interface, so whichever implementation the scope
        // binds for it is what the service receives.
        val userRepository : UserRepository = scope.get()
        return DeviceServiceImpl(
            context = context,
            userRepository = userRepository,
        )
    }

}
