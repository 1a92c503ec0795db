/*
 * Formats distances for display with localized unit labels, and picks a fallback map centre based
 * on the app's locale.
 */
package com.zalrelio.util.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.zalrelio.util.R

object LocationUtil {

    @JvmStatic
    fun formatDistance(context: Context?, distance: Int?): String = when {
        // If either distance or context is null, the result is an empty string.
        distance != null && context != null -> when {
            // Integer division truncates to whole kilometres, so 1999 becomes 1 with the kilometre
            // label, while exactly 1000 stays in metres.
            distance > 1000 -> "${distance / 1000} ${context.getString(R.string.short_kilometers)}"
            else -> "$distance ${context.getString(R.string.short_meters)}"
        }
        else -> ""
    }

    /**
     * Rebuilt on each access from the lowercased result of getLocale(); any code not listed falls
     * back to the first coordinate.
     */
    @JvmStatic
    val localizedMidPointByCountry: Location
        get() = LatLng(51.163361, 10.447683).let { latLng ->
            when (getLocale().lowercase()) {
                "pl" -> LatLng(52.490012, 19.2850001)
                "cz" -> LatLng(49.44373, 15.20193)
                "sk" -> LatLng(48.0, 19.555555)
                "ro" -> LatLng(46.0, 25.0)
                "bg" -> LatLng(43.0, 25.0)
                "hr" -> LatLng(45.1, 15.3)
                else -> latLng
            }
        }.let { latLngToLocation(it) }

    /**
     * The provider name only labels the Location; only latitude and longitude are set here.
     */
    private fun latLngToLocation(latLng: LatLng) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    }
}
