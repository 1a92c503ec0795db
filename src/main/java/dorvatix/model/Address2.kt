package dorvatix.model

/**
 * The billing address the back end keeps for the user (BillingAddressDto.toBillingAddress); id is
 * the back end's, country the session's country code.
 */
data class Address2(
    val id: String,
    val street: String,
    val number: String,
    val city: String,
    val country: String,
    val firstName: String?,
    val lastName: String?,
)
