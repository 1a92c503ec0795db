package com.zalrelio.crmgames

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.preference.PreferenceManager
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crmgames.ui.qualifio.QualifioWebViewFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler

/**
 * The web game (Qualifio) from the start (testsupport/AppStart): the country settings name the campaign and its game
 * page, the home store has the game (store feature `Qualifio`) and the remote flag `le_qualifio_game` is on (the
 * preference a remote value or the debug menu sets). Anna, a signed-in loyalty customer with one round, taps the home
 * screen's web game teaser; the game page opens with the token the games back end made for her round; the page
 * reports the game won and its continue button (the page's bridge `Android`, as its script calls it), and back home
 * the prize the back end assigned to her round (a coupon) shows. A link from the game to another site opens outside the
 * app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QualifioGameStartTest {

    @Test
    fun theWebGameTeaserOpensTheGameWhosePrizeShowsBackHome() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "qualifoGamification" to mapOf("campaignId" to "camp-1", "gameLink" to "https://games.example/camp-1")))
        val backEnd = start.signedIn("Qualifio")
        val games = GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 1)
            campaigns["camp-1"] = mutableListOf(mapOf("storeCoupons" to mapOf("coupons" to listOf(mapOf(
                "gcn" to "G-QUAL", "name" to "coupon G-QUAL", "status" to 0, "loyaltyPoints" to 0,
                "exchangeRuleNumber" to "rule-G-QUAL", "couponTarget" to 4, "targetType" to 4,
                "endDate" to java.time.LocalDate.now().plusDays(7).atStartOfDay().toString())))))
        }
        PreferenceManager.getDefaultSharedPreferences(start.app).edit().putBoolean("le_qualifio_game", true).commit()
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        val oneRound = main.resources.getQuantityString(R.plurals.qualifio_teaser_qualified_title, 1, 1)
        start.node(main, "the web game teaser with one round") { it.text() == oneRound }
        start.save(main, "qualifio-teaser")
        start.tap(main, oneRound)
        var page: WebView? = null
        start.waitFor("the game page") { page = main.findViewById(R.id.qualifio_web_view); shadowOf(page ?: return@waitFor false).lastLoadedUrl != null }
        start.save(main, "qualifio-game")
        val game = shadowOf(page!!)
        val url = Uri.parse(game.lastLoadedUrl)
        assertEquals("games.example/camp-1", url.host + url.path)
        assertEquals("camp-1:user-1:0", url.getQueryParameter("qual_token"))
        // the game's own pages load in its web view; a link to another site opens outside, away from the page's bridge
        val client = game.webViewClient
        assertFalse(client.shouldOverrideUrlLoading(page, "https://games.example/camp-1/rules"))
        assertTrue(client.shouldOverrideUrlLoading(page, "https://elsewhere.example/prize"))
        assertEquals("https://elsewhere.example/prize", shadowOf(main).nextStartedActivity.dataString)

        (game.getJavascriptInterface("Android") as QualifioWebViewFragment.Companion.OnQualifioContinuePressed).run {
            onGameOver()
            start.settle()
            onContinuePressed()
        }
        start.node(main, "the won coupon") { it.text() == "coupon G-QUAL" }
        start.node(main, "the prize's title") { it.text() == main.getString(R.string.qualifio_won_dialog_title) }
        start.save(main, "qualifio-prize")
        assertEquals(0, games.players["user-1"]!!.extCredits)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
