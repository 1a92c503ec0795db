/*
 * Stores strings in the SDK's shared preferences under keys prefixed with calbedex_me_, through
 * one lazily created instance.
 */
package com.calbedex.android_sdk.util

import com.calbedex.android_sdk.CalbedexMe

class CalbedexMeStorageController private constructor(){

    private fun prefixKey(key: String): String = "calbedex_me_$key"

    fun clear(key: String) {
        CalbedexMe.instance.sharedPrefs.edit().remove(prefixKey(key)).apply()
    }

    /**
     * An absent key yields the text "null" rather than a Kotlin null, so callers compare against
     * that string.
     */
    operator fun get(key: String): String = CalbedexMe.instance.sharedPrefs.getString(prefixKey(key), null) ?: "null"

    operator fun set(key: String, value: String) {
        CalbedexMe.instance.sharedPrefs.edit().putString(prefixKey(key), value).apply()
    }

    companion object {
        private val instanceHolder = lazy { CalbedexMeStorageController() }

        val instance: CalbedexMeStorageController
            get() = instanceHolder.value
    }
}
