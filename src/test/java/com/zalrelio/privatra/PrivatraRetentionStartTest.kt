package com.zalrelio.privatra

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeProfile
import com.zalrelio.privatra.BluecodeStart.registeredBefore
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Bluecode's retention reminder on the home screen: Anna, a loyalty customer of a German home store with mobile
 * payment, set up her Bluecode PIN on an earlier visit but added no card (an account, not a full one); back on the
 * home screen, scrolled down past its teasers, the reminder to finish the registration comes up.
 */
@RunWith(RobolectricTestRunner::class)
// a phone's density: the home counts the scroll for the reminder in pixels
@Config(application = BluecodeStartApp::class, qualifiers = "xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivatraRetentionStartTest {

    @Test
    fun anUnfinishedRegistrationIsRemindedOnTheHomeScreen() = AppStart().use { start ->
        start.bluecodeCustomer()
        // the home's teasers may animate for ever (a screen's start idles the looper): the device's animations are off
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }
        val profile = start.bluecodeProfile(main)
        start.registeredBefore(main, "2468", card = null)
        profile.navController.popBackStack()
        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()

        val title = main.getString(R.string.mpay_privatra_retention_continue_registration)
        // the reminder comes once the home is scrolled down past its teasers
        start.waitFor("the retention reminder") {
            val nodes = ComposeScreen.nodes(main)
            nodes.any { it.text() == title } || false.also {
                nodes.firstOrNull { it.tag() == "homeScrollableColumn" }?.let { column ->
                    column.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 500f)
                }
            }
        }
        start.save(main, "privatra-retention")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
