package at.privatra.sdk.token

/**
 * Object containing information about the merchant involved in a particular transaction.
 */
data class BCRetailer(
    /** Background color of the merchant's logo. */
    val backgroundColor: String,
    /** URL of the merchant's logo. */
    val retailerLogoUrl: String,
    /** Name of the merchant. */
    val retailerName: String
)
