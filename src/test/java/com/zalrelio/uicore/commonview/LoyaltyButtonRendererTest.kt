/*
 * Checks that LoyaltyButtonRenderer reports LoyaltyButtonState.Hidden when the screen in the
 * bottom bar tab implements NoLoyaltyCardButton. A dynamic proxy answers only two BottomNavigation
 * methods. It returns the activity's fragment manager, which already holds a NoCardScreen, and
 * false for selectedModuleWithoutKCardButton. Any other call throws, so an unexpected dependency
 * fails the test.
 */
package com.zalrelio.uicore.commonview

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.uicore.commonview.loyaltybutton.LoyaltyButtonState
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Has no body; its marker interface alone is what the renderer has to detect.
 */
class NoCardScreen : Fragment(), LoyaltyButtonRenderer.NoLoyaltyCardButton

/** The loyalty card button hides while the bottom bar tab shows a screen that asks for no button. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyButtonRendererTest {

    @Test
    fun buttonIsHiddenOnATabScreenWithoutCardButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(NoCardScreen(), "screen").commitNow()
        val tabManager: FragmentManager = activity.supportFragmentManager
        UICoreFacade_.getInstance_(activity).addBottomNavigationProvider {
            Proxy.newProxyInstance(
                BottomNavigation::class.java.classLoader,
                arrayOf(BottomNavigation::class.java)
            ) { _, method, _ ->
                when (method.name) {
                    "getChildFragmentManager" -> tabManager
                    "selectedModuleWithoutKCardButton" -> false
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as BottomNavigation
        }
        val renderer = LoyaltyButtonRenderer_.getInstance_(activity)

        renderer.renderLoyaltyCardButton()
        // Runs pending main-thread work so any posted update has reached the LiveData before its
        // value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoyaltyButtonState.Hidden, renderer.kCardVisibilityLiveData.value)
    }
}
