package com.zalrelio.zalrelio.utils.inappsurvey

import android.content.Intent
import android.view.View
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyStart.couponSurvey
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyStart.dialog
import com.zalrelio.zalrelio.utils.inappsurvey.ui.RateDialog
import com.zalrelio.zalrelio.utils.inappsurvey.ui.ReviewDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The in-app survey's "yes" from the start (testsupport/AppStart): the survey a coupon activation brings (see
 * [CouponsSurveyStartTest]) answered with its primary button asks her to rate the app in the app store (the rate
 * dialog), whose primary button opens the app's page there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SurveyRateStartTest {

    @Test
    fun theSurveysYesAsksForARatingThatOpensTheAppsStorePage() = AppStart().use { start ->
        val main = start.couponSurvey()
        val review = start.dialog<ReviewDialog>(main.supportFragmentManager, "the survey's question")
        review.requireDialog().findViewById<View>(R.id.button_primary).performClick()
        val rate = start.dialog<RateDialog>(main.supportFragmentManager, "the rate dialog")
        start.save(main, "survey-rate")
        rate.requireDialog().findViewById<View>(R.id.button_primary).performClick()

        var page: Intent? = null
        start.waitFor("the store's page") {
            page = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            page != null
        }
        assertEquals("market://details?id=com.zalrelio.Zalrelio", page!!.dataString)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
