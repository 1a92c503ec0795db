package com.zalrelio.umbrella

import com.zalrelio.umbrella.UmbrellaStart.dataCheck
import com.zalrelio.umbrella.UmbrellaStart.tapLink
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreFeaturesHandler

/**
 * The data check without leaks from the start (testsupport/AppStart, UmbrellaStart): the back end holds none for Anna,
 * so the check ends on its partial result saying no leaks were found, whose "how does the data check work" opens the
 * check's questions and answers.
 */
@RunWith(RobolectricTestRunner::class)
// a phone's height: the result's column puts the link below a small screen's fold
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UmbrellaNoLeaksStartTest {

    @Test
    fun aCheckWithoutLeaksSaysSoAndOpensItsQuestions() = AppStart().use { start ->
        MoreFeaturesHandler().register()
        val check = start.dataCheck()
        try {
            start.node(check, "no leaks found") { it.text() == check.getString(R.string.umbrella_loading_result_no_leak_title) }
        } finally {
            start.save(check, "umbrella-no-leaks")
        }
        start.tapLink(check, check.getString(R.string.umbrella_data_check_info_link))
        try {
            start.node(check, "the check's questions") { it.text() == check.getString(R.string.umbrella_faq_question_one) }
        } finally {
            start.save(check, "umbrella-no-leaks-faq")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
