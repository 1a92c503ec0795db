/*
 * Describes one profile entry by icon, title and tag, with an optional badge. The tag also picks
 * string ids for its icon, text and bubble views, recomputed on each read.
 */
package com.zalrelio.zalrelio.profile.v2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProfileItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val itemTag: ItemTag,
    @StringRes val badgeTextRes: Int? = null,
    @ColorRes val badgeTextColorResId: Int? = null,
) {

    /**
     * Declared in the body, so equals, hashCode, toString and copy leave it out, and two items
     * differing only here compare equal.
     */
    var badgeText: (() -> String)? = null

    val iconId: String
        get() {
            return when (itemTag) {
                // K_PAY and PRIVATRA share ids, so both resolve to the same view id.
                ItemTag.K_PAY, ItemTag.PRIVATRA -> "zalrelioPay_icon"
                ItemTag.K_SCAN -> "zalrelioScan_icon"
                ItemTag.SHOPPING_LIST -> "shoppingList_icon"
                ItemTag.E_MOBILITY -> "emobility_icon"
                ItemTag.E_MOBILITY_WALLET -> "emobilityWallet_icon"
                else -> ""
            }
        }

    /**
     * Uses the same tag mapping as iconId, with a _text suffix.
     */
    val textId: String
        get() {
            return when (itemTag) {
                ItemTag.K_PAY, ItemTag.PRIVATRA -> "zalrelioPay_text"
                ItemTag.K_SCAN -> "zalrelioScan_text"
                ItemTag.SHOPPING_LIST -> "shoppingList_text"
                ItemTag.E_MOBILITY -> "emobility_text"
                ItemTag.E_MOBILITY_WALLET -> "emobilityWallet_text"
                else -> ""
            }
        }

    /**
     * Only K_SCAN and SHOPPING_LIST get a bubble id, and every other tag, K_PAY included, yields
     * an empty string.
     */
    val bubbleId: String
        get() {
            return when (itemTag) {
                ItemTag.K_SCAN -> "zalrelioScan_bubble"
                ItemTag.SHOPPING_LIST -> "shoppingList_bubble"
                else -> ""
            }
        }


}
