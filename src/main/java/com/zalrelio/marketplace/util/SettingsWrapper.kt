package com.zalrelio.marketplace.util

import android.content.ContentResolver
import android.provider.Settings

object SettingsWrapper {

    /**
     * Gets the default device ID. Differs for each application (apps with same package name signed
     * with same key have same android ID). Will be randomly generated on first boot and kept until
     * factory reset.
     *
     * Note: Do not use as a user identifier, could change after factory reset etc.
     */
    fun getAndroidId(contentResolver: ContentResolver) = getString(contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * A key with no value makes the platform return null, which fails this non-null String return.
     */
    fun getString(contentResolver: ContentResolver, name: String): String =
        Settings.Secure.getString(contentResolver, name)
}
