package com.zalrelio.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * One feature toggle as the config tools report it: name and key both carry the remote key.
 */
data class Feature(
    val name: String,
    val key: String,
    var enable: Boolean
)

/**
 * Remote values that can't be read as a boolean are no toggles and are left out.
 */
fun HashMap<String, FirebaseRemoteConfigValue>.toFeature(): List<Feature> =
    mapNotNull { (key, value) ->
        try {
            Feature(key, key, value.asBoolean())
        } catch (e: IllegalArgumentException) {
            null
        }
    }
