/*
 * Reads a string from the application's manifest meta-data, giving null when the meta-data bundle
 * or key is absent.
 */
package com.zalrelio.util

import android.app.Activity
import android.content.pm.PackageManager

@Throws(PackageManager.NameNotFoundException::class)
fun getValueFromMetaData(activity: Activity, key: String): String? =
    activity.packageManager?.getApplicationInfo(
        activity.packageName,
        PackageManager.GET_META_DATA
    )?.metaData?.getString(key)
