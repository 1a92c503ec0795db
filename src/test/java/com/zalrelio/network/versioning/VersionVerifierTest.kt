/*
 * Checks how VersionVerifier turns the app's version name into a VersionState, against a stub
 * server whose NetworkHandler gives a minimum version of 5.0.0 and a latest of 5.2.0; setUp points
 * the core config's service base URL at that server.
 */
package com.zalrelio.network.versioning

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.NetworkHandler
import zalrelio.com.accountkit.DefaultAuthConfig

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VersionVerifierTest {

    private lateinit var app: Application
    private lateinit var backEnd: NetworkHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        StubServer.start()
        backEnd = NetworkHandler().register().apply {
            minimumVersion = "5.0.0"
            latestVersion = "5.2.0"
        }
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
        }
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * Sets the version name on the shared core config before each check, so one test can ask for
     * several names in a row.
     */
    private fun stateFor(versionName: String): VersionVerifier.VersionState {
        CoreConfig_.getInstance_(app).appVersionName = versionName
        return runBlocking { VersionVerifier_.getInstance_(app).getVersionState() }
    }

    @Test
    fun `the version check asks the data api with basic auth and maps its answer`() {
        // 5.1.3 lies between the minimum and the latest, so it gets a hint; 4.9.9 is below the
        // minimum, so it gets a forced update; 5.2.0 equals the latest, so it is valid.
        assertEquals(VersionVerifier.VersionState.UPDATE_HINT, stateFor("5.1.3"))

        val request = StubServer.received.last()
        assertEquals("/data/api/v1/versions/android/5.1.3", request.path)
        assertTrue(request.header("Authorization")!!.startsWith("Basic "))
        assertEquals("application/json", request.header("Accept"))

        assertEquals(VersionVerifier.VersionState.UPDATE_FORCE, stateFor("4.9.9"))
        assertEquals(VersionVerifier.VersionState.VALID, stateFor("5.2.0"))
    }

    @Test
    fun `a version name that is not numeric is sent as the dummy version and an unreachable server is an error`() {
        // A name with a non-numeric part is sent as 10.0.0, which is above the latest and
        // therefore valid.
        assertEquals(VersionVerifier.VersionState.VALID, stateFor("5.1.3-beta"))
        assertEquals("/data/api/v1/versions/android/10.0.0", StubServer.received.last().path)

        // With the server stopped, the check is expected to give ERROR instead of throwing;
        // tearDown then stops the server again.
        StubServer.stop()
        assertEquals(VersionVerifier.VersionState.ERROR, stateFor("5.1.3"))
    }
}
