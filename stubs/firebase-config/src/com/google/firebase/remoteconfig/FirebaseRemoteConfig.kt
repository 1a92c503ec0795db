/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry doesn't serve:
 * only the members the app's files call. It keeps the defaults the code hands it (an XML defaults resource or a
 * map); there is no back end to fetch from, so a fetch fails as the library's does when its service can't be
 * reached, and the defaults stay in force.
 */
package com.google.firebase.remoteconfig

import android.content.res.Resources
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val app: FirebaseApp) {
    private val defaults = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()

    @Volatile
    var info: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        info = settings
        return Tasks.forResult(null)
    }

    /** Reads a defaults resource: `<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>`. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        setDefaults(readDefaults(app.applicationContext.resources, resourceId))
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(FirebaseRemoteConfigException("Could not read the defaults resource $resourceId", e))
    }

    fun setDefaultsAsync(values: Map<String, Any?>): Task<Void?> {
        setDefaults(values.mapValues { it.value?.toString() ?: "" })
        return Tasks.forResult(null)
    }

    private fun setDefaults(values: Map<String, String>) {
        defaults.clear()
        defaults.putAll(values)
    }

    /** There is no back end here: the fetch fails as the library's does when the service can't be reached. */
    fun fetch(): Task<Void?> =
        Tasks.forException(FirebaseRemoteConfigException("The client had an error while calling the backend!"))

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = fetch().onSuccessTask { activate() }

    /** Realtime updates come from the back end, so the listener is kept but never called here. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners += listener
        return ConfigUpdateListenerRegistration { listeners -= listener }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = when {
        defaults.containsKey(key) -> FirebaseRemoteConfigValue(defaults.getValue(key), VALUE_SOURCE_DEFAULT)
        else -> FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
    }

    /** False when the key is unknown or its value is no boolean. */
    fun getBoolean(key: String): Boolean = try {
        getValue(key).asBoolean()
    } catch (_: IllegalArgumentException) {
        DEFAULT_VALUE_FOR_BOOLEAN
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getLong(key: String): Long = try {
        getValue(key).asLong()
    } catch (_: IllegalArgumentException) {
        DEFAULT_VALUE_FOR_LONG
    }

    fun getDouble(key: String): Double = try {
        getValue(key).asDouble()
    } catch (_: IllegalArgumentException) {
        DEFAULT_VALUE_FOR_DOUBLE
    }

    /** Every key that has a value. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.keys.associateWith { getValue(it) }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instances = ConcurrentHashMap<String, FirebaseRemoteConfig>()

        /** The instance of the default app; like the library, it needs FirebaseApp to be initialised. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig =
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app) }

        private fun readDefaults(resources: Resources, resourceId: Int): Map<String, String> {
            val result = LinkedHashMap<String, String>()
            val parser = resources.getXml(resourceId)
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null && value != null) result[key] = value
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
            return result
        }
    }
}

/** `Firebase.remoteConfig`: the instance of the default app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** `remoteConfigSettings { minimumFetchIntervalInSeconds = ... }` */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
