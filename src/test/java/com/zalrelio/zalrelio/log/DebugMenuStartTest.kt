package com.zalrelio.zalrelio.log

import android.content.ClipboardManager
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.description
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The debug menu from the start (testsupport/AppStart): five quick taps on the profile's app version open it; it shows
 * the device's Firebase installation id, and the row's copy icon puts that id on the clipboard. Firebase starts with
 * the process (the manifest's init provider, which Android and testsupport/AppStart create at the process's start).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugMenuStartTest {

    @Test
    fun fiveTapsOnTheVersionOpenTheDebugMenuWhoseCopyIconCopiesTheFirebaseId() = AppStart().use { start ->
        val main = start.toMain()
        val host = start.openProfile(main)
        val version = main.getString(R.string.more_oax_app_version)
        val versionLine = start.node(main, "the app version") { it.text()?.startsWith(version) == true }
        repeat(5) { versionLine.click() }
        start.waitFor("the debug menu") { host.navController.currentDestination?.id == R.id.debugMenuFragment }

        val label = main.getString(R.string.debug_firebase_id, "")
        val firebaseId = start.node(main, "the Firebase id") { it.text()?.startsWith(label) == true }.text()!!.removePrefix(label)
        start.node(main, "the Firebase id's copy icon") { it.description() == "copy Firebase Id" }.click()
        start.settle()
        start.save(main, "debug-menu")
        assertTrue(firebaseId.isNotBlank())
        assertEquals(firebaseId, main.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
