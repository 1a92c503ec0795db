package com.zalrelio.common.location

import android.location.Location

/**
 * Told each new user location (null while none is known) by [UserLocationProvider].
 */
interface LocationChangeCallback {
    fun onLocationChange(location: Location?)
}
