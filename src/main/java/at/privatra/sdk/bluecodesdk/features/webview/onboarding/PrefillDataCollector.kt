/*
 * Relays encrypted prefill data from the fragment's view model into its web view. Every value
 * emitted on the shared flow, null included, is passed to the web view in order.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow

internal class PrefillDataCollector(private val fragment: OnboardingWebViewFragmentImpl) {
    suspend fun collect() {
        // A SharedFlow collection never completes by itself, so this suspends until the calling
        // coroutine is cancelled.
        fragment.viewModel.sendEncryptedOnboardingPrefillData.asSharedFlow()
            .collect(PrefillDataEmitter(fragment))
    }

    private class PrefillDataEmitter(private val fragment: OnboardingWebViewFragmentImpl) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            fragment.binding.webView.sendEncryptedOnboardingPrefillData(value)
        }
    }
}
