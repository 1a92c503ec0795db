/*
 * Converts a ShoppingListItemEntity into a NoneOfferItem and decides whether an entity's title may
 * be edited. JvmName fixes the class name Java callers see.
 */
@file:JvmName("NoneOfferItemKt")

package com.zalrelio.zalrelio.shoppinglist.main.model

import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity

/**
 * The caller picks the origin kind. numberOfItems becomes quantity, itemType keeps its default and
 * backgroundColor starts null.
 */
fun ShoppingListItemEntity.toNoneOfferItem(shoppingItemType: NoneOfferItemType) =
    NoneOfferItem(
        cblId = id,
        title = title,
        subTitle = subtitle,
        quantity = numberOfItems,
        ordinal = ordinal,
        isChecked = checked,
        updatedAt = updatedAt,
        wgr = wgr,
        ordinalGrouped = ordinalGrouped,
        ordinalUngrouped = ordinalUngrouped,
        listImage = listImage,
        detailImages = detailImages,
        noneOfferItemType = shoppingItemType,
        note = note
    )

/**
 * Both klNr and recipeId must be null or empty. A non-empty value in either makes the title
 * read-only.
 */
fun ShoppingListItemEntity.isTitleEditable() =
    klNr.isNullOrEmpty() && recipeId.isNullOrEmpty()
