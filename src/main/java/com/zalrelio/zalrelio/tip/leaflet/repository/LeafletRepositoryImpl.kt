/*
 * Supplies leaflets by passing the injected fetcher's flow straight through, with no mapping,
 * caching or filtering.
 */
package com.zalrelio.zalrelio.tip.leaflet.repository

import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher
import javax.inject.Inject

class LeafletRepositoryImpl @Inject constructor(private val cblLeafletFetcher: CblLeafletFetcher) : LeafletRepository {

    override fun getLeaflets() = cblLeafletFetcher.executeAsFlow()
}
