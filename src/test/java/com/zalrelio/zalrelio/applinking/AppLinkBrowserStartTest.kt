package com.zalrelio.zalrelio.applinking

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Browser
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A shop link before the app is set up (testsupport/AppStart): on a phone with a browser, the user taps a link of the
 * shop's host in the browser before she has gone through onboarding; the manifest hands it to AppLinkingActivity, which
 * gives it back to that browser, its host without "www." (the app's link filter takes only the www host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLinkBrowserStartTest {

    @Test
    fun aLinkTappedBeforeOnboardingOpensInTheBrowser() = AppStart().use { start ->
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(start.app.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
            })
        }
        // the browser names itself on the link it hands on
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/offers")).addCategory(Intent.CATEGORY_BROWSABLE)
            .putExtra(Browser.EXTRA_APPLICATION_ID, browser.packageName)
        val receiver = start.app.packageManager.queryIntentActivities(link, 0).single { it.activityInfo.packageName == start.app.packageName }
        val linking = start.open<Activity>(Intent(link).setClassName(start.app, receiver.activityInfo.name))

        val next = start.next(linking)
        assertEquals("https://shop.example/offers", next.dataString)
        assertEquals(browser.packageName, next.`package`)
        assertEquals(browser, next.resolveActivity(start.app.packageManager))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
