package at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LockUseCase(
    private val wrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository,
) {
    /**
     * @param[bridge] A bridge Java-side Object that interfaces with the web
     * application.
     *
     * @return A boolean value indicating whether the lock was successful or
     * not.
     */
    suspend operator fun invoke(
        bridge: NativeJsBridge?,
    ): Boolean = withContext(Dispatchers.Main) {
        try {
            // A null bridge still locks the wrapper, but neither the web app nor the locked
            // trigger is notified.
            wrapper.lock()
            bridge?.let {
                NativeJsBridge.setSdkHostConfig(it.bridge, wrapper.sdkHostConfig.toJson())
                NativeJsBridge.setSdkUnlocked(it.bridge, false)
                // emit suspends until the trigger accepts the value, so the result is returned
                // only after that.
                uiStateRepository.vasSDKLockedTrigger.emit(Unit)
            }
            return@withContext true
        } catch (e: Exception) {
            return@withContext false
        }
    }
}
