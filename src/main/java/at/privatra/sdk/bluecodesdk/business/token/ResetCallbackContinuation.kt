package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class ResetCallbackContinuation(
    private val wrapper: BCWrapper,
    private val forSecurityReason: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure is logged and reported to the bridge as an unsuccessful reset; later steps are skipped.
        try {
            wrapper.userRepository.reset()
            wrapper.providerRepository.customNfcProvider?.reset()
            // The bridge is told the new lock state and host config before the success signal is
            // sent.
            NativeJsBridge.setSdkUnlocked(wrapper.getBridgeEventHandler().mainBridge.bridge, wrapper.isUnlocked())
            NativeJsBridge.setSdkHostConfig(wrapper.getBridgeEventHandler().mainBridge.bridge, wrapper.sdkHostConfig.toJson())
            wrapper.getBridgeEventHandler().handleEvent(wrapper.getBridgeEventHandler().mainBridge, BridgeEvent.CloseBottomSheet)
            reportReset(true)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            // The matching callback is sent with a failure result when reset fails.
            Timber.e(t, "Error Resetting")
            runCatching { reportReset(false) }.onFailure { Timber.e(it, "Error Resetting") }
        }
    }

    // The reset reason decides which callback the bridge receives.
    private fun reportReset(successful: Boolean) {
        if (forSecurityReason) {
            NativeJsBridge.resetPrivatraForSecurityReasonSuccessful(
                wrapper.getBridgeEventHandler().mainBridge.bridge,
                successful,
            )
        } else {
            NativeJsBridge.resetPrivatraSuccessful(wrapper.getBridgeEventHandler().mainBridge.bridge, successful)
        }
    }
}
