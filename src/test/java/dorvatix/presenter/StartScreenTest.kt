/*
 * Builds HomePresenter by hand from the test graph's component, with a HomeView that records every
 * rendered UiState and a Navigator proxy that records each call as its method name and its
 * arguments' toString, joined by spaces. The tests send HomeAction values and wait for the first
 * recorded navigation. A charge already running at the stub back end leads to its charge status;
 * otherwise onboarding or the home screen opens. A country the back end does not serve renders an
 * error until Retry. Both lists are filled from coroutine threads, so they are read under
 * synchronized blocks.
 */
package dorvatix.presenter

import android.os.Looper
import dorvatix.animation.PreAuthData
import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargepoints.LoginUseCase2
import dorvatix.chargepoints.RemoteConfigTenantGate
import dorvatix.chargepoints.ScopeHolder
import dorvatix.chargepoints.StartChargingUseCase
import dorvatix.chargepoints.UserConfigurationUseCase
import dorvatix.chargepoints.UserConfigurationWriter
import dorvatix.consent.LoginStateSource
import dorvatix.consent.UserConfigurationRepository
import dorvatix.factory.CountryConfigurationStore
import dorvatix.marker.DefaultMarker
import dorvatix.model.RemoteStart
import dorvatix.model.StartChargingInfo
import dorvatix.tenant.TenantResolverImpl
import dorvatix.tracking.NullSafeTrackEventUseCase
import eu.solratec.schwarz.emobility.Navigator
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's start screen flow (HomePresenter) wired as EmobilityStartFragment wires it. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    private val graph = EmobilityTestGraph()
    private val component = graph.component
    /**
     * A plain Job, so the first failing child cancels the whole scope; it is cancelled after each
     * test.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())
    private val navigation = mutableListOf<String>()
    private val states = mutableListOf<UiState>()

    private val presenter = HomePresenter(
        object : HomeView {
            override fun renderState(state: UiState) { synchronized(states) { states += state } }
        },
        component.createRetrofitDataSource(),
        CountryConfigurationStore(component.createSharedPreferencesDataSource()),
        Dispatchers.IO,
        scope,
        Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            synchronized(navigation) { navigation += (listOf(method.name) + args.orEmpty().map { it.toString() }).joinToString(" ") }
            null
        } as Navigator,
        TrackerHolder(NullSafeTrackEventUseCase(component.trackEventUseCase)),
        component.createSharedPreferencesDataSource(),
        DefaultMarker(),
        UserConfigurationWriter(component.sessionProvider.get() as UserConfigurationRepository),
        LoginUseCase2(component.repositoryProvider.get() as LoginStateSource),
        component.createNavigationUseCase(),
        UserConfigurationUseCase(component.sessionProvider.get() as UserConfigurationRepository),
        ScopeHolder(RemoteConfigTenantGate(TenantResolverImpl(component.tenderProvider), null)),
    )

    @After
    fun stop() = scope.cancel()

    /**
     * Idles the main looper between checks so work the presenter posts to the main thread runs;
     * there is no limit here, so only the test's 180 s timeout ends a check that never passes.
     */
    private fun await(done: () -> Boolean) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the earliest entry, so if several navigations arrive, the first one is the one
     * asserted.
     */
    private fun <T> awaitFirst(list: MutableList<T>): T {
        await { synchronized(list) { list.isNotEmpty() } }
        return synchronized(list) { list.first() }
    }

    @Test(timeout = 180000)
    fun aRunningChargeOpensItsChargeStatus() {
        // The charge is started at the stub back end before the presenter runs, so Start finds a
        // running transaction.
        val started = runBlocking {
            StartChargingUseCase(graph.repository).startCharging(
                StartChargingInfo("c-1", "tag-user-1", "cp-1", "0.49 EUR/kWh", "AC 22 kW", null, PreAuthData("pre-1", "m0123", "terms"))
            ).getOrThrow() as RemoteStart
        }

        presenter.onAction(HomeAction.Start)

        // The presenter passes the running transaction's id and an animation mode whose text is
        // NONE.
        assertEquals("showChargeStatus ${started.transactionId} NONE", awaitFirst(navigation))
        assertEquals(UiState.Idle, states.first())
    }

    @Test(timeout = 180000)
    fun withoutARunningChargeTheOnboardingOpensUntilItHasBeenSeen() {
        presenter.onAction(HomeAction.Start)
        assertEquals("showOnboarding", awaitFirst(navigation))

        component.createSharedPreferencesDataSource().putValue("onboarding has been seen", true)
        // Cleared so awaitFirst sees the navigation caused by Retry, not the earlier
        // showOnboarding.
        navigation.clear()
        graph.session.loggedIn = false
        presenter.onAction(HomeAction.Retry)
        // With onboarding marked as seen and the session logged out, the same flow ends on the
        // home screen instead.
        assertEquals("showHomeScreen NONE", awaitFirst(navigation))
    }

    @Test(timeout = 180000)
    fun anUnservedCountryShowsTheErrorAndRetryGoesOn() {
        graph.session.country = "FR"
        presenter.onAction(HomeAction.Start)
        await { synchronized(states) { states.any { it is UiState.Error } } }
        // While the country is unserved, no navigation happens at all.
        assertTrue(navigation.isEmpty())

        graph.session.country = "DE"
        presenter.onAction(HomeAction.Retry)
        assertEquals("showOnboarding", awaitFirst(navigation))
    }
}
