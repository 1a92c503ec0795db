/*
 * Turns an item response into the ShoppingListItemV2 entity. Fields are copied one to one, and the
 * caller supplies the list id because the response does not carry one.
 */
package com.zalrelio.shoppinglist.api.models

import com.zalrelio.shoppinglist.entities.ShoppingListItemV2

/**
 * The response's id becomes itemId, and toList gives detailImages a new list of its own. A null
 * listId passes through unchanged, and slItemType, backgroundColor, categoryName and country are
 * set to null here.
 */
fun ShoppingListItemV2Response.toShoppingListItemV2(listId: String?) = ShoppingListItemV2(
    deletion = this.deletion,
    ordinal = this.ordinal,
    ordinalGrouped = this.ordinalGrouped,
    ordinalUngrouped = this.ordinalUngrouped,
    checked = this.checked,
    createdAt = this.createdAt,
    price = this.price,
    subtitle = this.subtitle,
    title = this.title,
    klNr = this.klNr,
    recipeId = this.recipeId,
    note = this.note,
    numberOfItems = this.numberOfItems,
    wgr = this.wgr,
    listImage = this.listImage,
    detailImages = this.detailImages?.toList(),
    itemId = this.id,
    categoryId = this.categoryId,
    updatedAt = this.updatedAt,
    listId = listId,
    slItemType = null,
    backgroundColor = null,
    categoryName = null,
    country = null
)
