package com.zalrelio.zalrelio.splash

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A returning user's start (testsupport/AppStart): once she has been through onboarding and the consent banner and
 * left the app, the launcher's splash opens the main screen at once, on the home tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReturningStartTest {

    @Test
    fun theLauncherOpensTheMainScreenOnceSheIsOnboarded() = AppStart().use { start ->
        start.toMain().finish()
        val next = start.next(start.launch())
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = start.open<MainActivity>(next)
        start.waitFor("the home tab") { main.navHost().navController.currentDestination?.parent?.id == R.id.home_nav_graph }
        start.save(main, "returning-start")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
