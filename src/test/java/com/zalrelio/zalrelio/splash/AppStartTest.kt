package com.zalrelio.zalrelio.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import stubserver.StubServer
import zalrelio.com.accountkit.DefaultAuthConfig
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.onboarding.activities.OnboardingActivity_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app starts as a user starts it: the Application the manifest names (Hilt's component built), then the manifest's
 * launcher. The other tests keep the plain Application (src/test/resources/robolectric.properties). The app's settings
 * (CoreConfig: its build config is not in the tree) point every back end at the stub server before the Application
 * starts, as the app's start reads them (the Application is created lazily, at its first use).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {

    @Test
    fun theLauncherGoesOnToOnboardingOnTheFirstRun() {
        // what the app's background work throws: Crashlytics (installed by the Application) hands an uncaught
        // exception on to the default handler, and ends the JVM when there is none
        val thrown = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            start(thrown)
        } finally {
            // the JVM's handler again, without the Crashlytics handler the Application put before it
            Thread.setDefaultUncaughtExceptionHandler(before)
            StubServer.stop()
        }
    }

    private fun start(thrown: List<Throwable>) {
        StubServer.start()
        // a context without the Application: the settings singleton must not create it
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
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the account kit's settings (the sign-in host, the account type), as CrmSignIn sets them
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        assertTrue(app is Application)
        assertEquals(Application::class.java.name, app.packageManager.getApplicationInfo(app.packageName, 0).className)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()

        // the next screen is decided off the main thread; the splash starts it and finishes: wait for that state
        var next: Intent? = null
        val end = System.currentTimeMillis() + 120_000
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            next = shadowOf(splash).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        assertNotNull("the splash started no next screen", next)
        assertEquals(OnboardingActivity_::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        val onboarding = Robolectric.buildActivity(OnboardingActivity_::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        save(onboarding, "app-start")
        // the app's own code threw nothing in the background (libraries that need a device, like Firebase Sessions'
        // service connection, may)
        assertEquals(emptyList<String>(), thrown.filter { e -> e.stackTrace.any { it.className.startsWith("com.zalrelio") } }
            .map { it.stackTraceToString() })
    }

    /** The screen as the user sees it: a PNG and its view tree, in target/app-start/. */
    private fun save(activity: Activity, name: String) {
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
}
