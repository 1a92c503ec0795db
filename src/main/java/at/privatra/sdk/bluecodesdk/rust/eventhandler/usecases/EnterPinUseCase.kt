package at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnterPinUseCase(
    private val wrapper: BCWrapper,
) {
    /**
     * Tries to unlock the SDK.
     *
     * @param[bridge] A bridge Java-side Object that interfaces with the web
     * application.
     * @param[pin] The pin numerical string that the user typed.
     *
     * @return A boolean value indicating whether the entered pin is correct or
     * not.
     */
    suspend operator fun invoke(
        bridge: NativeJsBridge?,
        pin: String,
    ): Boolean = withContext(Dispatchers.Main) {
        // An exception from unlock is taken as a wrong or rejected PIN and is reported as false,
        // not rethrown.
        try {
            wrapper.unlock(pin)
            bridge?.let {
                with(it.bridge) {
                    // The host config is sent in both outcomes and always before the result event,
                    // so the web app has it when it handles that event.
                    NativeJsBridge.setSdkHostConfig(this, wrapper.sdkHostConfig.toJson())
                    NativeJsBridge.unlockSuccessful(this)
                }
            }
            return@withContext true
        } catch (e: Exception) {
            bridge?.let {
                with(it.bridge) {
                    NativeJsBridge.setSdkHostConfig(this, wrapper.sdkHostConfig.toJson())
                    NativeJsBridge.unlockFailed(this)
                }
            }
            return@withContext false
        }
    }
}
