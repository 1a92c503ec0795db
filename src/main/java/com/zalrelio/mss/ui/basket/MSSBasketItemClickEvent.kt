/*
 * Names the clicks a basket item row can send: two plain taps with no data, and a delete or amount
 * change carrying the item.
 */
package com.zalrelio.mss.ui.basket

import com.zalrelio.mss.networking.model.gson.SelfScanningItem

sealed class MSSBasketItemClickEvent {
    object AntiTheftClick : MSSBasketItemClickEvent()
    object AgeRestrictedClick : MSSBasketItemClickEvent()
    data class ItemDelete(val basketItem: SelfScanningItem): MSSBasketItemClickEvent()
    data class ChangeAmountClick(val basketItem: SelfScanningItem): MSSBasketItemClickEvent()

}
