/*
 * Holds a shopping-list entry linked to an offer. It adds price, image and validity data to the
 * shared BaseShoppingItem fields. itemType defaults to this entry's layout resource id.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

import com.zalrelio.zalrelio.R

/**
 * Only itemType has a default, so callers must pass every other field explicitly, even when it is
 * null.
 */
data class OfferItem (
    override val itemType: Int = R.layout.shopping_list_offer_item,
    override val cblId: String?,
    override val title: String?,
    override val subTitle: String?,
    override val quantity: Int?,
    override val ordinal: Long?,
    override val isChecked: Boolean?,
    override val updatedAt: String?,
    override var wgr: String?,
    override val ordinalGrouped: Int?,
    override val ordinalUngrouped: Int?,
    val klNr: String?,
    val price: String?,
    val priceOld: String?,
    val imageUrl: String?,
    val offerItemType: OfferItemType?,
    val isAlcoholicOffer: Boolean?,
    val priceEur: String?,
    val priceOldEur: String?,
    val showPriceOnly: Boolean?,
    val salesTo: Long?,
    val dateTo: Long?
): BaseShoppingItem
