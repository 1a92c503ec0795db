/*
 * Maps each web view context to the type string it carries.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

enum class ViewContextType(val type: String) {
    ONBOARDING("onboardingContextType"),
    VAS("miniAppContextType");
}
