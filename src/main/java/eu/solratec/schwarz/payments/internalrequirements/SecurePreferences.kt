/*
 * Combines an encrypted local SharedPreferences file with an optional remote sink and an optional
 * fallback config store. Keys listed in SecureStorageKeys are written both to the sink and to the
 * local file. Other keys go to the sink, and are written locally only when there is no sink. Reads
 * return the local value when present. On a miss, a listed key is first copied from the fallback
 * store into the local file, then the fallback store's value is returned, or the local default
 * when there is no fallback store.
 */
package eu.solratec.schwarz.payments.internalrequirements

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import at.favre.lib.armadillo.Armadillo
import eu.solratec.schwarz.payments.requirements.ConfigProvider
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider
import eu.solratec.schwarz.payments.requirements.EventSink2

class SecurePreferences(
    private val remoteStore: EventSink2?,
    private val fallbackStore: ConfigProvider?,
    environmentProvider: EnvironmentProvider,
    context: Context
) : CombinedRequirements {

    /**
     * The file name joins package name and environment name with no separator, so each environment
     * gets its own encrypted file, keyed with a fingerprint built from the context.
     */
    private val preferences: SharedPreferences = context.run {
        val env = environmentProvider.invoke().name
        Armadillo
            .create(
                this,
                "payments_preferences_$packageName$env"
            )
            .encryptionFingerprint(this)
            .build()
    }

    // Copies a secure key from the fallback store when it is not stored locally yet
    private fun migrateLegacyKey(key: String) {
        // Only listed keys that also match one of the four names below are copied; any other
        // listed key is left alone.
        if (SecureStorageKeys.getSecureKeys().contains(key)) {
            when (key) {
                "DATA_ENCRYPTED" -> migrateDataEncrypted()
                "INITIALIZATION_VECTOR" -> migrateInitVector()
                "pin_validation_key" -> migratePinKey()
                "sepa_tooltip_showed" -> migrateSepaTooltip()
            }
        }
    }

    private fun migrateDataEncrypted() {
        // Copies only when the local file lacks the key, so a local value is never overwritten. A
        // fallback miss yields the empty default, which is then stored and from then on counts as
        // present locally.
        if (!preferences.contains("DATA_ENCRYPTED")) {
            val fb = fallbackStore ?: return
            fb.getString("DATA_ENCRYPTED", "")
                .also { preferences.edit { putString("DATA_ENCRYPTED", it) } }
        }
    }

    private fun migratePinKey() {
        if (!preferences.contains("pin_validation_key")) {
            val fb = fallbackStore ?: return
            fb.getString("pin_validation_key", "")
                .also {
                    preferences.edit {
                        putString(
                            "pin_validation_key",
                            it
                        )
                    }
                }
        }
    }

    private fun migrateSepaTooltip() {
        // As with the string keys, a fallback miss is stored as false and afterwards read from the
        // local file.
        if (!preferences.contains("sepa_tooltip_showed")) {
            val fb = fallbackStore ?: return
            fb.getBoolean("sepa_tooltip_showed", false)
                .also { preferences.edit { putBoolean("sepa_tooltip_showed", it) } }
        }
    }

    private fun migrateInitVector() {
        if (!preferences.contains("INITIALIZATION_VECTOR")) {
            val fb = fallbackStore ?: return
            fb.getString("INITIALIZATION_VECTOR", "")
                .also {
                    preferences.edit {
                        putString(
                            "INITIALIZATION_VECTOR",
                            it
                        )
                    }
                }
        }
    }

    /**
     * Keeping secure keys locally as well as sending them lets later reads find them in the
     * encrypted file even when a sink exists.
     */
    private fun putAndSync(key: String, value: Any) {
        remoteStore?.logValue(key, value)
        putLocal(key, value)
    }

    /**
     * Values of other types, and null, write nothing; the edit block applies the change when it
     * ends.
     */
    private fun putLocal(key: String, value: Any?) =
        preferences.edit {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Set<*> -> putStringSet(key, (value as? MutableSet<String>))
            }
        }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        if (preferences.contains(key)) preferences.getBoolean(key, defaultValue)
        else {
            // Migration runs before the fallback read, so a listed key is copied on its first
            // local miss and served locally afterwards.
            migrateLegacyKey(key)
            fallbackStore?.getBoolean(key, defaultValue) ?: preferences.getBoolean(
                key,
                defaultValue
            )
        }

    override fun logValue(key: String, value: Any) {
        // A non-secure key written through the sink is not stored locally, so reading it later
        // falls through to the fallback store.
        if (SecureStorageKeys.getSecureKeys().contains(key)) putAndSync(key, value)
        else remoteStore?.logValue(key, value) ?: putLocal(key, value)
    }

    override fun getString(key: String, defaultValue: String) =
        if (preferences.contains(key)) preferences.getString(key, defaultValue) ?: defaultValue
        else {
            migrateLegacyKey(key)
            fallbackStore?.getString(key, defaultValue) ?: preferences.getString(
                key,
                defaultValue
            ) ?: defaultValue
        }
}
