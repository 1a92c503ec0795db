package dorvatix.model

/**
 * Either field may be null independently of the other.
 */
internal data class BillingAddress(
    val address: Address?,
    val addressManagerUrl: String?
)
