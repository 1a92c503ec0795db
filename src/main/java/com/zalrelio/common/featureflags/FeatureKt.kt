@file:JvmName("FeatureKt")

package com.zalrelio.common.featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

import java.util.HashMap

/**
 * Both name and key take the remote config key. For example, entry "x" holding true yields
 * Feature("x", "x", true).
 */
fun HashMap<String, FirebaseRemoteConfigValue>.toFeature(): List<Feature> {
    val result = mutableListOf<Feature>()
    forEach {
        try {
            result.add(
                Feature(it.key, it.key, it.value.asBoolean())
            )
        } catch (e: IllegalArgumentException) {
            // Values that cannot be read as a boolean are skipped.
        }
    }

    return result
}

/**
 * The remote config's toggles as feature flags: each keeps its name and key, and its enable state.
 */
fun List<com.zalrelio.config.Feature>.toFeature(): List<Feature> = map { Feature(it.name, it.key, it.enable) }
