package com.zalrelio.map_commons.model

import com.google.android.gms.maps.model.LatLngBounds

/**
 * The part of the map on screen, the same for both map providers.
 */
data class CommonVisibleRegion(val visibleRegionBounds: LatLngBounds)
