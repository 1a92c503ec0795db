/*
 * Tests the customer info box that CustomerInfoBoxView_.build creates. Tapping the copy icon must
 * put the bound card number on the system clipboard and send exactly one tracking event. Binding a
 * second time without the checkout flag must make the points view visible again. The tracking test
 * first configures the singletons the analytics path reads: a flavour, a settings facade with a
 * home store id, and an event controller that is initialised and enabled.
 */
package com.zalrelio.uicore.commonview

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.Edge
import com.zalrelio.common.CoreConfig_
import com.zalrelio.uicore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade

@RunWith(RobolectricTestRunner::class)
class CustomerInfoBoxViewTest {

    /**
     * A getter, so each access asks ApplicationProvider for the application context again.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun copyingTheCardNumberFillsTheClipboardAndIsTracked() {
        CoreConfig_.getInstance_(context).flavour = "staging"
        AnalyticsFacade_.getInstance_(context).setSettingsFacade(object : SettingsFacade {
            override fun getHomeStoreCity(): String? = null
            override fun getHomeStoreId(): String? = "DE1234"
            override fun getHomeStoreZip(): String? = null
        })
        AnalyticsEventController_.getInstance_(context).apply {
            init(context, "app-id", false, "1.0", "test")
            setTrackingEnabled(true, false)
        }
        // Empties the recorded events first, because single() below fails unless exactly one event
        // was sent.
        Edge.sentEvents.clear()

        val box = CustomerInfoBoxView_.build(context)
        box.bind("4711 0815", "Jo Doe", 5)
        box.findViewById<ImageView>(R.id.copy_text_image).performClick()

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("4711 0815", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the app's own field group: the XDM key of the tenant, the one that starts with an underscore
        val data = Edge.sentEvents.single().xdmSchema.entries.single { it.key.startsWith("_") }.value as Map<*, *>
        val conversion = (data["conversion"] as List<*>).single() as Map<*, *>
        // The conversion string holds seven pipe-separated fields, with the unused ones set to
        // n/a.
        assertEquals("Loyalty QR-Code|Copy|Loyalty QR-Code|n/a|n/a|n/a|n/a", conversion["fullString"])
    }

    @Test
    fun theBoxBoundAgainOutsideTheCheckoutShowsThePointsAgain() {
        val box = CustomerInfoBoxView_.build(context)
        box.bind("4711 0815", "Jo Doe", 5, isMSSCheckout = true)
        box.bind("4711 0815", "Jo Doe", 5)
        assertEquals(View.VISIBLE, box.findViewById<View>(R.id.customer_points).visibility)
    }
}
