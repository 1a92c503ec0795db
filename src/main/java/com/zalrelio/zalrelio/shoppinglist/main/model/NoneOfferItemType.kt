/*
 * Names the possible origins of a NoneOfferItem, passed into toNoneOfferItem.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

enum class NoneOfferItemType {
    RECIPE, USER_INPUT, SCAN
}
