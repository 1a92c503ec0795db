package com.zalrelio.umbrella

import com.zalrelio.umbrella.UmbrellaStart.dataCheckResult
import com.zalrelio.umbrella.UmbrellaStart.tapLink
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

/**
 * A leak's information page from the start (testsupport/AppStart, UmbrellaStart): on the detail of Anna's leak, the
 * "read more" link opens the page with the leak's title and the description the back end holds for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UmbrellaLeakInfoStartTest {

    @Test
    fun theDetailsReadMoreOpensTheLeaksDescription() = AppStart().use { start ->
        val (_, check) = start.dataCheckResult()
        start.tap(check, "Shop A")
        start.tapLink(check, check.getString(R.string.umbrella_breach_detail_read_more_text))
        try {
            start.node(check, "the leak's description") { it.text() == "Customer data leaked" }
        } finally {
            start.save(check, "umbrella-leak-info")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
