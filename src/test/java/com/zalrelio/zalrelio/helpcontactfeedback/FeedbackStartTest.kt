/*
 * Walks the app from its main screen to the store's help feedback page, sends a positive rating
 * with an opinion, and checks the one request the stub feedback handler recorded. The route goes
 * through the profile tab, its Compose "help and contact" item, the help split screen and the
 * stationary card, each step confirmed by the nav controller's current destination. The form is
 * taken from the pager's list once it is bound. Its opinion, rating and send button are then used
 * in that order, and the recorded request's fields are compared.
 */
package com.zalrelio.zalrelio.helpcontactfeedback

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.helpcontactfeedback.views.FeedbackView
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreHandler

/**
 * Feedback from the start (testsupport/AppStart): the profile's help and contact, the store's help, its feedback
 * page; a rating with an opinion sent there reaches the feedback service for the home store's country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedbackStartTest {

    /**
     * The handler is registered before toMain, so the running app already has it when the form
     * sends.
     */
    @Test
    fun aRatingWithAnOpinionSentFromTheStoresHelpReachesTheFeedbackService() = AppStart().use { start ->
        val backEnd = MoreHandler().register()
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        // Each navigation step is a click, a settle, then a wait on the destination id; skipping
        // the settle can leave the next screen's views unlaid when they are looked up.
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        // The labelled node with the split-screen test tag need not carry the click itself, so the
        // node and its children are searched for the first with an OnClick action, which is
        // invoked directly; `first` throws if none matches.
        start.nodes(main.shown()!!, main.getString(R.string.help_and_contact)).first { node ->
            node.config.getOrNull(SemanticsProperties.TestTag) == "HELP_AND_CONTACT_SPLIT_SCREEN"
        }.let { item -> (listOf(item) + item.children).first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        start.waitFor("the help split screen") {
            main.navHost().navController.currentDestination?.id == R.id.helpAndContactSplitScreenFragment
        }
        start.settle()
        // The stationary card chooses the store's help over the other help on the split screen.
        main.shown()!!.requireView().findViewById<View>(R.id.card_stationary).performClick()
        start.waitFor("the store's help") { main.navHost().navController.currentDestination?.id == R.id.helpAndContactFragment }
        start.settle()
        // No tab is tapped because feedback is the first page, so its view is among the pager's
        // bound children without scrolling.
        val pages = main.shown()!!.requireView().findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        var form: FeedbackView? = null
        start.waitFor("the feedback form") {
            form = (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<FeedbackView>().firstOrNull()
            // The form counts as ready only once its send button is inflated, not merely when the
            // view exists.
            form?.findViewById<View>(R.id.btn_send_feedback) != null
        }
        form!!.findViewById<EditText>(R.id.edit_text_opinion).setText("Friendly staff at the checkout")
        // The rating is chosen before sending; a send without a rating records nothing.
        form!!.findViewById<View>(R.id.txt_btn_positive).performClick()
        form!!.findViewById<View>(R.id.btn_send_feedback).performClick()

        start.waitFor("the feedback at the service") { backEnd.feedback.isNotEmpty() }
        start.save(main, "feedback-sent")
        // `single()` fails on zero or several requests, so the one send must produce exactly one
        // request.
        val sent = backEnd.feedback.single()
        // The code field must read "start", a value this test never sets itself.
        assertEquals(listOf("DE", true, "Friendly staff at the checkout", "start"),
            listOf(sent["countryCode"], sent["rating"], sent["feedback"], sent["code"]))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
