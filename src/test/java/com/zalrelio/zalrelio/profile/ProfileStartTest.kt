package com.zalrelio.zalrelio.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MoreHandler

/**
 * The profile tab's jobs from the start: the launcher, onboarding and the consent banner to the main screen, the bottom
 * bar's Profile tab (ProfileRootModule's menu id, the graph profile_root with ProfileFragmentV2), then its entries as a
 * user taps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileStartTest {

    @Test
    fun theProfileTabShowsTheProfileWhoseImprintShowsTheHomeCountrysImprint() = AppStart().use { start ->
        MoreHandler().register().putLabels("DE", mapOf("imprint" to "Publisher: Example Retail GmbH", "imprint.template" to ""))
        val main = start.toMain()
        val host = openProfile(start, main)
        start.save(main, "profile")
        listOf("LANGUAGE_SELECT", "STORE_FINDER", "OFFER_ALARM", "LEGAL_INFO").forEach { tag ->
            start.node(main, "the profile's entry $tag") { it.tag() == tag }
        }

        start.node(main, "the imprint entry") { it.tag() == "IMPRINT" }.click()
        start.waitFor("the imprint screen") { host.navController.currentDestination?.id == R.id.imprintFragment }
        start.node(main, "the home country's imprint") { it.text()?.contains("Publisher: Example Retail GmbH") == true }
        start.save(main, "profile-imprint")
    }

    /** The bottom bar's Profile tab: the main nav host shows the profile graph's first screen. */
    private fun openProfile(start: AppStart, main: MainActivity): NavHostFragment {
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        return host
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        activity.window.decorView.composeRoots().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }

    private fun AppStart.node(activity: Activity, what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        waitFor(what) { found = nodes(activity).firstOrNull(match); found != null }
        return found!!
    }

    private fun View.composeRoots(): List<RootForTest> =
        (if (this is RootForTest) listOf(this as RootForTest) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).composeRoots() } else emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)
    private fun SemanticsNode.click() {
        (if (config.getOrNull(SemanticsActions.OnClick) != null) this else all().first { it.config.getOrNull(SemanticsActions.OnClick) != null })
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
