/*
 * Holds optional color strings for a legal screen theme.
 */
package at.privatra.sdk.bluecodesdk.public_.models

data class BCUiCustomLegalTheme(
    val viewBackgroundColor: String?,
    val primaryColor: String?,
    val secondaryColor: String?,
    val buttonTextColor: String?
)
