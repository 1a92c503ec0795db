/*
 * Public entry point for the onboarding web screen: createInstance returns the internal
 * implementation, and callers then call load with a URL and optional parameters.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import androidx.fragment.app.Fragment

import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable

public abstract class OnboardingWebViewFragment : Fragment(), WebNavigable {
    public var isProgressBarEnabled: Boolean = true
    public abstract fun load(url: String, paramsList: Map<String, String>? = null)

    public companion object {
        public fun createInstance(): OnboardingWebViewFragment =
            OnboardingWebViewFragmentImpl.createInstance()
    }
}
