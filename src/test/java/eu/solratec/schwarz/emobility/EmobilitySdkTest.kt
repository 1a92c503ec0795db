/*
 * Starts the SDK with initialize and EmobilityActivity, opens a connector's overview from the
 * first screen, and drives it against the stub back end. The tests cover starting a payment and a
 * charge, turning a coupon on and off, roaming connectors, a coupon the back end has dropped, and
 * activity recreation. HostNavigator is both the host's out-navigator and its factory, so the
 * pre-authorisation callback the overview registers can be called by the test to stand for the
 * host's payment result. Each test re-initializes the SDK in the @Before method and then polls the
 * main looper with await until the expected screen state shows.
 */
package eu.solratec.schwarz.emobility

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import dorvatix.chargelog.TestLiterals
import dorvatix.chargelog.TestSession
import dorvatix.chargelog.TestToken
import dorvatix.charging.ChargeStatusFragment
import dorvatix.error.ChargePointFilter
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.model.AccessType
import dorvatix.ui.OnboardingFragment
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * The SDK started the way the host starts it: SchwarzEmobSDK.initialize with the host's providers
 * (base URL at the stub back end), then EmobilityActivity, whose start screen decides the first screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmobilitySdkTest {

    /** The host's way out of the SDK; keeps the pre-authorisation callback the overview hands in. */
    private class HostNavigator : SchwarzEmobOutNavigatorProvider, SchwarzEmobOutNavigatorProvider.Factory {
        /**
         * Records goToLogin and startPaymentPreAuth calls as strings. For the latter it keeps the
         * reference's length, so a random reference can still be checked.
         */
        val calls = mutableListOf<String>()
        var preauthCallback: ((SchwarzEmobPreauthResultCode) -> Unit)? = null
        override fun goToLogin() { calls += "login" }
        override fun startPaymentPreAuth(reference: String, evseId: String, preAuthHours: Int) {
            calls += "preauth $evseId $preAuthHours ${reference.length}"
        }
        override fun initPrivaTraMerchantSdk() {}
        override fun onPrivaTraFlowClosed() {}
        /**
         * Returns this navigator itself. A non-null preauthCallback replaces the stored one, and a
         * null one leaves the earlier callback in place.
         */
        override fun create(
            fragment: Fragment?,
            loginCallback: ((SchwarzEmobOutNavigatorProvider.SchwarzEmobLoggingResultCode) -> Unit)?,
            preauthCallback: ((SchwarzEmobPreauthResultCode) -> Unit)?
        ): SchwarzEmobOutNavigatorProvider = also { if (preauthCallback != null) it.preauthCallback = preauthCallback }
    }

    private val backend = EmobilityHandler()
    private val host = HostNavigator()

    @Before
    fun initialize() {
        StubServer.start()
        StubServer.register("/api/", backend)
        SchwarzEmobSDK.getInstance().initialize(
            ApplicationProvider.getApplicationContext<Context>(), host, TestToken(), TestSession(), TestLiterals,
            object : PersonalDataProvider {
                override suspend fun getPersonalData() = SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")
            },
            object : SchwarzEmobTenderProvider { override fun invoke(): String = "zalrelio" },
            object : ActivityAction { override fun invoke(activity: Activity, value: String) {} },
            object : ProviderRegistry {
                // Both lookups throw IllegalStateException, so a test fails if a screen asks for a
                // location client or a map view.
                override fun fusedLocationProviderClient(): FusedLocationClient = error("no location here")
                override fun mapViewProvider(): SchwarzEmobMapView.MapViewProvider = error("no map here")
            },
            testUrl = StubServer.baseUrl(),
        )
    }

    /**
     * The last added fragment counts as the screen shown; null when none is added.
     */
    private fun FragmentActivity.screen(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isAdded }

    /**
     * Idles the main looper and retries what() until it is non-null. The 60 s deadline is checked
     * after each try, then the loop sleeps 20 ms.
     */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Unlike the controller in the recreation test, this one is not kept, so the activity is never
     * torn down here.
     */
    private fun start(): EmobilityActivity = Robolectric.buildActivity(EmobilityActivity::class.java).setup().get()

    @Test
    fun theOverviewShowsTheContractStartsThePaymentAndHandsTheChargeOn() {
        val activity = start()
        val first = await { activity.screen() as? OnboardingFragment }
        val connector = Connector(
            "cp-1", "c-1", "DE*ZAL*E1", "Store Centre", ConnectorStatus.AVAILABLE, ConnectorType.TYPE_2,
            22f, ChargePointFilter.AC, AccessType.Internal
        )
        // Opens the overview from the onboarding fragment without animation, as the SDK's own
        // navigation would.
        FragmentNavigator(first).showConnectorOverview(connector, EmobilityNavigator.AnimationMode.NONE)

        // The overview counts as ready only once the start button is enabled and has a text, which
        // follows the contract load.
        val overview = await { (activity.screen() as? OverviewFragment)?.takeIf { it.binding.startButton.isEnabled && it.binding.startButton.text.isNotEmpty() } }
        with(overview.binding) {
            assertEquals("emobility_overview_continuebutton", startButton.text.toString())
            assertEquals("AC 22 kW, 0.49 EUR/kWh", contractRow.binding.contractItemPrice.text.toString())
            assertEquals("L*E1", evseIdSuffix.text.toString())
            startButton.performClick()
        }
        // The host is asked for the pre-authorisation with a fresh 33-character reference.
        assertEquals("preauth c-1 12 33", await { host.calls.firstOrNull { it.startsWith("preauth") } })

        // Stands for the host's payment result. The !! fails the test if the overview never handed
        // a callback to create.
        host.preauthCallback!!.invoke(SchwarzEmobPreauthResultCode.Success("pre-1", "terms"))
        // What the charge is started with is stored before the charge status screen opens.
        val stored = overview.presenter.saveStartChargingInfoUseCase.startChargingInfoRepository
            .localStorage.getValue("emobility_remote_start_info")
        // The raw stored string is the failure message. Only the two fields are checked, with no
        // full JSON parse.
        assertTrue(stored, stored.contains("\"connectorId\":\"c-1\"") && stored.contains("\"preAuthId\":\"pre-1\""))
        // After the stored start info, the flow moves on to the charge status screen.
        await { activity.screen() as? ChargeStatusFragment }
    }

    /** The overview of a home-charging connector, once its coupon row shows the toggle button. */
    private fun couponOverview(activity: EmobilityActivity): OverviewFragment {
        // Polls the main looper until the onboarding is on top, then opens the overview from
        // there.
        val first = await { activity.screen() as? OnboardingFragment }
        val connector = Connector(
            "cp-1", "c-1", "DE*ZAL*E1", "Store Centre", ConnectorStatus.AVAILABLE, ConnectorType.TYPE_2,
            22f, ChargePointFilter.AC, AccessType.Internal
        )
        FragmentNavigator(first).showConnectorOverview(connector, EmobilityNavigator.AnimationMode.NONE)
        // isShown needs the button and all its ancestors to be visible while attached, so this
        // waits until the coupon row has really laid out its button.
        return await {
            (activity.screen() as? OverviewFragment)
                ?.takeIf { it.view != null && it.binding.couponRow.binding.couponActivationButton.isShown }
        }
    }

    /**
     * The coupon row's toggle button, which every coupon test clicks and reads.
     */
    private fun OverviewFragment.couponButton() = binding.couponRow.binding.couponActivationButton

    @Test
    fun theOverviewsCouponButtonActivatesAndDeactivatesTheCouponAtTheBackEnd() {
        val overview = couponOverview(start())
        assertEquals("emobility_overview_couponactivatebutton", overview.couponButton().text.toString())

        overview.couponButton().performClick()
        // The button text switching to deactivate shows that the activation round trip finished.
        await { overview.couponButton().takeIf { it.isShown && it.text.toString() == "emobility_overview_coupondeactivatebutton" } }
        // The back end now holds exactly the one coupon for the user.
        assertEquals(setOf("promo-1"), backend.activeCoupons["user-1"])
        // the contract is fetched again with the coupon: its discounted rate is shown beside the old one
        with(overview.binding.contractRow.binding) {
            assertEquals("0.44 EUR/kWh", contractItemDisccountedPrice.text.toString())
            assertTrue(contractItemDisccountedPrice.isShown)
        }
        assertTrue(overview.binding.couponRow.binding.couponRibbon.isShown)

        overview.couponButton().performClick()
        await { overview.couponButton().takeIf { it.isShown && it.text.toString() == "emobility_overview_couponactivatebutton" } }
        // The user's set is empty but still present after deactivation.
        assertEquals(emptySet<String>(), backend.activeCoupons["user-1"])
        assertFalse(overview.binding.couponRow.binding.couponRibbon.isShown)
    }

    @Test
    fun aRoamingConnectorShowsNoCoupon() {
        val activity = start()
        val first = await { activity.screen() as? OnboardingFragment }
        val connector = Connector(
            "cp-1", "c-1", "DE*ZAL*E1", "Store Centre", ConnectorStatus.AVAILABLE, ConnectorType.TYPE_2,
            22f, ChargePointFilter.AC, AccessType.Roaming
        )
        FragmentNavigator(first).showConnectorOverview(connector, EmobilityNavigator.AnimationMode.NONE)
        val overview = await {
            (activity.screen() as? OverviewFragment)?.takeIf {
                // Waits for the contract subtitle text, which is where the roaming message
                // appears.
                it.view != null && it.binding.startButton.isEnabled && it.binding.contractRow.binding.contractItemSubtitle.text.isNotEmpty()
            }
        }
        // coupons are only for home charging: the roaming message is shown instead
        assertEquals("emobility_overview_roamingmessage", overview.binding.contractRow.binding.contractItemSubtitle.text.toString())
        assertFalse(overview.binding.couponRow.isShown)
        // The presenter keeps no coupon for a roaming connector, not just a hidden row.
        assertEquals(null, overview.presenter.activeCoupon)
    }

    @Test
    fun aCouponTheBackEndNoLongerHoldsStaysInactive() {
        val overview = couponOverview(start())
        // the promotion ended at the back end after the overview was shown
        backend.coupons.remove("promo-1")
        overview.couponButton().performClick()
        // Waits until the stub server has received the activation PATCH, so the request was really
        // sent.
        await { StubServer.received.lastOrNull { it.method == "PATCH" && it.path.endsWith("/coupon/promo-1/activate") } }
        // the loading state is replaced again; the coupon keeps its button and stays inactive
        await { overview.couponButton().takeIf { it.isShown } }
        assertEquals("emobility_overview_couponactivatebutton", overview.couponButton().text.toString())
        // The presenter still has the coupon; the !! fails if it was dropped, and isActive stays
        // false.
        assertFalse(overview.presenter.activeCoupon!!.isActive)
        // orEmpty treats a missing user entry the same as an empty set.
        assertTrue(backend.activeCoupons["user-1"].orEmpty().isEmpty())
    }

    @Test
    fun aRecreatedActivityKeepsTheScreenShown() {
        // The controller is kept because recreate() is called on it and get() gives the new
        // activity instance.
        val controller = Robolectric.buildActivity(EmobilityActivity::class.java).setup()
        val first = await { controller.get().screen() as? OnboardingFragment }
        val connector = Connector(
            "cp-1", "c-1", "DE*ZAL*E1", "Store Centre", ConnectorStatus.AVAILABLE, ConnectorType.TYPE_2,
            22f, ChargePointFilter.AC, AccessType.Internal
        )
        FragmentNavigator(first).showConnectorOverview(connector, EmobilityNavigator.AnimationMode.NONE)
        await { controller.get().screen() as? OverviewFragment }
        // a rotation recreates the activity: the restored overview stays, no fresh start screen replaces it
        controller.recreate()
        // Idling lets the recreated activity restore its fragments before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().screen().toString(), controller.get().screen() is OverviewFragment)
    }
}
