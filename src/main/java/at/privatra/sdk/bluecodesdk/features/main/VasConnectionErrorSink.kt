/*
 * Tells the child VasWebViewFragment to show its connection error each time a Unit signal arrives.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import kotlinx.coroutines.flow.FlowCollector

internal class VasConnectionErrorSink(
    private val fragment: MainFragment
) : FlowCollector<Unit> {

    /**
     * Requires a VasWebViewFragment in the vasWebView container; the cast throws otherwise,
     * including when none is attached.
     */
    override suspend fun emit(value: Unit) {
        (fragment.childFragmentManager.findFragmentById(R.id.vasWebView) as VasWebViewFragment)
            .showConnectionError()
    }
}
