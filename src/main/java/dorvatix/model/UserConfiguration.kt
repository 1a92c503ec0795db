package dorvatix.model

/**
 * Data class that represents the user configuration.
 *
 * @property stampcard The stampcard data of the user.
 * @property favorites The list of favorites of the user.
 * @property areAcceptancesAccepted Whether the acceptances have been accepted or not.
 * @property isInBuyAndChargeLoop Whether the user is in the Buy and Charge loop or not.
 */
data class UserConfiguration(
    val stampcard: Stampcard?,
    val favorites: List<Favorite>,
    val areAcceptancesAccepted: Boolean,
    val isInBuyAndChargeLoop: Boolean?
)
