/*
 * Tests the charger detail presenter's favourite add and remove, and their error texts, against
 * the stub back end. The presenter is built from use cases that share one asset use case instance
 * from the test graph's component. state() first waits for login and a non-null configuration and
 * stores the country configuration the sheet's banner reads. It then loads the charger's details
 * and returns the presenter's state flow for them. The tests collect from that flow with 60 s
 * timeouts after each toggle.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail

import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargelog.TestLiterals
import dorvatix.chargepoints.FetchRemoteDataUseCase
import dorvatix.chargepoints.ObserveStampcardRepository
import dorvatix.usecase.AddFavoriteUseCaseImpl
import dorvatix.factory.CountryConfigurationStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charger detail sheet's favourite toggle, against the stub back end. */
@RunWith(RobolectricTestRunner::class)
class ChargerDetailTest {

    private val graph = EmobilityTestGraph()
    private val component = graph.component
    /**
     * One asset use case instance shared by the stamp card, favourite and remote-data use cases
     * below.
     */
    private val favorites = component.assetUseCaseProvider.get()
    private val presenter = ChargerDetailPresenterImpl(
        ObserveStampcardRepository(favorites),
        AddFavoriteUseCaseImpl(favorites),
        FetchRemoteDataUseCase(favorites),
        component.createBuyAndChargeFlow(),
        TestLiterals,
        graph.session,
        component.createSiteInfoUseCase(),
    )

    /**
     * The steps run in order: login, then the configuration, then the stored country settings,
     * before the details load and the state flow is built.
     */
    private suspend fun state(id: String) = run {
        component.repositoryProvider.get().awaitLogin()
        // first with a non-null check suspends until the session emits a configuration;
        // withTimeout ends the wait after 60 s.
        withTimeout(60_000) { component.sessionProvider.get().getConfigurationFlow().first { it != null } }
        // the start screen keeps the country configuration the sheet's banner reads
        CountryConfigurationStore(component.createSharedPreferencesDataSource())
            .saveCountryConfig(graph.repository.getSettings().getOrThrow()).getOrThrow()
        // The details come from the repository call named cancelReservation. Its connectors list
        // and the details object are passed on together.
        val details = graph.repository.cancelReservation(id).getOrThrow()
        presenter.state(id, details.connectors, details, false)
    }

    @Test(timeout = 180000)
    fun addingAndRemovingAFavouriteShowsInTheDetailState() = runBlocking {
        val state = state("cp-1")
        // The first emission shows the charger as not yet a favourite.
        assertEquals(false, withTimeout(60_000) { state.first() }.isFavorite)

        presenter.addFavorite("cp-1")
        // Checked right after the call returns: the back end already holds the favourite before
        // the state is awaited.
        assertEquals(listOf("cp-1"), graph.backend.favorites["user-1"])
        withTimeout(60_000) { state.first { it.isFavorite } }

        presenter.removeFavorite("cp-1")
        assertEquals(emptyList<String>(), graph.backend.favorites["user-1"])
        val shown = withTimeout(60_000) { state.first { !it.isFavorite } }
        assertNull(shown.errorKey)
        // connectors sorted by status: available before occupied
        assertEquals(listOf("DE*ZAL*E1", "DE*ZAL*E2"), shown.connectors.map { it.evseId })
    }

    @Test(timeout = 180000)
    fun refusedTogglesShowTheirErrorTexts() = runBlocking {
        val state = state("cp-1")
        suspend fun errorOf(toggle: suspend () -> Unit): String? {
            // UNDISPATCHED starts collecting at once, up to the first suspension, so the collector
            // is waiting before toggle runs and cannot miss the error state.
            val error = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(60_000) { state.first { it.errorKey != null } } }
            toggle()
            return error.await().errorKey
        }
        // The first add succeeds, so the next add of the same charger is the duplicate.
        presenter.addFavorite("cp-1")
        // the back end refuses a second add (409): the favourites limit text
        assertEquals("emobility_chargersdetail_favlimittext", errorOf { presenter.addFavorite("cp-1") })
        // An add the back end refuses for another reason gets the general favourite error text.
        assertEquals("emobility_chargersdetail_faverrortext", errorOf { presenter.addFavorite("cp-9") })
        assertEquals("emobility_chargersdetail_unfaverrortext", errorOf { presenter.removeFavorite("cp-2") })
        // None of the refused toggles changed the back end's favourites.
        assertEquals(listOf("cp-1"), graph.backend.favorites["user-1"])
    }
}
