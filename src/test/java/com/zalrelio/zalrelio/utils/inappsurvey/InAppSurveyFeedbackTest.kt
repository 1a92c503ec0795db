/*
 * Tests the survey feedback path below the dialogs. setUp gives the active network internet and
 * prepares Couchbase Lite and both persistence configs. It also starts the stub server with a
 * SurveyHandler that records what it receives, aims core config at the stub and registers the
 * survey mapper. send() builds one view model per answer, observes its result, sends the answer
 * and pumps the paused main looper until a result arrives. The tests cover a delivered answer, a
 * failure while the server is down, and recreating ErrorDialog through a fragment factory.
 */
package com.zalrelio.zalrelio.utils.inappsurvey

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewApiMapper
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewRepository_
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewResponse
import com.zalrelio.zalrelio.utils.inappsurvey.ui.ErrorDialog
import com.zalrelio.zalrelio.utils.inappsurvey.ui.InAppReviewViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.SurveyHandler
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The in-app survey's feedback as the feedback and error dialogs send it: their view model hands the
 * survey answer to InAppReviewRepository_ (the bean InAppReviewModule provides), which posts it to the
 * survey API of the data back end, registered on ApiHolder with its mapper as the app registers it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InAppSurveyFeedbackTest {

    private lateinit var app: Application
    private lateinit var backEnd: SurveyHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StubServer.start()
        backEnd = SurveyHandler().register()
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.23.0"
        }
        // Registers the survey API's mapper on ApiHolder_ as the app does, so the repository's
        // post goes through it.
        ApiHolder_.getInstance_(app).addApiMapper(InAppReviewApiMapper(app))
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun send(answer: InAppReviewResponse): Result<InAppReviewResponse?> {
        val model = InAppReviewViewModel(InAppReviewRepository_.getInstance_(app))
        val results = mutableListOf<Result<InAppReviewResponse?>>()
        // observeForever needs no lifecycle owner, so every posted result lands in the list.
        model.createInAppReviewResult.observeForever { results += it }
        model.sendFeedback(answer)
        // Five seconds caps the wait; once it has passed, check throws IllegalStateException with
        // "timed out".
        val end = System.currentTimeMillis() + 5_000
        while (results.isEmpty()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() also fails the test if more than one result was posted.
        return results.single()
    }

    @Test
    fun `the feedback a user writes reaches the survey back end`() {
        // Store id 1234, rating 4, the feedback text and the survey name are the fields compared
        // below with what the stub received.
        val result = send(InAppReviewResponse("1234", "DE", 4, "Quick and simple", "15", "5.23.0", "cyber protection"))

        assertTrue(result.isSuccess)
        val stored = backEnd.feedback.single()
        assertEquals("Quick and simple", stored["feedback"])
        // The stub holds the rating as a Double, so the integer 4 that was sent compares as 4.0.
        assertEquals(4.0, stored["rating"])
        assertEquals("cyber protection", stored["surveyName"])
        assertEquals("1234", stored["storeId"])
        assertEquals("Quick and simple", result.getOrThrow()!!.feedback)
    }

    @Test
    fun `feedback the back end can't be reached for comes back as a failure`() {
        // Stopping the server before sending makes the post fail; tearDown stops it a second time.
        StubServer.stop()

        val result = send(InAppReviewResponse("1234", "DE", 5, "Great", "15", "5.23.0", null))

        assertTrue(result.isFailure)
        assertTrue(backEnd.feedback.isEmpty())
    }

    @Test
    fun `the error dialog can be rebuilt as the fragment manager does when its screen is recreated`() {
        // FragmentFactory instantiates through the class's no-argument constructor, as a fragment
        // manager does when it restores fragments, and throws if that constructor is missing.
        val dialog = FragmentFactory().instantiate(javaClass.classLoader!!, ErrorDialog::class.java.name)

        assertTrue(dialog is ErrorDialog)
    }
}
