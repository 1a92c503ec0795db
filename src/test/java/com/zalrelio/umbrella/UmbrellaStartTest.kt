package com.zalrelio.umbrella

import com.zalrelio.umbrella.UmbrellaStart.dataCheckResult
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import java.util.Base64

/**
 * The data-breach check from the start (testsupport/AppStart, UmbrellaStart): signed in at a German home store whose
 * country has the check on, the profile's services entry opens its onboarding; its two steps start the check, which
 * fetches the leaks the back end holds for Anna and lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UmbrellaStartTest {

    @Test
    fun theProfilesDataCheckFindsAndListsTheCustomersLeaks() = AppStart().use { start ->
        val (_, check) = start.dataCheckResult()
        start.save(check, "umbrella-result")

        val fetch = StubServer.received.last { it.path == "/user/api/v1/protect/profile" }
        val token = fetch.header("Authorization")!!.removePrefix("Bearer ")
        assertEquals("user-1", JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).getString("sub"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
