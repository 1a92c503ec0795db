/*
 * Turns stored shopping-list item records into ShoppingListItemV2 values, builds new items, and
 * decides whether an item's title may be edited. The database mapping copies the persisted fields
 * and leaves the display-only fields (item type, background colour, category name, country) null.
 * createNewSLItemV2 fills each field from whichever of the optional product, non-offer or category
 * data is supplied, falling back to empty strings or null.
 */
package com.zalrelio.shoppinglist.entities

import com.zalrelio.shoppinglist.dbfetcher.ShoppingListItemDBV2Entity
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.ui.util.SL2ProductData
import com.zalrelio.util.DateUtil

import java.util.Date

/**
 * Editable only when the item has neither a klNr nor a recipeId, and an empty string counts the
 * same as null.
 */
fun ShoppingListItemV2.isTitleEditable() = klNr.isNullOrEmpty() && recipeId.isNullOrEmpty()

/**
 * detailImages is copied into a new mutable list, so edits to the item's list leave the entity's
 * list untouched.
 */
fun ShoppingListItemDBV2Entity.toShoppingListItemV2() = ShoppingListItemV2(
    ordinal = ordinal,
    ordinalGrouped = ordinalGrouped,
    ordinalUngrouped = ordinalUngrouped,
    checked = checked,
    createdAt = createdAt,
    listId = listId,
    itemId = id,
    price = price,
    subtitle = subtitle,
    title = title,
    klNr = klNr,
    recipeId = recipeId,
    note = note,
    numberOfItems = numberOfItems,
    wgr = wgr,
    listImage = listImage,
    detailImages = detailImages?.toMutableList(),
    categoryId = categoryId,
    updatedAt = updatedAt,
    deletion = deletion,
    slItemType = null,
    backgroundColor = null,
    categoryName = null,
    country = null,
)

/**
 * Product data wins over non-offer data. For example, with only noneOfferData present, a null
 * subtitle and note "milk", the subtitle becomes "milk". ordinal is the current time in
 * milliseconds, so an item created later gets a larger ordinal.
 */
fun createNewSLItemV2(
    type: SLItemType? = null,
    id: String? = null,
    listId: String? = "",
    sL2ProductData: SL2ProductData? = null,
    noneOfferData: NoneOfferData? = null,
    slCategoryItemData: SLCategoryItemData? = null,
) = ShoppingListItemV2(
    deletion = false,
    ordinal = Date().time,
    ordinalGrouped = 0,
    ordinalUngrouped = 0,
    // separators and categories carry no checked state
    checked = if (type == SLItemType.DONE_SEPARATOR || type == SLItemType.CATEGORY) null else false,
    createdAt = DateUtil.timestampAsISO8601StandardString,
    listId = listId,
    itemId = id,
    price = "",
    subtitle = sL2ProductData?.subtitle
        ?: noneOfferData?.subtitle
        ?: noneOfferData?.note
        ?: "",
    title = sL2ProductData?.title ?: noneOfferData?.title ?: "",
    klNr = sL2ProductData?.klNr,
    recipeId = noneOfferData?.recipeId,
    updatedAt = System.currentTimeMillis(),
    note = noneOfferData?.note ?: "",
    numberOfItems = 1,
    wgr = sL2ProductData?.detailWGR ?: slCategoryItemData?.wgr,
    listImage = sL2ProductData?.img,
    slItemType = type,
    country = sL2ProductData?.country,
    categoryId = "",
    backgroundColor = slCategoryItemData?.categoryColor,
    detailImages = emptyList(),
    categoryName = slCategoryItemData?.categoryName
)
