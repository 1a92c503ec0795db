package com.zalrelio.zalrelio.utils.inappsurvey

import android.view.View
import android.widget.EditText
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyStart.couponSurvey
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyStart.dialog
import com.zalrelio.zalrelio.utils.inappsurvey.ui.FeedbackDialog
import com.zalrelio.zalrelio.utils.inappsurvey.ui.ReviewDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.SurveyHandler

/**
 * The in-app survey from the start (testsupport/AppStart): Anna, a signed-in loyalty customer, activates a coupon on
 * its detail page and keeps more than 30 points; the main screen asks her about the app (the review dialog), her
 * "no" opens the feedback dialog, and the feedback she types and sends reaches the survey back end for her home store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponsSurveyStartTest {

    @Test
    fun aCouponActivationAsksForTheSurveyWhoseFeedbackIsSent() = AppStart().use { start ->
        val survey = SurveyHandler().register()
        val main = start.couponSurvey()

        val review = start.dialog<ReviewDialog>(main.supportFragmentManager, "the survey's question")
        start.save(main, "survey-review")
        review.requireDialog().findViewById<View>(R.id.button_secondary).performClick()
        val feedback = start.dialog<FeedbackDialog>(main.supportFragmentManager, "the feedback dialog")
        feedback.requireDialog().findViewById<EditText>(R.id.edit_text_field).setText("The coupons are hard to find")
        feedback.requireDialog().findViewById<View>(R.id.button_primary).performClick()

        start.waitFor("the feedback at the back end") { survey.feedback.isNotEmpty() }
        assertEquals("The coupons are hard to find", survey.feedback.single()["feedback"])
        assertEquals("DE0001", survey.feedback.single()["storeId"])
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
