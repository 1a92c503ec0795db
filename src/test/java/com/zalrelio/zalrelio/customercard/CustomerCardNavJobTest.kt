/*
 * Checks the customer card navigator from CustomerCardNavModule against a hand-built NavController
 * and a proxied PrivaTraManager. homeController builds a home graph whose home screen has an
 * action into a nested card graph. That card graph starts on a different screen, so reaching the
 * card screen shows the navigator picks it itself. The pay-screen calls go to the proxy, which
 * records each call's arguments. The test then reads the action id and the other arguments by
 * position.
 */
package com.zalrelio.zalrelio.customercard

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.customercard.CustomerCardActions
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.zalrelio.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The customer card's navigation as the app's CustomerCardNavModule hands it out: from the home
 * screen into the card graph (always on the card screen), and from the card to the pay screen by
 * the action of where the card was opened from.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerCardNavJobTest {

    /**
     * A minimal navigator named "screen", so plain destinations can go into the graphs without
     * fragments.
     */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * One entry per call to the pay-screen opener, holding that call's arguments in order.
     */
    private val opened = mutableListOf<List<Any?>>()

    /** The pay screen's opener; records what the handler asks it to open. */
    private val privaTraManager = Proxy.newProxyInstance(
        PrivaTraManager::class.java.classLoader, arrayOf(PrivaTraManager::class.java),
    ) { _, method, args ->
        check(method.name == "openPrivaTraFragmentWithNavGraph") { method.name }
        opened += args.toList()
        null
    } as PrivaTraManager

    /**
     * Built again for each test, since JUnit creates a new instance of the class per test.
     */
    private val handler = CustomerCardNavModule().provideCustomerCardNavigator(privaTraManager)

    /** Home with its action into the card graph, whose start is still the old card screen. */
    private fun homeController(): NavController {
        val controller = NavController(ApplicationProvider.getApplicationContext())
        val screens = ScreenNavigator()
        controller.navigatorProvider.addNavigator(screens)
        val graphs = controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java)
        fun screen(id: Int) = screens.createDestination().apply { this.id = id }
        // A freshly generated id, so the card graph's start is not the card screen the navigator
        // must reach.
        val oldCard = View.generateViewId()
        val card = NavGraph(graphs).apply {
            id = R.id.customer_card_nav_graph
            addDestination(screen(oldCard))
            addDestination(screen(R.id.customerCardFragmentV2))
            setStartDestination(oldCard)
        }
        val home = screen(R.id.homeFragment).apply {
            // The action leads to the card graph as a whole, not to a screen inside it.
            putAction(R.id.actionCustomerCardFromHome, NavAction(R.id.customer_card_nav_graph))
        }
        controller.setGraph(NavGraph(graphs).apply {
            id = R.id.home_nav_graph
            addDestination(home)
            addDestination(card)
            setStartDestination(R.id.homeFragment)
        }, null)
        return controller
    }

    @Test
    fun `the card opens from home on the card screen with what the caller hands in`() {
        val controller = homeController()

        handler.navigateFromHomeSliderToCustomerCardFragment(controller)

        // The card screen is current with the slider flag set in its arguments, and home stays
        // behind it on the back stack.
        assertEquals(R.id.customerCardFragmentV2, controller.currentDestination!!.id)
        assertTrue(controller.currentBackStackEntry!!.arguments!!.getBoolean("open_from_slider_or_teaser"))
        assertEquals(R.id.homeFragment, controller.previousBackStackEntry!!.destination.id)

        // No controller, no navigation and no error.
        handler.navigateToCustomerCard(null, bundleOf())
    }

    @Test
    fun `the pay screen opens by the action of where the card was opened from`() {
        val controller = homeController()

        // The first two calls each open the pay screen by a different action. The third, with both
        // flags false and no origin, opens nothing, so two calls are recorded.
        handler.navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
            controller, null, null, "pre", true, false, PrivatraOpenedFromEnum.INCREASE_ATTENTION,
        )
        handler.navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
            controller, null, null, "pre", false, true, PrivatraOpenedFromEnum.HOME,
        )
        handler.navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
            controller, null, null, "pre", false, false, null,
        )

        assertEquals(2, opened.size)
        // By position, argument 1 is the action id, 4 is the string passed in, and 5 is the
        // CustomerCardActions built from the flags and the origin.
        assertEquals(R.id.action_privatraIncreaseAttentionDialogFromKCard2_to_privatraHolderFragment, opened[0][1])
        assertEquals(CustomerCardActions(true, false, PrivatraOpenedFromEnum.INCREASE_ATTENTION), opened[0][5])
        assertEquals(R.id.action_customerCardFragmentV2_to_privatraHolderFragment, opened[1][1])
        assertEquals("pre", opened[1][4])
    }
}
