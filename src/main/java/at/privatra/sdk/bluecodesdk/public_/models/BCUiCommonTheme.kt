package at.privatra.sdk.bluecodesdk.public_.models

/**
 * All fields default to null and pass to CommonThemeDto unchanged.
 */
data class BCUiCommonTheme(
    /**
     * Enable/Disable fully rounded corners for all buttons
     */
    val fullRoundedButtons: Boolean? = null,

    /**
     * Top padding
     */
    val paddingTop: Int? = null,
)
