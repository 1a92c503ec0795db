/*
 * Binds once, at construction, to the Custom Tabs service of the package picked by
 * CustomTabsHelper, and launches URLs in a styled Custom Tab. When the service connects, the
 * client is warmed up, a session is created with a navigation callback, and readyDeferred
 * completes. launchUrl first hints the URL to the session, then builds an intent pinned to the
 * chosen package and starts it from the activity given to bindActivity. Without a prior
 * bindActivity call, or once that activity is collected, nothing is launched. A finished
 * navigation allows a later rebind attempt through getReEstablishConnection.
 */
package com.zalrelio.common.auth

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.zalrelio.common.R
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.facade.CoreFacade_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import org.androidannotations.annotations.EBean
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred

@EBean(scope = EBean.Scope.Singleton)
open class KlCustomTabService(val context: Context) : CustomTabsServiceConnection() {
    /**
     * True only while a bind call succeeded and no disconnect has been reported since;
     * bindCustomTabService relies on it to avoid binding twice.
     */
    var customTabServiceBinded = false
    var customTabSession: CustomTabsSession? = null
    private val customTabHelper = CustomTabsHelper()

    private val authController = DefaultOAuthManager.getInstance(context)
    private val analyticsEventController: AnalyticsEventControllerFacade? by lazy {
        CoreFacade_.getInstance_(context).analyticsEventControllerFacade
    }
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Permits a single rebind attempt per finished navigation: getReEstablishConnection clears it
     * and the NAVIGATION_FINISHED callback sets it again.
     */
    private var tryReestablish = true

    /** Completes once the service is connected and a session is made. */
    val readyDeferred = CompletableDeferred<Unit>()

    fun getCustomTabPackageName(): String? = customTabHelper.getPackageName(context)

    init {
        bindCustomTabService()
    }

    private fun bindCustomTabService() {
        if (customTabServiceBinded) return
        val packageName = customTabHelper.getPackageName(context)
        // The blank check short-circuits, so bindCustomTabsService is never called without a
        // package, and the flag stays false when binding is refused.
        customTabServiceBinded = !packageName.isNullOrBlank() && CustomTabsClient.bindCustomTabsService(
            context, packageName, this
        )
    }

    private fun buildCustomTabIntent(
        packageName: String,
    ): CustomTabsIntent {
        // The session may still be null if the service has not connected yet; the tab then opens
        // without the warmed-up session.
        val builder = CustomTabsIntent.Builder(customTabSession)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(context.getColor(R.color.kis_white))
                    .setSecondaryToolbarColor(context.getColor(R.color.kis_black))
                    .build()
            )
            .setUrlBarHidingEnabled(true)
            .setShowTitle(true)
            .apply {
                // The start and exit animations are set only on Q and above, and older versions
                // get the browser's defaults.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
                    setExitAnimations(
                        context,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                    )
                }
            }
            .setCloseButtonIcon(
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_close_black_24dp)
            )

        val customTabIntent = builder.build()

        customTabIntent.intent
            .apply {
                // Pinning the package sends the intent to the same browser that was bound, not to
                // whatever handles VIEW.
                setPackage(packageName)
                putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://${context.packageName}"))
                val bundle = Bundle()
                // Only the language code is sent; for example, a default locale of de_AT gives
                // "de".
                bundle.putString("Accept-Language", Locale.getDefault().language)
                putExtra(Browser.EXTRA_HEADERS, bundle)
            }

        return customTabIntent
    }

    private fun setFutureUrl(urlToLoad: String) {
        // This does nothing when no session exists yet.
        customTabSession?.mayLaunchUrl(Uri.parse(urlToLoad), null, null)
    }

    fun bindActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Returns true when a rebind was attempted, not whether it succeeded. Further attempts stay
     * blocked until the next finished navigation.
     */
    fun getReEstablishConnection(): Boolean {
        var reestablished = false
        if (!customTabServiceBinded && tryReestablish) {
            bindCustomTabService()
            tryReestablish = false
            reestablished = true
        }
        return reestablished
    }

    fun isReadyToLaunchCustomTab(): Boolean {
        val packageName = customTabHelper.getPackageName(context)
        // All three must hold: a package is found, a session was created, and the service has not
        // been reported disconnected.
        return !packageName.isNullOrBlank() && customTabSession != null && customTabServiceBinded
    }

    fun launchUrl(url: String) {
        setFutureUrl(url)
        // setFutureUrl has already run, so a missing activity still leaves the prefetch hint sent.
        activityRef?.get()?.let { activity ->
            customTabHelper.getPackageName(context)?.let { packageName ->
                val customTabIntent = buildCustomTabIntent(packageName)
                customTabIntent.launchUrl(activity, Uri.parse(url))
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onCustomTabsServiceConnected(
        componentName: ComponentName,
        client: CustomTabsClient,
    ) {
        try {
            // If warmup throws SecurityException, the service is treated as disconnected; no
            // session is made and readyDeferred stays incomplete.
            client.warmup(0L)
        } catch (e: SecurityException) {
            Log.d(TAG, "Couldn't warmup CustomTabClient", e)
            onServiceDisconnected(null)
            return
        }
        customTabSession = client.newSession(object : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                // Only NAVIGATION_FINISHED matters here. It re-arms reconnection and, for a
                // logged-in user, records a page visit.
                if (navigationEvent == NAVIGATION_FINISHED) {
                    tryReestablish = true
                    if (authController.isLoggedIn) {
                        analyticsEventController?.trackPageVisit(
                            trackType = null,
                            pageName = "",
                            featureType = "Profile",
                            pageType = "User Account",
                            additionalValues = null
                        )
                    }
                }
            }
        })
        readyDeferred.complete(Unit)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only the flag is cleared and customTabSession is kept, so readiness turns false through
        // the flag alone.
        customTabServiceBinded = false
    }

    companion object {
        private val TAG = KlCustomTabService::class.java.name
    }
}
