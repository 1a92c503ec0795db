package com.zalrelio.zalrelio.offer.fragments

/**
 * Click on an offer category's "show more" tile in the offers list (written from its callers:
 * OfferAdapter calls it with the category's display name, OfferFragment implements it).
 */
interface OfferShowMoreTileClickListener {
    fun onShowMoreTileClick(categoryName: String)
}
