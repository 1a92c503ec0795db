/*
 * Gives the offer adapter the fragment's current offer cycles together with new leaflets, and sets
 * the adapter's double-price flag from those cycles.
 */
package com.zalrelio.zalrelio.offer.fragments

import com.zalrelio.common.model.offer.isAnyDoublePriceAvailable
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet

private class OfferLeafletsUpdate(private val fragment: OfferFragment) {

    /**
     * When the leaflets or the current cycles are null or empty, the adapter is not touched and
     * keeps its previous data.
     */
    fun update(leaflets: List<Leaflet>?) {
        if (!leaflets.isNullOrEmpty()) {
            val offerCycles = fragment.offerCycleData.value
            if (!offerCycles.isNullOrEmpty()) {
                fragment.offerAdapter.setData(OfferFragment.OfferDataWrapper(offerCycles, leaflets))
                fragment.offerAdapter.isDoublePrice(offerCycles.isAnyDoublePriceAvailable())
            }
        }
    }
}
