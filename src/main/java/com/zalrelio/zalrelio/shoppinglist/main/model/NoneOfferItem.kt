/*
 * Models a shopping-list entry not tied to an offer. It carries the shared BaseShoppingItem fields
 * plus images, a note and its origin kind from NoneOfferItemType.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

import com.zalrelio.zalrelio.R

/**
 * itemType defaults to a layout resource id, so each instance reports that layout. wgr and
 * backgroundColor are var, so they can change after construction.
 */
data class NoneOfferItem(
    override val itemType: Int = R.layout.shopping_list_none_offer_item,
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
    val listImage: String?,
    val detailImages: List<String>?,
    val note: String?,
    val noneOfferItemType: NoneOfferItemType,
    var backgroundColor: String? = null
) : BaseShoppingItem
