package com.zalrelio.umbrella

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.umbrella.UmbrellaStart.dataCheckResult
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/**
 * Deleting the data check's results from the start (testsupport/AppStart, UmbrellaStart): the result list's settings
 * (the toolbar's gear), "delete results" and its confirmation delete Anna's profile at the back end, and the check
 * starts over at its onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UmbrellaDeleteStartTest {

    @Test
    fun theResultsDeletedInTheSettingsAreGoneAtTheBackEndAndTheCheckStartsOver() = AppStart().use { start ->
        val (backEnd, check) = start.dataCheckResult()
        // the toolbar's gear: the one button without a label or tag (the back button has its tag)
        start.node(check, "the settings button") { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.tag() == null && node.all().none { it.text() != null }
        }.click()
        start.settle()
        start.tap(check, check.getString(R.string.umbrella_settings_delete_button))
        start.node(check, "the confirmation") { it.text() == check.getString(R.string.umbrella_settings_dialog_title) }
        start.tap(check, check.getString(R.string.umbrella_settings_dialog_confirm))

        start.node(check, "the check's onboarding again") { it.text() == check.getString(R.string.umbrella_first_onboarding_check_button) }
        start.save(check, "umbrella-deleted")
        assertEquals("DELETE", StubServer.received.last { it.path.endsWith("/protect/profile") }.method)
        assertEquals(null, backEnd.leaks["user-1"])
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
