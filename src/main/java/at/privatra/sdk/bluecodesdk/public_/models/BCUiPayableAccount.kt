package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Title, image and card id of an account that can be paid with.
 */
data class BCUiPayableAccount (
    val title: String,
    val imageUrl: String?,
    val cardId: String,
)
