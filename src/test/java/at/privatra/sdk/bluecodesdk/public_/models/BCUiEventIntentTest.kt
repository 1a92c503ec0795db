package at.privatra.sdk.bluecodesdk.public_.models

import android.content.Intent
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the host app reads the SDK's events from an Intent: only a BCUiEvent under the SDK's key.
 */
@RunWith(RobolectricTestRunner::class)
class BCUiEventIntentTest {

    @Test
    fun eventUnderTheSdkKeyIsReturned() {
        val intent = Intent().putExtra(BCUiEvent.EXTRAS_KEY, BCUiTrackingEventOnSdkReset)

        assertSame(BCUiTrackingEventOnSdkReset, intent.toBCUiEvent())
    }

    @Test
    fun missingOrForeignExtrasGiveNoEvent() {
        assertNull(Intent().toBCUiEvent())
        assertNull(Intent().putExtra(BCUiEvent.EXTRAS_KEY, "not an event").toBCUiEvent())
        assertNull(Intent().putExtra("OTHER", BCUiTrackingEventOnSdkReset).toBCUiEvent())
    }
}
