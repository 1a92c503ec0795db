package com.zalrelio.common.location

import android.content.Context

class LocationProviderModule {

    /**
     * The process-wide provider of the user's location.
     */
    fun provideUserLocationProvider(context: Context): UserLocationProvider = UserLocationProvider_.getInstance_(context)
}
