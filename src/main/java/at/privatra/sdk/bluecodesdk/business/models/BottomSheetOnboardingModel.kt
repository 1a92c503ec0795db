/*
 * Describes the onboarding bottom sheet, registered with BottomSheetModel as content type
 * ONBOARDING with the navigation bar shown. Unlike the NFC and settings sheets, it loads a given
 * url into OnboardingWebViewFragment rather than a resource type.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

internal class BottomSheetOnboardingModel(
    override val title: String?,
    val url: String,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetWillDismiss: (() -> Unit)?,
    override val onBottomSheetDismissed: () -> Unit,
    @ColorInt override val backgroundColor: Int?,
    val paramsList: Map<String, String>? = null
) : BottomSheetModel(
    title,
    BottomSheetContentType.ONBOARDING,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetWillDismiss = onBottomSheetWillDismiss,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = true
) {

    /**
     * A new fragment is made on each call and loads url with paramsList, which is null when the
     * caller gave no parameters.
     */
    override fun createFragment(): Fragment {
        val fragment = OnboardingWebViewFragment.createInstance()
        fragment.load(url, paramsList)
        return fragment
    }
}
