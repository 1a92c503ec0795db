/*
 * Holds the spin count and user flags that a teaser card maps.
 */
package com.zalrelio.crmgames.ui.teaser

class WheelOfFortuneTeaserData(
    val availableSpins: Int?,
    val isQualified:Boolean,
    val hasPermission: Boolean,
    val hasLoyalty: Boolean,
    val isLoggedIn: Boolean,
    val gameInfo: String?
)
