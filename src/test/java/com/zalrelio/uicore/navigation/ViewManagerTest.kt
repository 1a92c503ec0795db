/*
 * Checks ViewManager routing for an activity that implements KCardRenderable. Screens shown on top
 * go into the child fragment manager of the tab fragment the BottomNavigation proxy returns, not
 * into the activity's own back stack. After two screens the tab holds two entries while the
 * ViewManager's own count is zero. back() then pops to the first screen and returns false once
 * only that screen is left.
 */
package com.zalrelio.uicore.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.ui.navigation.KCardRenderable
import com.zalrelio.uicore.baseview.KlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

class CardActivity : AppCompatActivity(), KCardRenderable

/**
 * Its layout is a single FrameLayout with the id SCREEN_FRAME, the container ViewManager is told
 * to fill.
 */
class TabHostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = SCREEN_FRAME }

    companion object {
        /**
         * Generated once in the companion object, so every TabHostFragment uses the same id.
         */
        val SCREEN_FRAME = View.generateViewId()
    }
}

/**
 * Tags each screen with its class name, so OfferScreen and DetailScreen get different fragment
 * tags.
 */
open class Screen : Fragment(), KlFragment {
    override fun getFragment(): Fragment = this
    override fun getFragmentTag(): String = javaClass.simpleName
}

class OfferScreen : Screen()

class DetailScreen : Screen()

/** Screens opened from a KCard screen land in the bottom bar tab's own back stack, and back walks it. */
@RunWith(RobolectricTestRunner::class)
class ViewManagerTest {

    @Test
    fun screensOfACardActivityGoThroughTheBottomBarTabAndBackPopsThem() {
        val activity = Robolectric.buildActivity(CardActivity::class.java).setup().get()
        val root = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(root)
        val tab = TabHostFragment()
        activity.supportFragmentManager.beginTransaction().add(root.id, tab).commitNow()
        // Only getChildFragmentManager is answered; any other BottomNavigation call throws, so an
        // unexpected dependency fails the test.
        val bottomBar = Proxy.newProxyInstance(
            BottomNavigation::class.java.classLoader,
            arrayOf(BottomNavigation::class.java)
        ) { _, method, _ ->
            if (method.name == "getChildFragmentManager") tab.childFragmentManager
            else throw UnsupportedOperationException(method.name)
        } as BottomNavigation

        val viewManager = ViewManager_.getInstance_(activity)
        viewManager.init(activity, activity.supportFragmentManager, TabHostFragment.SCREEN_FRAME, bottomBar)
        val offers = OfferScreen()
        val detail = DetailScreen()
        viewManager.showOnTop(offers)
        viewManager.showOnTop(detail)

        assertEquals(2, tab.childFragmentManager.backStackEntryCount)
        assertEquals(0, viewManager.backStackCount)
        assertSame(detail, viewManager.activeKlFragment)

        // back() returns true here because it popped DetailScreen.
        assertTrue(viewManager.back())
        assertSame(offers, viewManager.activeKlFragment)
        // The tab's first screen stays: nothing more to go back to.
        assertFalse(viewManager.back())
        assertSame(offers, viewManager.activeKlFragment)
    }
}
