/*
 * Shows either the empty-offers view or the offer list according to hasNoOffers, and does nothing
 * while the fragment's binding is null.
 */
package com.zalrelio.zalrelio.offer.fragments

import android.view.View

private class OfferViewVisibilityUpdate(
    private val fragment: OfferFragment,
    private val hasNoOffers: Boolean,
) {

    fun run() {
        fragment.binding?.apply {
            emptyOffersView.visibility = if (hasNoOffers) View.VISIBLE else View.GONE
            fragment.setEmptyViewAttributes(hasNoOffers)
            offerRecyclerView.visibility = if (hasNoOffers) View.GONE else View.VISIBLE
        }
    }
}
