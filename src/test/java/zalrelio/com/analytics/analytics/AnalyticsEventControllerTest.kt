/*
 * Robolectric tests that send analytics through the facade the app uses and check what arrives at
 * Edge.sentEvents as XDM maps and at ShadowFirebaseAnalytics. setUp wires the controller into the
 * core and analytics facades, supplies fixed home store data, initializes the controller and turns
 * tracking on. It then clears both recorders, so each test sees only its own events. The helper
 * extensions pull nested XDM maps and the tenant's own field group.
 */
package zalrelio.com.analytics.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adobe.marketing.mobile.Edge
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.shoppinghistory.business.summary.analytics.SummaryAnalyticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.ShadowFirebaseAnalytics
import org.robolectric.RobolectricTestRunner
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.analytics.analytics.annotation.TrackState
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.analytics.facade.StoreDataCacheFacade

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventControllerTest {

    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is the shadow's companion object, shared by all tests, which is why setUp resets it.
     */
    private val firebase = ShadowFirebaseAnalytics
    /**
     * This is a getter, so every use fetches the singleton for the application context.
     */
    private val controller get() = AnalyticsEventController_.getInstance_(context)

    /** What the app's facade handlers do at start: the controller behind both facades, store data in. */
    private val facade: AnalyticsEventControllerFacade
        get() = CoreFacade_.getInstance_(context).analyticsEventControllerFacade!!

    @TrackState(pageName = "Overview", featureType = "Coupons", pageType = "List")
    class CouponsScreen

    @Before
    fun setUp() {
        CoreConfig_.getInstance_(context).flavour = "staging"
        // the sign-in settings the app configures (Firebase events carry the login state)
        DefaultAuthConfig.getInstance(context).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // The facade must point to the controller before any test tracks through it, or the !! in
        // facade throws.
        CoreFacade_.getInstance_(context).analyticsEventControllerFacade = controller
        AnalyticsFacade_.getInstance_(context).apply {
            setAnalyticsEventController(controller)
            setSettingsFacade(object : SettingsFacade {
                override fun getHomeStoreCity(): String? = "Berlin"
                override fun getHomeStoreId(): String? = "DE1234"
                override fun getHomeStoreZip(): String? = "10115"
            })
            setStoreDataCacheFacade(object : StoreDataCacheFacade {
                override fun getHomeStoreCountry(): String? = "Germany"
                override fun getHomeStoreCountryCode(): String? = "DE"
                override fun isLoyaltyProgramEnabled(): Boolean = false
            })
        }
        // Initialization and enabling come before the recorders are cleared, so any event they
        // send does not count in the tests.
        controller.init(context, "app-id", false, "1.0", "test")
        controller.setTrackingEnabled(true, false)
        Edge.sentEvents.clear()
        firebase.reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<*, *>.map(key: String) = this[key] as Map<String, Any?>

    /** The app's own field group: the XDM key of the tenant, the one that starts with an underscore. */
    @Suppress("UNCHECKED_CAST")
    private fun Map<*, *>.own() = entries.single { (it.key as String).startsWith("_") }.value as Map<String, Any?>

    /**
     * last throws if no Edge event was sent.
     */
    private fun lastEdgeEvent() = Edge.sentEvents.last().xdmSchema

    @Test
    fun pageVisitThroughTheAppFacadeReachesEdgeAndFirebase() {
        // The extra data key is given as a path; the test expects its value under
        // category.primaryCategory in the own field group.
        facade.trackDefaultPageVisit("Overview", "Recipes", "Recipes Detail", mapOf("digitalData.page.category.primaryCategory" to "food"))

        assertEquals(1, Edge.sentEvents.size)
        val web = lastEdgeEvent().map("web").map("webPageDetails")
        val name = web["name"] as String
        // Only the ends of the name are fixed: the section and type are lower-cased and the page
        // name keeps its case, so Recipes and Recipes Detail become recipes:recipes detail and
        // Overview stays as it is.
        assertTrue(name, name.startsWith("appkl:") && name.endsWith(":recipes:recipes detail:Overview"))
        val pageInfo = web.own().map("category")
        assertEquals("food", pageInfo["primaryCategory"])
        val store = lastEdgeEvent().own().map("storeInfo").map("selectedStore")
        // The store id comes from the SettingsFacade set up in setUp.
        assertEquals("DE1234", store["storeID"])

        // single also fails if screen_view was logged more than once for one visit.
        val screen = firebase.events.single { it.name == "screen_view" }.params
        assertEquals("DE1234", screen.getString("storeId"))
        assertEquals("Recipes Detail", screen.getString("screen_class"))
    }

    @Test
    fun actionThroughTheAppFacadeIsSentAsConversion() {
        SummaryAnalyticsManager(facade).trackPurchaseSummaryCloseEvent("home")

        val xdm = lastEdgeEvent()
        assertEquals("web.webinteraction.conversion", xdm["eventType"])
        @Suppress("UNCHECKED_CAST")
        val conversion = (xdm.own()["conversion"] as List<Map<String, Any?>>).single()
        // The test expects seven fields joined with |, where the three the call does not fill read
        // n/a.
        assertEquals("Purchase Summary Teaser|Purchase Summary|Close|home|n/a|n/a|n/a", conversion["fullString"])
    }

    @Test
    fun annotatedScreenIsTrackedAsStatePage() {
        // The controller reads the TrackState annotation on the object's class; featureType and
        // pageType appear lower-cased in the page name and pageName keeps its case.
        controller.dispatchReflectionEvent(CouponsScreen())

        val name = lastEdgeEvent().map("web").map("webPageDetails")["name"] as String
        assertTrue(name, name.endsWith(":coupons:list:Overview"))
    }

    @Test
    fun nothingIsSentWhileTrackingIsOffAndNothingCarriesIntoTheNextEvent() {
        controller.setTrackingEnabled(false, false)
        controller.addMultivariateTestingPayload("|A>1")
        facade.trackDefaultPageVisit("Hidden", "Recipes", "Recipes Detail", null)
        // While tracking is off, the visit sends nothing to Edge.
        assertTrue(Edge.sentEvents.isEmpty())

        controller.setTrackingEnabled(true, false)
        facade.trackDefaultPageVisit("Shown", "Recipes", "Recipes Detail", null)
        // The payload added while tracking was off must not ride along on the first event after
        // tracking comes back on.
        assertNull(lastEdgeEvent().own()["multivariateTesting"])
    }

    @Test
    fun itemListSumsShippingAndValueSkippingMissingOnes() {
        val items = listOf(
            AnalyticsEventControllerFacade.Item(id = "1", name = "a", brand = "b", shipping = 1.5f, value = 2f),
            AnalyticsEventControllerFacade.Item(id = "2", name = "c", brand = "b"),
            AnalyticsEventControllerFacade.Item(id = "3", name = "d", brand = "b", shipping = 2f, value = 3f)
        )
        // The second item has no shipping or value, so the expected shipping is 1.5 + 2 = 3.5,
        // which means missing values are skipped rather than failing the sum.
        facade.trackItemList("home", null, items, null)

        val list = firebase.events.single { it.name == "view_item_list" }.params
        assertEquals(3.5f, list.getFloat("shipping"))
        assertEquals("home", list.getString("list_name"))
    }
}
