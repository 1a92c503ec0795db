/*
 * Puts Firebase Remote Config and Optimizely behind one shared object that answers boolean and
 * string lookups by key, with the backend picked on each call. setEnabled stores the A/B flag,
 * then sets up Firebase (settings, XML defaults, fetch-and-activate and a live update listener),
 * registers a wifi-change receiver and builds the Optimizely manager and user context. After each
 * backend's first load, its keys, minus the excluded prefixes, are turned into Feature lists and
 * passed to remoteKeysCallback or optimizelyKeysCallback, so those callbacks must be set before
 * setEnabled runs. Until a backend is set up, its field is null and lookups return the caller's
 * default.
 */
package com.zalrelio.config

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.zalrelio.util.logging.RemoteLogger
import com.optimizely.ab.OptimizelyUserContext
import com.optimizely.ab.android.event_handler.EventRescheduler
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.event.EventHandler

import java.util.concurrent.TimeoutException

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class RemoteConfigManager {
    @Bean
    lateinit var remoteLogger: RemoteLogger

    /**
     * Read only when the first Firebase fetch-and-activate completes, so a callback set after that
     * never receives the list.
     */
    var remoteKeysCallback: ((List<Feature>) -> Unit)? = null
    /**
     * Invoked synchronously inside initOptimizely, once per call, and only when the Optimizely
     * config has a features map.
     */
    var optimizelyKeysCallback: ((List<Feature>) -> Unit)? = null
    /**
     * Stays null until initFirebase ends; while null, Firebase lookups return the given default
     * and getRemoteConfigResult fails at once.
     */
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    var optimizelyUser: OptimizelyUserContext? = null
    var optimizelyManager: OptimizelyManager? = null
    /**
     * Only gates the Firebase branch of getAbBoolean and the forwarding of Optimizely events;
     * getBoolean, getString and Optimizely lookups ignore it.
     */
    var enableAbTesting: Boolean = false

    private fun blacklistedKeys(key: String) = key.startsWith("ios") || key.startsWith("iOS")

    /**
     * Firebase keys also drop the "mp" prefix, while Optimizely keys use only blacklistedKeys, so
     * "mpPromo" is hidden from the Firebase list but kept in the Optimizely list.
     */
    private fun blacklistedKeysFirebase(key: String) = blacklistedKeys(key) || key.startsWith("mp")

    // firebase -----------------------------------------------------------------------------------

    /**
     * logFirebaseInstanceID logs firebase instance ID and the token
     */
    private fun logFirebaseInstanceID() {
        // Both requests are asynchronous and only the success result is logged, so a failure
        // leaves no trace here.
        FirebaseInstallations.getInstance().id.addOnSuccessListener {
            Log.d(TAG, "firebase id: $it")
        }
        FirebaseInstallations.getInstance().getToken(true)
            .addOnSuccessListener { result ->
                Log.d(TAG, "firebase token ${result.token}")
            }
    }

    /**
     * getAbBoolean works like getBoolean, but firebase values are only used
     * while ab testing is enabled, otherwise the default is returned
     */
    fun getAbBoolean(key: String, default: Boolean = false, abTool: AbTool = AbTool.FIREBASE): Boolean {
        return when (abTool) {
            // Example: with enableAbTesting false, getAbBoolean("x", default = true) returns true
            // even if Firebase holds false; the Optimizely branch ignores the flag and matches
            // getBoolean.
            AbTool.FIREBASE -> if (enableAbTesting) firebaseRemoteConfig?.getBoolean(key) ?: default else default
            AbTool.OPTIMIZELY -> optimizelyUser?.decide(key)?.enabled ?: default
        }
    }

    /**
     * getting a boolean with key
     */
    fun getBoolean(key: String, default: Boolean = false, abTool: AbTool = AbTool.FIREBASE): Boolean {
        return when (abTool) {
            // The default only applies when the config object is null; a key missing from Firebase
            // yields Firebase's own false, not this parameter.
            AbTool.FIREBASE -> firebaseRemoteConfig?.getBoolean(key) ?: default
            AbTool.OPTIMIZELY -> optimizelyUser?.decide(key)?.enabled ?: default
        }
    }

    /**
     * getting a string with key
     */
    fun getString(key: String, default: String, abTool: AbTool = AbTool.FIREBASE): String {
        return when (abTool) {
            AbTool.FIREBASE -> firebaseRemoteConfig?.getString(key) ?: default
            // For Optimizely the returned string is the decided variation key, not a variable
            // value.
            AbTool.OPTIMIZELY -> optimizelyUser?.decide(key)?.variationKey ?: default
        }
    }

    /**
     * getRemoteConfigResult fetches and activates the remote config,
     * failing with a TimeoutException when it takes longer than timeout
     */
    suspend fun getRemoteConfigResult(timeout: Long = 10000L): Result<Boolean> {
        // withTimeoutOrNull yields null when the limit passes (10000 ms by default), and that null
        // becomes the TimeoutException failure at the end.
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine { continuation ->
                if (firebaseRemoteConfig != null) {
                    // If the timeout cancels the coroutine first, the later resume from this
                    // listener has no effect on the caller.
                    firebaseRemoteConfig!!.fetchAndActivate()
                        .addOnCompleteListener { task ->
                            continuation.resume(
                                if (task.isSuccessful) {
                                    Result.success(true)
                                } else {
                                    Result.failure(Throwable("Fetching and activating failed"))
                                }
                            )
                        }
                } else {
                    // A null config fails immediately, but with the same TimeoutException type as
                    // an elapsed timeout, so only the message tells them apart.
                    continuation.resume(Result.failure(TimeoutException("Firebase remote config is null")))
                }
            }
        } ?: Result.failure(TimeoutException("Firebase remote config fetch request timeout"))
    }

    /**
     * initFirebase initializes firebase config settings, fetches and activates config data
     * and activates updated config data whenever it changes
     */
    internal fun initFirebase(isDebug: Boolean, forceFetch: Boolean) {
        if (isDebug) {
            logFirebaseInstanceID()
        }

        // config setting
        val configSettings = remoteConfigSettings {
            // Example: isDebug true and forceFetch true gives 60 s; any other pair gives 43200 s
            // (12 hours). setEnabled always passes isDebug false, so on that path the interval is
            // always 43200.
            minimumFetchIntervalInSeconds = if (isDebug && forceFetch) {
                60L
            } else {
                43200L
            }
        }

        val rc = Firebase.remoteConfig
        rc.setConfigSettingsAsync(configSettings)
        // The XML defaults answer lookups until fetched values are activated. Neither async setter
        // is awaited before the fetch below.
        rc.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener runs on success and on failure, so after a failed fetch the callback still
        // gets the currently active or default values.
        rc.fetchAndActivate().addOnCompleteListener {
            // errors while reading the values are ignored
            try {
                // rc.all holds every key with its value; filtered keys are copied into a HashMap
                // and turned into the Feature list by toFeature before delivery.
                remoteKeysCallback?.let {
                    HashMap(rc.all.filterKeys { key ->
                        !blacklistedKeysFirebase(key)
                    }).toFeature().let { featureList ->
                        it(featureList)
                    }
                }
            } catch (_: Throwable) {
            }
        }

        // Real-time updates are activated straight away but fire no callback, so
        // remoteKeysCallback only ever sees the initial key set; update errors are ignored.
        rc.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                rc.activate().addOnCompleteListener {
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })

        // Published last, so lookups made during setup still fall back to defaults.
        firebaseRemoteConfig = rc
    }

    // optimizely ---------------------------------------------------------------------------------

    internal fun getOptimizelyDatafile(buildFlavor: String): Int {
        // Any flavor other than "qs" or "at" uses the production datafile.
        return when (buildFlavor) {
            "qs" -> R.raw.optimizely_data_file_qs
            "at" -> R.raw.optimizely_data_file_at
            else -> R.raw.optimizely_data_file_production
        }
    }

    /**
     * initOptimizely initializes the optimizely manager
     */
    internal fun initOptimizely(
        context: Context,
        isLoggedIn: Boolean,
        applicationVersion: String,
        buildFlavor: String,
        countryCode: String,
        optimizelyKey: String,
        onEventHandled: (OptimizelyLogEvent) -> Unit
    ) {
        // dispatched events are only forwarded to onEventHandled while ab testing is enabled
        val eventHandler = EventHandler { event ->
            if (enableAbTesting) {
                // Runs for each event the SDK dispatches; with A/B testing disabled, events are
                // dropped here rather than forwarded.
                onEventHandled(OptimizelyLogEvent(event.endpointUrl, event.body))
            }
        }

        // These attributes go into the user context created below and are available to Optimizely
        // audience targeting.
        val attributes: Map<String, Any> = hashMapOf(
            "is_logged_in" to isLoggedIn,
            "application_version" to applicationVersion,
            "x-storefront" to countryCode,
            "x-platform" to "android"
        )

        optimizelyManager = OptimizelyManager.builder()
            .withSDKKey(optimizelyKey)
            .withEventHandler(eventHandler)
            .build(context)
        val manager = optimizelyManager ?: return
        // Synchronous initialization from the bundled datafile for the flavor, so the client and
        // its config can be used right away below.
        val optimizelyClient = manager.initialize(
            context, getOptimizelyDatafile(buildFlavor), true, true
        )
        // The user ID is the device's ANDROID_ID, so decisions stay the same for that device
        // across launches.
        optimizelyUser = optimizelyClient.createUserContext(
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            attributes
        )

        // update feature toggle list from remote
        val optimizelyConfig = optimizelyClient.optimizelyConfig
        // Each kept key's enable value comes from getAbBoolean's Optimizely branch, so it reflects
        // the user's decision whatever enableAbTesting is set to.
        optimizelyConfig?.featuresMap?.keys?.let {
            it.filter { it -> !blacklistedKeys(it) }.map { key ->
                Feature(key, key, enable = getAbBoolean(key = key, abTool = AbTool.OPTIMIZELY))
            }.let { featureList ->
                optimizelyKeysCallback?.invoke(featureList)
            }
        }
    }

    /**
     * registerOptimizelyEventReceiver registers the wifi connection listener
     */
    internal fun registerOptimizelyEventReceiver(context: Context) {
        // Each call registers a new EventRescheduler instance for supplicant connection changes.
        context.registerReceiver(
            EventRescheduler(),
            IntentFilter(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
        )
    }

    /**
     * Lists (feature key, variation key) for each feature whose decision has a variation; returns
     * an empty list when there is no user or no config.
     */
    fun getActiveOptimizelyExperiments(): List<Pair<String, String>> {
        val experiments = mutableListOf<Pair<String, String>>()
        val optimizelyConfig = optimizelyUser?.optimizely?.optimizelyConfig
        if (optimizelyConfig != null) {
            val featuresMap = optimizelyConfig.featuresMap
            val keys = featuresMap.keys
            for (key in keys) {
                val variation = optimizelyUser?.decide(key)?.variationKey
                if (variation != null) {
                    experiments.add(Pair(key, variation))
                }
            }
        }
        return experiments
    }

    fun setEnabled(
        context: Context,
        enabled: Boolean,
        forceFetchRemoteConfig: Boolean,
        isLoggedIn: Boolean,
        applicationVersion: String,
        applicationFlavor: String,
        countryCode: String,
        optimizelyKey: String,
        onEventHandled: (OptimizelyLogEvent) -> Unit
    ) {
        // The flag is set before any setup, so the event handler and getAbBoolean see the new
        // value from the start.
        enableAbTesting = enabled
        initFirebase(false, forceFetchRemoteConfig)
        registerOptimizelyEventReceiver(context)
        initOptimizely(
            context,
            isLoggedIn,
            applicationVersion,
            applicationFlavor,
            countryCode,
            optimizelyKey,
            onEventHandled
        )
    }

    companion object {
        private const val TAG = "RemoteConfigManager"

        fun getInstance(context: Context): RemoteConfigManager {
            // Delegates to RemoteConfigManager_.getInstance_, which under Singleton scope returns
            // the one shared instance.
            return RemoteConfigManager_.getInstance_(context)
        }
    }
}
