/*
 * Stand-in for Firebase Remote Config's value (com.google.firebase:firebase-config, not served here).
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String, private val source: Int) {

    fun asString(): String = value

    /** "1", "true", "t", "yes", "y", "on" are true; "0", "false", "f", "no", "n", "off", "" false; else it throws. */
    fun asBoolean(): Boolean = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
    }

    fun asLong(): Long = if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG
    else value.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")

    fun asDouble(): Double = if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE
    else value.trim().toDoubleOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a double.")

    fun asByteArray(): ByteArray = value.toByteArray()

    fun getSource(): Int = source
}
