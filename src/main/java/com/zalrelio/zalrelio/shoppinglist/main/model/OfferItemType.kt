/*
 * Selects the offer kind stored on each OfferItem: regular or loyalty.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

enum class OfferItemType { REGULAR, LOYALTY }
