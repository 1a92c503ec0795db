/*
 * Converts Google and Huawei cluster items into provider-neutral KlMarker values, and translates
 * LatLng and LatLngBounds between the two map libraries in both directions.
 */
package com.zalrelio.map_commons.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.zalrelio.map_commons.utils.ServiceType
import com.zalrelio.map_commons.googleclustering.GoogleClusterItem
import com.zalrelio.map_commons.huaweiclustering.HuaweiClusterItem
import com.zalrelio.map_commons.model.KlMarker

/**
 * Keeps the item itself as marker so callers can reach it again; title, snippet, alpha, zIndex and
 * klBitmapDescriptor stay null.
 */
fun GoogleClusterItem.toKlMarker() = KlMarker(
    icon = bitmap,
    type = ServiceType.GOOGLE_SERVICES,
    marker = this,
    latitude = position.latitude,
    longitude = position.longitude,
    tag = this.tag
)

/**
 * Same mapping as the Google version, but typed as Huawei services.
 */
fun HuaweiClusterItem.toKlMarker() = KlMarker(
    icon = bitmap,
    type = ServiceType.HUAWEI_SERVICES,
    marker = this,
    latitude = position.latitude,
    longitude = position.longitude,
    tag = this.tag
)

fun com.huawei.hms.maps.model.LatLng.toGoogleLatLng() = LatLng(
    latitude,
    longitude
)

/**
 * Converts bounds corner by corner, keeping southwest and northeast in their places.
 */
fun com.huawei.hms.maps.model.LatLngBounds.toGoogleLatLngBounds() =
    LatLngBounds(southwest.toGoogleLatLng(), northeast.toGoogleLatLng())

fun LatLng.toHuaweiLatLng() = com.huawei.hms.maps.model.LatLng(latitude, longitude)

fun LatLngBounds.toHuaweiLatLngBounds() =
    com.huawei.hms.maps.model.LatLngBounds(southwest.toHuaweiLatLng(), northeast.toHuaweiLatLng())
