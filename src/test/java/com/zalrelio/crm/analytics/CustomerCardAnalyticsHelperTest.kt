/*
 * Checks what the analytics layer sends through Edge for two loyalty events. Each test sets the
 * core config flavour and the analytics facade's home-store settings, then initialises and enables
 * the shared AnalyticsEventController. It clears the recorded Edge events, fires one event and
 * reads the tenant field group from the XDM schema of the single recorded event. The order
 * matters: clearing after init and enabling leaves only the event under test, and single() fails
 * on zero or several events.
 */
package com.zalrelio.crm.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.Edge
import com.zalrelio.common.CoreConfig_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.analytics.facade.StoreDataCacheFacade

@RunWith(RobolectricTestRunner::class)
class CustomerCardAnalyticsHelperTest {

    /**
     * A getter, so each use asks ApplicationProvider again; under Robolectric that is the test's
     * application.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun cardClickIsSentAsConversionWithItsFlag() {
        CoreConfig_.getInstance_(context).flavour = "staging"
        // Only the home store id is answered (DE1234); city and zip come back null.
        AnalyticsFacade_.getInstance_(context).setSettingsFacade(object : SettingsFacade {
            override fun getHomeStoreCity(): String? = null
            override fun getHomeStoreId(): String? = "DE1234"
            override fun getHomeStoreZip(): String? = null
        })
        val controller = AnalyticsEventController_.getInstance_(context)
        controller.init(context, "app-id", false, "1.0", "test")
        // Only after init and enabling tracking is Edge.sentEvents cleared, so anything sent while
        // setting up is not counted.
        controller.setTrackingEnabled(true, false)
        Edge.sentEvents.clear()

        // The copy-button click is expected to go out as exactly one conversion. Its fullString
        // holds seven pipe-separated parts, the last four n/a, and its event carries
        // conversion_Event set to 1.
        CustomerCardAnalyticsHelper(controller).trackCopyButtonClick()

        // the app's own field group: the XDM key of the tenant, the one that starts with an underscore
        val data = Edge.sentEvents.single().xdmSchema.entries.single { it.key.startsWith("_") }.value as Map<*, *>
        // The conversion list must hold exactly one entry; single() fails the test on an empty
        // list or on several entries.
        val conversion = (data["conversion"] as List<*>).single() as Map<*, *>
        assertEquals("Loyalty QR-Code|Copy|Loyalty QR-Code|n/a|n/a|n/a|n/a", conversion["fullString"])
        assertEquals(mapOf("eventInfo" to mapOf("conversion_Event" to 1)), data["event"])
    }

    @Test
    fun pageVisitWithCouponsButNoConversionDetailIsSentAsCouponImpression() {
        CoreConfig_.getInstance_(context).flavour = "staging"
        AnalyticsFacade_.getInstance_(context).setSettingsFacade(object : SettingsFacade {
            override fun getHomeStoreCity(): String? = null
            override fun getHomeStoreId(): String? = "DE1234"
            override fun getHomeStoreZip(): String? = null
        })
        // Unlike the first test, a store-data facade is set too: a German home store with the
        // loyalty program enabled.
        AnalyticsFacade_.getInstance_(context).setStoreDataCacheFacade(object : StoreDataCacheFacade {
            override fun getHomeStoreCountry(): String? = "Germany"
            override fun getHomeStoreCountryCode(): String? = "DE"
            override fun isLoyaltyProgramEnabled(): Boolean = true
        })
        // the screen view asks the sign-in library whether someone is signed in
        DefaultAuthConfig.getInstance(context).apply { authUrl = "accounts.test"; clientId = "accounts.test.type" }
        val controller = AnalyticsEventController_.getInstance_(context)
        controller.init(context, "app-id", false, "1.0", "test")
        controller.setTrackingEnabled(true, false)
        Edge.sentEvents.clear()

        // The context data carries a coupons entry, gcn1>Coupon>1, but no conversion detail. The
        // expected result is a couponImpression flag of 1 under event.eventInfo.
        controller.trackStateVisit("coupons", "Loyalty", "Coupons", mapOf("digitalData.coupons" to "gcn1>Coupon>1"))

        val data = Edge.sentEvents.single().xdmSchema.entries.single { it.key.startsWith("_") }.value as Map<*, *>
        // The casts step down through event and then eventInfo. A missing level fails with a cast
        // or null error rather than an assertion message.
        assertEquals(1, ((data["event"] as Map<*, *>)["eventInfo"] as Map<*, *>)["couponImpression"])
    }
}
