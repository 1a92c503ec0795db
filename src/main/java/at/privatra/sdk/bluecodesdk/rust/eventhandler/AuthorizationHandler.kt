/*
 * Handles two bridge events from the JS side, action authorization and PIN change, and reports
 * each result back through the main bridge context. For authorization it unlocks through the
 * wrapper. If biometric activation is pending, it unlocks to activate biometrics instead and
 * stores that result as the biometrics setting. It then sends the result and the current host
 * config. Events of any other type return false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.SetNewPinResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import timber.log.Timber

internal class AuthorizationHandler(
    val wrapper: BCWrapper,
    val userRepository: UserRepository,
) : EventHandler {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean =
        when (event) {
            is BridgeEvent.RequestActionAuthorization -> {
                val authorized =
                    try {
                        // The pending flag is cleared before unlocking, so it is consumed even
                        // when the unlock throws.
                        if (userRepository.activateBiometricsOngoing) {
                            userRepository.activateBiometricsOngoing = false
                            wrapper.unlockToActivateBiometrics(event.payload).also {
                                // A failed activation stores false here, which turns biometrics
                                // off.
                                userRepository.useBiometrics = it
                            }
                        } else {
                            wrapper.unlock(event.payload)
                        }
                    } catch (e: Exception) {
                        // Any exception counts as not authorized, and that result is still
                        // reported below.
                        false
                    }
                NativeJsBridge.isActionAuthorized(mainContext.bridge, authorized)
                // The host config is sent after every authorization attempt, whether or not it
                // succeeded.
                NativeJsBridge.setSdkHostConfig(
                    mainContext.bridge,
                    wrapper.sdkHostConfig.toJson(),
                )
                true
            }

            is BridgeEvent.SetNewPin -> {
                Timber.d("Set New Pin")
                // The JS side always gets a result: true after changePin returns, or false after
                // any Throwable, which is logged. Either way the event counts as handled.
                try {
                    wrapper.changePin(event.oldPin, event.newPin)
                    NativeJsBridge.setNewPinResult(mainContext.bridge, SetNewPinResultDto(isSuccessFul = true).toJson())
                } catch (e: Throwable) {
                    Timber.e(e, "Error changing pin")
                    NativeJsBridge.setNewPinResult(mainContext.bridge, SetNewPinResultDto(isSuccessFul = false).toJson())
                }
                true
            }
            else -> {
                false
            }
        }
}
