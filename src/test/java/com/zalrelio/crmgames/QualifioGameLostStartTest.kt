package com.zalrelio.crmgames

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.GamesHandler

/**
 * A lost web game (Qualifio) from the start (testsupport/AppStart): the country settings name the campaign and its
 * game page, the home store has the game and the remote flag `le_qualifio_game` is on. Anna, a signed-in loyalty
 * customer with one round, taps the home screen's web game teaser and plays her round, which the games back end gives
 * no prize; the page reports the game lost and its continue button (the page's bridge `Android`), and back home the
 * try-again dialog shows, her round spent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QualifioGameLostStartTest {

    @Test
    fun aLostWebGameShowsTryAgainBackHome() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "qualifoGamification" to mapOf("campaignId" to "camp-1", "gameLink" to "https://games.example/camp-1")))
        val backEnd = start.signedIn("Qualifio")
        val games = GamesHandler(backEnd).register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 1)
            campaigns["camp-1"] = mutableListOf(emptyMap())
        }
        PreferenceManager.getDefaultSharedPreferences(start.app).edit().putBoolean("le_qualifio_game", true).commit()
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        start.tap(main, main.resources.getQuantityString(R.plurals.qualifio_teaser_qualified_title, 1, 1))
        var page: WebView? = null
        start.waitFor("the game page") { page = main.findViewById(R.id.qualifio_web_view); shadowOf(page ?: return@waitFor false).lastLoadedUrl != null }
        (shadowOf(page!!).getJavascriptInterface("Android") as QualifioWebViewFragment.Companion.OnQualifioContinuePressed).run {
            onGameOverLost()
            start.settle()
            onContinueLostPressed()
        }

        start.node(main, "the try-again title") { it.text() == main.getString(R.string.qualifio_try_again_dialog_title) }
        start.save(main, "qualifio-lost")
        assertEquals(0, games.players["user-1"]!!.extCredits)
        assertEquals(1, games.players["user-1"]!!.extPlays["camp-1"])
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
