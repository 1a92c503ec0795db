package com.zalrelio.zalrelio.utils.inappsurvey

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrelio.crm.CrmStart.couponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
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
        val backEnd = start.signedIn()
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        val survey = SurveyHandler().register()
        val main = start.toMain()
        start.couponsTab(main)
        start.nodes(main.shown()!!, "coupon G100").tap("coupon G100")
        start.waitFor("the coupon's detail") { main.navHost().navController.currentDestination?.id == R.id.couponDetailsFragment }
        start.nodes(main.shown()!!, "coupon G100").first { it.config.getOrNull(SemanticsProperties.TestTag) == "activate_coupon_button" }
            .let { button -> (listOf(button) + button.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        val review = dialog<ReviewDialog>(start, main.supportFragmentManager, "the survey's question")
        start.save(main, "survey-review")
        review.requireDialog().findViewById<View>(R.id.button_secondary).performClick()
        val feedback = dialog<FeedbackDialog>(start, main.supportFragmentManager, "the feedback dialog")
        feedback.requireDialog().findViewById<EditText>(R.id.edit_text_field).setText("The coupons are hard to find")
        feedback.requireDialog().findViewById<View>(R.id.button_primary).performClick()

        start.waitFor("the feedback at the back end") { survey.feedback.isNotEmpty() }
        assertEquals("The coupons are hard to find", survey.feedback.single()["feedback"])
        assertEquals("DE0001", survey.feedback.single()["storeId"])
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The dialog of type [T] shown in [fragments] or any of their children's fragment managers. */
    private inline fun <reified T : Fragment> dialog(start: AppStart, fragments: FragmentManager, what: String): T {
        var found: T? = null
        start.waitFor(what) { found = all(fragments).filterIsInstance<T>().firstOrNull { it.isResumed }; found != null }
        return found!!
    }

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
