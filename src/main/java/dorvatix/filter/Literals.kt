/*
 * Groups the display strings of a filters screen: five section titles, then labels for connector
 * types, power levels, current types and charger status, each defaulting to an empty string.
 */
package dorvatix.filter

data class Literals(
    val title: String = "",
    val connectorTypeTitle: String = "",
    val minimumPowerTitle: String = "",
    val currentTypeTitle: String = "",
    val chargerStatusTitle: String = "",
    val ccs: String = "",
    val chademo: String = "",
    val type2: String = "",
    val anyPower: String = "",
    val kw11: String = "",
    val kw22: String = "",
    val kw50: String = "",
    val kw100: String = "",
    val kw350: String = "",
    val anyCurrent: String = "",
    val ac: String = "",
    val dc: String = "",
    val anyStatus: String = "",
    val available: String = "",
)
