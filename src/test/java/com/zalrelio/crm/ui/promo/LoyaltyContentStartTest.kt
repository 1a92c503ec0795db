/*
 * Checks the loyalty home content banner from the start. The stub back end gets loyalty info for
 * store DE0001, whose images hold a LOYALTY_HOME_CONTENT banner with an image on the stub server
 * and an androidLink. The home must show the card tagged loyalty_content_card. A click must start
 * HomeLegacyNavigationActivity, whose web view must load the link with cida set to the customer's
 * id. Screens are saved in finally blocks, so a failed lookup still leaves a picture.
 */
package com.zalrelio.crm.ui.promo

import android.app.Activity
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/**
 * The loyalty content teaser from the start (testsupport/AppStart): the loyalty back end's home content banner of a
 * loyalty store shows on a signed-in customer's home; a tap opens its promotion page in the app's web view, the
 * customer's id handed to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyContentStartTest {

    @Test
    fun theHomesLoyaltyContentOpensItsPromotionPage() = AppStart().use { start ->
        start.signedIn().loyaltyInfo["DE0001"] = mapOf("loyaltyArticles" to emptyList<Any>(), "disclaimerDetail" to "",
            "images" to mapOf("LOYALTY_HOME_CONTENT" to mapOf("bannerId" to "LOYALTY_HOME_CONTENT",
                "androidImage" to "${StubServer.baseUrl()}loyalty/weeks.png", "androidLink" to "https://promo.example/DE/weeks")))
        // An animator duration scale of 0 makes animations finish at once, so the banner and the
        // next screen settle without waiting for them.
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        val banner = try {
            start.node(main, "the loyalty content banner") { it.tag() == "loyalty_content_card" }
        } finally {
            start.save(main, "loyalty-content")
        }
        banner.click()
        // The intent the click started is opened as an activity, so its web view exists and can
        // load the page.
        val page = start.open<Activity>(start.next(main))
        assertEquals(HomeLegacyNavigationActivity::class.java, page.javaClass)
        var loaded: String? = null
        try {
            // Each pass stores the web view's last loaded URL in loaded; the wait ends once the
            // web view exists and has loaded something.
            start.waitFor("the promotion page") {
                loaded = webViewIn(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
                loaded != null
            }
        } finally {
            start.save(page, "loyalty-content-page")
        }
        // Only the prefix is matched: the link must carry cida=user-1 as its first query
        // parameter, and further parameters after it are allowed.
        assertTrue("the page loaded $loaded", loaded!!.startsWith("https://promo.example/DE/weeks?cida=user-1"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
