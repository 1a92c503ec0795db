package com.zalrelio.umbrella

import com.zalrelio.umbrella.UmbrellaStart.dataCheckResult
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/**
 * A leak's detail from the start (testsupport/AppStart, UmbrellaStart): the data check's result list, a tap on Anna's
 * new leak shows where and when her data was found and what was found; opening it marks the alert read at the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UmbrellaBreachDetailStartTest {

    @Test
    fun aNewLeaksDetailShowsItAndMarksItRead() = AppStart().use { start ->
        val (backEnd, check) = start.dataCheckResult()
        start.tap(check, "Shop A")
        start.node(check, "the leak's detail") { it.text() == check.getString(R.string.umbrella_breach_result_detail_title) }
        start.node(check, "where and when the data was found") { it.text()?.contains("Shop A, registered on 02.11.2026") == true }
        start.node(check, "the e-mail address found") { it.text() == check.getString(R.string.umbrella_email_address_text) }
        start.save(check, "umbrella-detail")

        start.waitFor("the alert marked read") { backEnd.leaks["user-1"]?.get("a-1")?.get("done") == true }
        assertEquals("PATCH", StubServer.received.last { it.path == "/user/api/v1/protect/profile/alert/a-1" }.method)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
