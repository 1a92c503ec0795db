package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Customized theme
 *
 * @property viewBackgroundColor background color of the view
 */
data class BCUiSettingsViewTheme internal constructor(
    val viewBackgroundColor: String? = null
)
