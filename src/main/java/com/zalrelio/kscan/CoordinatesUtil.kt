/*
 * Computes the straight-line distance, in meters, from a latitude/longitude pair to a store's
 * coordinates through Android's Location.distanceTo.
 */
package com.zalrelio.kscan

import android.location.Location
import com.zalrelio.common.model.store.StoreEntity

/**
 * The pair's first value is the latitude and its second the longitude; a store missing either
 * coordinate throws IllegalStateException instead of producing a distance.
 */
internal fun Pair<Double, Double>.distanceToStore(otherStore: StoreEntity) = Location("location1").apply {
    this.latitude = this@distanceToStore.first
    this.longitude = this@distanceToStore.second
}.distanceTo(
    if (otherStore.latitude != null && otherStore.longitude != null) {
        Location("location2").apply {
            otherStore.latitude?.let {
                this.latitude = it.toDouble()
            }
            otherStore.longitude?.let {
                this.longitude = it.toDouble()
            }
        }
    } else {
        throw IllegalStateException("Latitude and longitude can not be null for second StoreEntity")
    }
)
