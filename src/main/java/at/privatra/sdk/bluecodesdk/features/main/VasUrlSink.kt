/*
 * Loads or unloads the child VasWebViewFragment's page from each nullable URL received.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import kotlinx.coroutines.flow.FlowCollector

internal class VasUrlSink(
    private val fragment: MainFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        with(fragment.childFragmentManager.findFragmentById(R.id.vasWebView) as VasWebViewFragment) {
            // A non-null URL is loaded, and null unloads the page. The cast throws if the
            // vasWebView container holds no VasWebViewFragment.
            if (value != null) load(value)
            else unload()
        }
    }
}
