package at.privatra.sdk.bluecodesdk.public_.models

/**
 * BVC - Privatra Payment View Customization
 */
data class BCUiPaymentViewTheme (
    val viewBackgroundColor: String? = null,
    val viewBackgroundImageUrl: String? = null,
    val primaryColor: String? = null,
    val secondaryColor: String? = null,
    val buttonTextColor: String? = null,
)
