package at.privatra.sdk.bluecodesdk.features.webview.common

/**
 * Implemented by screens that host web content and can consume a back press.
 */
interface WebNavigable {
    /**
     * Navigates back
     *
     * @return true if the back navigation was handled
     */
    fun navigateBack(): Boolean
}
