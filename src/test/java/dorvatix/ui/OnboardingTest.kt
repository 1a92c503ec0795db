/*
 * Drives the onboarding a new user gets from the SDK's start screen, using the pager, its buttons
 * and the page fragments. One test pages forward with the next button to the fourth page, checks
 * the buttons and texts there, and leaves through start to the charger map. The other test skips
 * on the first page. It then starts a second activity from the same SdkStart and checks that the
 * onboarding is not shown again. Each step polls with await until the screen or pager reaches the
 * expected state.
 */
package dorvatix.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import dorvatix.chargers.ChargersFragment
import dorvatix.ui.SdkStart.Companion.await
import dorvatix.ui.SdkStart.Companion.screen
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding as the SDK's start screen opens it for a new user, and where it hands the user on. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * A new SdkStart per test instance starts the stub server and initializes the SDK before any
     * activity is built.
     */
    private val sdk = SdkStart()

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    private fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aNewUserPagesThroughTheOnboardingAndStartsOnTheChargerMap() {
        val activity = sdk.start()
        val onboarding = await { activity.screen() as? OnboardingFragment }
        val view = onboarding.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.C4)
        // takeIf gives null until the adapter exists and reports four pages, so await keeps
        // polling until then.
        await { pager.adapter?.itemCount?.takeIf { it == 4 } }
        assertEquals("emobility_onboarding_positivebutton", view.findViewById<android.widget.Button>(R.id.y2).text.toString())

        // Three clicks on next move the pager from page 0 to page 3, and each click waits until
        // the pager reaches that index.
        for (next in 1..3) {
            view.findViewById<View>(R.id.z2).performClick()
            await { pager.currentItem.takeIf { it == next } }
        }
        // The last page: start only, with the fourth page's texts.
        assertEquals(listOf(false, true, false, false), listOf(R.id.x2, R.id.y2, R.id.z2, R.id.B2).map { view.visible(it) })
        // The page shown is taken to be the last child fragment that is resumed; the pager's other
        // pages are not resumed.
        val page = await { onboarding.childFragmentManager.fragments.lastOrNull { it.isResumed }?.view }
        assertEquals("emobility_onboardingfour_title", page.findViewById<PlaceholderView>(R.id.placeholderView).title)

        view.findViewById<View>(R.id.y2).performClick()
        // Start replaces the onboarding with the charger map as the topmost added fragment.
        await { activity.screen() as? ChargersFragment }
    }

    @Test
    fun skippingIsRememberedSoTheNextStartOpensTheChargerMap() {
        val first = sdk.start()
        val onboarding = await { first.screen() as? OnboardingFragment }
        val view = onboarding.requireView()
        await { view.findViewById<ViewPager2>(R.id.C4).adapter?.itemCount?.takeIf { it == 4 } }
        // The first page: back, skip and next; no start, no previous.
        assertEquals(listOf(true, false, true, true, false), listOf(R.id.x2, R.id.y2, R.id.z2, R.id.B2, R.id.A2).map { view.visible(it) })

        // B2 is the skip button here, and it leads straight to the charger map.
        view.findViewById<View>(R.id.B2).performClick()
        await { first.screen() as? ChargersFragment }

        // The second activity comes from the same initialized SDK, so the skip stored by the first
        // run applies to it.
        val second = sdk.start()
        await { second.screen() as? ChargersFragment }
        // Checks the whole fragment list, not just the top screen, so an onboarding hidden under
        // the map would also fail.
        assertEquals(null, second.supportFragmentManager.fragments.firstOrNull { it is OnboardingFragment })
    }
}
