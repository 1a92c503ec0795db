/*
 * Holds the SDK's process-wide singleton. init builds it from the application context, stores the
 * api key and account id in private shared preferences, and attaches a templates repository and a
 * playback controller. Other SDK code reaches it through instance, so init must run first, or the
 * lateinit property throws. The playback controller hands each call to playbackControllerListener,
 * so commands sent while no listener is set are dropped. Background template fetching runs on a
 * private scope whose exception handler discards failures.
 */
package com.calbedex.android_sdk

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import com.calbedex.android_sdk.db.StorifymeDatabase
import com.calbedex.android_sdk.repository.TemplatesRepository
import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode
import com.calbedex.android_sdk.ui.theme.CustomFont
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.CalbedexMeStorageController
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * To start the creation of a widget, initialize this class inside your Application's onCreate()
 */
class CalbedexMe private constructor(
        context: Context,
        apiKey: String,
        accountId: String,
        internal val env: CalbedexMeEnv
) {

    /**
     * Failures in launched coroutines go to the handler, which ignores them instead of crashing
     * the process.
     */
    private val scope = CoroutineScope(
            Dispatchers.Default +
                    Job() +
                    CoroutineExceptionHandler { _, _ -> /* Do nothing */ }
    )

    private val preferences: SharedPreferences = context.getSharedPreferences("storifyme-settings", Context.MODE_PRIVATE)


    internal var customerId: String? = null
    var storyViewBackgroundColor: Int = Color.parseColor("#000000")
    var eventListener: CalbedexMeEventListener? = null

    var adEventListener: CalbedexMeAdEventListener? = null

    internal var storiesSliderEventListener: CalbedexMeStoriesSliderEventListener? = null
    lateinit var playbackController: CalbedexMePlaybackController
    internal var playbackControllerListener: CalbedexMePlaybackController? = null
    var supportedFonts: List<CustomFont>? = null
    internal val resources: Resources = context.resources

    /**
     * Used to set the id of a customer
     */
    fun configureCustomerId(customerId: String) {
        this.customerId = customerId
    }

    /**
     * Used to set the id of a customer
     */
    fun configureCustomerId(customerId: Int) {
        this.customerId = customerId.toString()
    }

    /**
     * Disables the onboarding screen by marking the tutorial as presented
     */
    fun disableInitialOnboarding() {
        CalbedexMeStorageController.instance.set(Keys.TUTORIAL_PRESENTED, "presented")
    }

    /**
     * Read back from preferences on every access, so it reflects the last init; empty string when
     * nothing was stored.
     */
    val accessToken: String
        get() = preferences.getString(Keys.API_KEY, null) ?: ""

    /**
     * init compares against this persisted value to decide whether to rebuild the singleton.
     */
    val accountId: String
        get() = preferences.getString(Keys.ACCOUNT_ID, null) ?: ""

    val baseUrl: String
        get() = env.baseUrl

    internal val sharedPrefs: SharedPreferences
        get() = preferences

    internal var templatesRepository: TemplatesRepository? = null

    /**
     * The factory runs only on the first getDiskCacheDirectory call.
     */
    private val diskCacheDirectory: Lazy<File> = lazy(DiskCacheDirectoryFactory(context))

    internal fun getDiskCacheDirectory(): File {
        return diskCacheDirectory.value
    }

    internal val database = StorifymeDatabase.getDatabase(context)

    /**
     * apply writes to disk asynchronously, but the in-memory values are visible at once, so
     * accessToken and accountId already return the new values during init.
     */
    init {
        preferences.edit()
                .putString(Keys.API_KEY, apiKey)
                .putString(Keys.ACCOUNT_ID, accountId)
                .apply()
    }

    internal fun fetchBaseHtmlTemplateIfNeeded() {
        // Runs on the Default dispatcher, and any exception from the fetch is swallowed by the
        // scope's handler.
        scope.launch { BaseTemplateFetchLambda(this@CalbedexMe)() }
    }

    /**
     * Does nothing when no slider listener is registered.
     */
    fun showNotification(title: String, message: String?, duration: Double) {
        storiesSliderEventListener?.showNotification(title, message, duration)
    }

    companion object {
        fun init(
            context: Context,
            apiKey: String,
            accountId: String,
            environment: CalbedexMeEnv = CalbedexMeEnv.EU
        ) {
            // Rebuilds only when there is no instance yet or the account id changes, so
            // init("k1","a") followed by init("k2","a") keeps the instance and stored key from the
            // first call.
            if (!isInitialized() || instance.accountId != accountId) {
                instance = CalbedexMe(context.applicationContext, apiKey, accountId, environment)
                instance.templatesRepository = TemplatesRepository(instance.database)
                // Forwards through the companion's instance, so calls always reach the listener of
                // the current singleton.
                instance.playbackController = object: CalbedexMePlaybackController() {
                    override fun closePlayback() {
                        instance.playbackControllerListener?.closePlayback()
                    }

                    override fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility) {
                        instance.playbackControllerListener?.pausePlayback(controlsVisibility)
                    }

                    override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                        instance.playbackControllerListener?.resumePlayback(mode)
                    }
                }
            }
        }

        fun isInitialized() = ::instance.isInitialized

        lateinit var instance: CalbedexMe

        /**
         * The lateinit property already generates a JVM getter named getInstance, so this function
         * needs another JVM name to avoid a clash.
         */
        @JvmName("requireInstance")
        fun getInstance(): CalbedexMe = instance
    }
}
