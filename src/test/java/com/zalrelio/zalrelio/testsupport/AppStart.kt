package com.zalrelio.zalrelio.testsupport

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.zalrelio.common.CoreConfig_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.splash.SplashActivity
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.NetworkHandler
import zalrelio.com.accountkit.DefaultAuthConfig
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Brings the app from the launcher to its main screen as a user does on the first run: the Application the manifest
 * names (Hilt's component), the launcher (splash), onboarding with the store pick from the stub server's stores, the
 * consent banner, then MainActivity with its bottom bar. A test class that uses it runs on the app's own Application,
 * created at its first use, so that the settings below are in place before the app starts:
 * `@Config(application = com.zalrelio.zalrelio.Application::class)` and
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`. Use: `AppStart().use { val main = it.toMain(); ... }`; [close]
 * stops the stub server and puts the JVM's uncaught-exception handler back.
 */
class AppStart : AutoCloseable {

    /** The screens opened and not yet destroyed. */
    private val controllers = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** What the app's background work threw (Crashlytics, installed by the Application, would end the JVM). */
    val thrown = CopyOnWriteArrayList<Throwable>()
    private val handlerBefore = Thread.getDefaultUncaughtExceptionHandler()

    /** The data back end: the stores the store finder lists. */
    val network: NetworkHandler

    /**
     * The manifest's content providers, created as Android creates them at the process's start: after the
     * Application's attachBaseContext, before its onCreate, highest initOrder first (Firebase's; App Startup's, with the
     * process lifecycle and the payment SDK's initializer; the scanner library's; the file provider), those of the
     * app's own process (named after its package). Robolectric creates none unless asked. Hence AppStart comes before
     * the Application (LazyApplication on), as its settings do.
     */
    private var providersCreated = false
    private val beforeOnCreate = ApplicationLifecycleCallback { app, stage ->
        if (stage == ApplicationStage.PRE_ON_CREATE && app is Application) createProviders(app)
    }

    private fun createProviders(app: Application) {
        providersCreated = true
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()
            .filter { it.processName in listOf(null, app.packageName) }.sortedByDescending { it.initOrder }
            .forEach { info ->
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
                info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
            }
    }

    init {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(beforeOnCreate)
        online()
        StubServer.start()
        network = NetworkHandler().register().apply {
            putStore("DE0001", mapOf("name" to "Neckarsulm Rathausstrasse", "city" to "Neckarsulm", "zipcode" to "74172",
                "street" to "Rathausstrasse 1", "country" to "DE", "latitude" to 49.19, "longitude" to 9.22,
                "searchKeywords" to "neckarsulm rathausstrasse", "features" to listOf("LoyaltyProgram")))
            putStore("DE0002", mapOf("name" to "Heilbronn Bahnhofstrasse", "city" to "Heilbronn", "zipcode" to "74072",
                "street" to "Bahnhofstrasse 5", "country" to "DE", "latitude" to 49.14, "longitude" to 9.21,
                "searchKeywords" to "heilbronn bahnhofstrasse", "features" to listOf("LoyaltyProgram")))
            putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to "."))
        }
        // the app's settings (its build config is not in the tree), on a context without the Application: the
        // settings singleton must not create it
        CoreConfig_.getInstance_(object : ContextWrapper(null) { override fun getApplicationContext() = this }).apply {
            val url = StubServer.baseUrl()
            serviceBaseUrl = url; mPayBaseUrl = url; paymentSystemBaseUrl = url; couponBaseUrl = url; userBaseUrl = url
            couchbaseUrl = url; selfScanningBaseUrl = url; privaTraServiceBaseUrl = url; authServiceBaseUrl = url
            offerAlarmBaseUrl = url; smpBaseUrl = url; mpBaseUrl = url; mpBaseWebUrl = url; mpApiBaseUrl = url
            loyaltyServiceUrl = url
            appVersionName = "5.1.0"; applicationId = "com.zalrelio.zalrelio"; flavour = "dev"
            cidaasClientId = "start-client"; feedbackServiceCode = "start"; lokaliseSDKId = "start"
            lokaliseSDKToken = "start"; optimizelySdk = "start"; hmsMapApiKey = "start"; loyaltyClientId = "crm-client"
            paymentSystemApiKey = "start"; adjustSDKToken = "start"
        }
    }

    /** The app's Application, started now (Hilt injects it), with the account kit's settings as CrmSignIn sets them. */
    val app: Application by lazy {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>() as Application
        check(providersCreated) { "the Application was made before AppStart: is the test class's LazyApplication on?" }
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // a device's id (the marketplace signs its session cookies with it); Robolectric's device has none
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f2c9a1e7b3d4c60")
        app
    }

    /**
     * A device that is online from before the app starts: the app syncs its data (the country settings, the stores)
     * only then, and its Application's start fetches the country settings at once, off the main thread. Robolectric
     * keeps the networks' capabilities for every connectivity manager, so the active network's are set before the
     * Application (and with it a connectivity manager) exists.
     */
    @Suppress("UNCHECKED_CAST")
    private fun online() = ShadowConnectivityManager::class.java.run {
        fun <T> field(name: String) = getDeclaredField(name).apply { isAccessible = true }.get(null) as T
        val active = field<Map<Int, Network>>("netIdToNetwork")[field<NetworkInfo>("activeNetworkInfo").type]!!
        field<MutableMap<Network, NetworkCapabilities>>("networkCapabilitiesMap")[active] =
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    }

    /** The manifest's launcher, as the home screen starts it. */
    fun launch(): SplashActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).also { controllers += it }.setup().get()
    }

    /** The launcher, onboarding (the store [storeQuery] finds is picked), the consent banner (accepted): the main screen. */
    fun toMain(storeQuery: String = "Neckarsulm"): MainActivity {
        val onboarding = open<Activity>(next(launch()))
        val storeFinder = open<StoreFinderActivity>(next(pickStoreFrom(onboarding)))
        pickStore(storeFinder, storeQuery)
        val consent = open<Activity>(next(onboarding))
        consent.findViewById<View>(R.id.button_accept_all).performClick()
        return open(next(consent))
    }

    /** Onboarding's store button; the location permission refused, the store finder opens. */
    fun pickStoreFrom(onboarding: Activity): Activity {
        onboarding.findViewById<View>(R.id.btn_auto_pick).performClick()
        val request = shadowOf(onboarding).lastRequestedPermission
        assertNotNull("onboarding asked for no location permission", request)
        onboarding.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        return onboarding
    }

    /**
     * The store finder's search: the first store found for [query], its page, its home store button (the map's own
     * button waits for Google's map, which needs Play services).
     */
    fun pickStore(storeFinder: StoreFinderActivity, query: String) {
        storeFinder.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_view_storefinder).setQuery(query, false)
        val results = storeFinder.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_results)
        waitFor("a store found for $query") {
            results.measureAndLayout()
            results.childCount > 0 && results.getChildAt(0).findViewById<View>(R.id.itemview_store) != null
        }
        // the store page offers a store as home store only in a country whose settings the app has fetched (at its start)
        waitFor("the store's country settings") {
            com.zalrelio.common.model.countryConfig.CountryConfigResultEntity.create("countryConfig").countries?.isNotEmpty() == true
        }
        results.getChildAt(0).findViewById<View>(R.id.itemview_store).performClick()
        settle()
        storeFinder.findViewById<View>(R.id.cl_address_area).performClick()
        settle()
        val pick = storeFinder.getString(R.string.pick_as_main_store)
        waitFor("the store page's home store button") {
            storeFinder.findViewById<android.widget.TextView>(R.id.btn_set_home_store)?.text?.toString() == pick
        }
        storeFinder.findViewById<View>(R.id.btn_set_home_store).performClick()
        settle()
    }

    /**
     * The activity [from] starts next: the app decides some of them off the main thread. The screens that finished
     * are destroyed, as the system does (a finished screen's compositions, such as the store page's spinner, would
     * go on animating).
     */
    fun next(from: Activity): Intent {
        var next: Intent? = null
        waitFor("${from.javaClass.simpleName} to start its next screen") {
            // the system's permission dialog (Robolectric records its intent too) is answered by the tests themselves
            next = shadowOf(from).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            next != null
        }
        controllers.filter { it.get().isFinishing }.forEach {
            controllers -= it
            it.pause().stop().destroy()
        }
        return next!!
    }

    /**
     * [intent] (a link's, a notification's) through the splash as it opens over the running app: the intent the splash
     * starts next. Its frames come as the test's clock goes on (the system splash screen holds them until the next
     * screen is chosen), not all at once inside Robolectric's start of it.
     */
    fun throughSplash(intent: Intent): Intent {
        ShadowChoreographer.setPaused(true)
        val splashScreen = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val next = try {
            next(splashScreen.get())
        } catch (e: AssertionError) {
            throw AssertionError("the splash chose no next screen; the app threw: ${appThrown()}", e)
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        splashScreen.pause().stop().destroy()
        return next
    }

    /** [activity] covered by another screen (or the notification shade): paused and stopped, as the system does. */
    fun cover(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop()
    }

    /** [activity] in front again: restarted and resumed, with the [intent] a screen started it with again (singleTask). */
    fun uncover(activity: Activity, intent: Intent? = null) {
        val controller = controllers.first { it.get() === activity }
        controller.restart()
        intent?.let { controller.newIntent(it) }
        controller.resume().postResume()
        settle()
    }

    /** The screen [intent] starts, created, started and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
        settle()
        return activity
    }

    /**
     * Runs the main looper's tasks that are due now, a bounded number: a Compose animation that runs for ever (the
     * store page's loading spinner) posts new ones at once, so that a plain idle() would never end.
     */
    fun settle() {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle && tasks++ < 5_000) looper.runOneTask()
    }

    /**
     * Runs the main looper until [state] holds (at most two minutes: the app's start works off the main thread); the
     * looper's clock goes on as the time passes, so that what the app posts for later (a debounce, a frame) comes due.
     */
    fun waitFor(what: String, state: () -> Boolean) {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            settle()
            if (state()) return
            assertEquals("waited two minutes for $what", true, System.currentTimeMillis() < end)
            Thread.sleep(20)
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(20))
        }
    }

    /** The app's own code's uncaught exceptions (libraries that need a device, like Firebase Sessions', are left). */
    fun appThrown(): List<String> =
        thrown.filter { e -> e.stackTrace.any { it.className.startsWith("com.zalrelio") } }.map { it.stackTraceToString() }

    /** The screen as the user sees it: a PNG and its view tree, in target/app-start/. */
    fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        val dir = File("target/app-start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name-views.txt").writeText(buildString { tree(root, 0) })
    }

    private fun StringBuilder.tree(view: View, depth: Int) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        append("  ".repeat(depth)).append(view.javaClass.name)
        if (id != null) append(" #").append(id)
        if (view is android.widget.TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        append(if (view.visibility == View.VISIBLE) "" else " (hidden)").append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), depth + 1)
    }

    private fun View.measureAndLayout() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    override fun close() {
        // never none: the app's Crashlytics, whose start goes on in the background, ends the JVM on an uncaught
        // exception when it finds no handler to hand it to
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore ?: Thread.UncaughtExceptionHandler { _, e -> e.printStackTrace() })
        ApplicationLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(beforeOnCreate)
        StubServer.stop()
    }
}
