/*
 * Starts EmobilityActivity through Robolectric while the stub's outage hook makes every /api/v1/
 * request throw, then waits for the start fragment's placeholder to show the no-connection title.
 * Clearing the hook and pressing that placeholder's button must then lead on to the onboarding
 * screen.
 */
package dorvatix.presenter

import android.view.View
import dorvatix.chargelog.EmobilitySdkStart
import dorvatix.chargelog.await
import dorvatix.chargelog.screen
import dorvatix.chargelog.texts
import dorvatix.ui.OnboardingFragment
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start screen as the SDK opens it while the configuration service (api/v1) drops the connection. */
@RunWith(RobolectricTestRunner::class)
class StartScreenConnectionTest {

    /**
     * The path passed here chooses which service the outage hook takes down.
     */
    private val sdk = EmobilitySdkStart("/api/v1/")

    @Before
    fun initialize() = sdk.initialize()

    @After
    fun release() = sdk.release()

    @Test
    fun aDroppedConnectionShowsTheNoConnectionErrorAndRetryGoesOn() {
        // A throwing hook reaches the app as a dropped connection, not as an HTTP error response.
        sdk.outage = { throw IllegalStateException("connection dropped") }
        val activity = Robolectric.buildActivity(EmobilityActivity::class.java).setup().get()
        val start = await { activity.screen() as? EmobilityStartFragment }
        val title = await {
            start.view?.findViewById<View>(R.id.schwarz_emob_placeholder_title)
                ?.takeIf { texts(it).singleOrNull() == "emobility_noconnectionerrorplaceholder_title" }
        }

        // Cleared before the click so the retried request succeeds.
        sdk.outage = null
        (title.parent as View).findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        await { activity.screen() as? OnboardingFragment }
    }
}
