package com.zalrelio.zalrelio.tip.leaflet.repository

import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher

class LeafletRepositoryImpl(private val cblLeafletFetcher: CblLeafletFetcher) : LeafletRepository {

    /**
     * The flow comes straight from CblLeafletFetcher.executeAsFlow with no mapping or error
     * handling.
     */
    override fun getLeaflets() = cblLeafletFetcher.executeAsFlow()
}
