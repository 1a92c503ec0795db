package at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetupPinUseCase(
    private val wrapper: BCWrapper,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Sets up the SDK with a pin so that subsequent SDK usage are secure.
     *
     * @param[bridge] A bridge Java-side Object that interfaces with the SDK;
     * can be omitted --> set to null.
     * @param[pin] The PIN that the user wishes to use to protect their pocket.
     * @param[biometrics] whether the user wishes to use Fingerprint, Face ID or
     * a similar biometric authentication.
     */
    suspend operator fun invoke(
        bridge: NativeJsBridge?,
        pin: String,
        biometrics: Boolean,
    ): Boolean = withContext(Dispatchers.Main) {
        try {
            // The flags below are written only after setupPin returns; if it throws, neither
            // setting changes.
            wrapper.setupPin(pin, biometrics)
            settingsRepository.showTutorial = true
            userRepository.useBiometrics = biometrics
            bridge?.let {
                // The state is read after setupPin, so the web app gets the state that follows the
                // new PIN.
                NativeJsBridge.setupPinComplete(it.bridge, wrapper.getSdkState().value)
            }
            return@withContext true
        } catch (e: Exception) {
            bridge?.let {
                NativeJsBridge.setupPinFailed(it.bridge)
            }
            return@withContext false
        }
    }
}
