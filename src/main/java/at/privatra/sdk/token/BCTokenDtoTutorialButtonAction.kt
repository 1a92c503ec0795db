/*
 * Lists the actions a tutorial button can trigger, each paired with its wire string.
 */
package at.privatra.sdk.token

enum class BCTokenDtoTutorialButtonAction(val value: String) {
    EXTERNAL_BROWSER("externalBrowser"),
    INTERNAL_BROWSER("internalBrowser"),
    SKIP("skip"),
    CONTINUE("continue"),
    ONBOARDING("onboarding"),
    RESTART("restart");

    // @bc-translate-remove-file
    companion object {
        fun byValue(value: String?): BCTokenDtoTutorialButtonAction? {
            return value?.let {
                // Matching ignores case, and an unknown non-null string makes first throw
                // NoSuchElementException instead of returning null.
                enumValues<BCTokenDtoTutorialButtonAction>().first { it.value.equals(value, true) }
            }
        }
    }
}
