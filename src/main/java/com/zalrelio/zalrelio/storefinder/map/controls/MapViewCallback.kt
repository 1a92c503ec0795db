package com.zalrelio.zalrelio.storefinder.map.controls

import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreAdapter

/**
 * What the map (KlMapWrapperView) calls back on its screen: map ready and stopped, a tapped
 * cluster item, the search field to lose focus, and the list adapter the map's data goes to.
 */
interface MapViewCallback {
    val storeAdapter: StoreAdapter?
    fun onMapReady()
    fun onMapStopped()
    fun onClusterItemClicked(storeEntity: StoreEntity?)
    fun clearFocusFromSearchView()
}
