/*
 * Handles the bridge's unlock requests. PIN entry is delegated to EnterPinUseCase with the main
 * bridge. Biometric unlock runs through the wrapper, and its outcome is reported back to the
 * bridge. Other events return false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCTokenException

internal class EnterPinHandler(
    private val wrapper: BCWrapper,
    private val userRepository: UserRepository,
    private val enterPinUseCase: EnterPinUseCase
    ) : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.EnterPin -> {
                enterPinUseCase.invoke(mainContext, event.payload)
                return true
            }

            is BridgeEvent.UnlockWithBiometrics -> {
                // isUnlocked has three values: the wrapper's result when a FragmentActivity is
                // available, false when the wrapper throws BCTokenException, and null when there
                // is no FragmentActivity or any other exception is thrown.
                val isUnlocked = try {
                    (DependencyProvider.activity?.get() as? FragmentActivity)?.let { activity ->
                        wrapper.unlockWithBiometrics(activity)
                    }
                } catch (bio: BCTokenException) {
                    false
                } catch (exc: Exception) {
                    null
                }

                // The host config is pushed on every outcome, before the unlock state is reported.
                NativeJsBridge.setSdkHostConfig(mainContext.bridge, wrapper.sdkHostConfig.toJson())

                when (isUnlocked) {
                    true -> NativeJsBridge.unlockSuccessful(mainContext.bridge)
                    false -> {
                        // A BCTokenException or a false result turns off the stored biometrics
                        // preference. The null case leaves it alone and only reports the wrapper's
                        // current lock state.
                        userRepository.useBiometrics = false
                        NativeJsBridge.setSdkUnlocked(mainContext.bridge, wrapper.isUnlocked())
                    }

                    null -> NativeJsBridge.setSdkUnlocked(mainContext.bridge, wrapper.isUnlocked())
                }
                return true
            }

            else -> {}
        }
        return false
    }
}
