/*
 * Lists tutorial button actions, each with a string value, though parceling stores the constant
 * name instead.
 */
package at.privatra.sdk.token

enum class BCTutorialButtonAction(val value: String) {
    EXTERNAL_BROWSER(value = "externalBrowser"),
    INTERNAL_BROWSER(value = "internalBrowser"),
    SKIP(value = "skip"),
    CONTINUE(value = "continueTutorial"),
    ONBOARDING(value = "onboarding"),
    RESTART(value = "restart")
}
