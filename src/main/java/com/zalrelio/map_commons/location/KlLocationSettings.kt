/*
 * Lets callers check location settings and show the resolution dialog the same way on either map
 * backend.
 */
package com.zalrelio.map_commons.location

import androidx.fragment.app.FragmentActivity

interface KlLocationSettings {

    fun checkLocationSettings(activity: FragmentActivity, locationUsable: (Boolean) -> Unit)

    fun presentLocationSettingsDialog(activity: FragmentActivity, exception: Exception)
}
