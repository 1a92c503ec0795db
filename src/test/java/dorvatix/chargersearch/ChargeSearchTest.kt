/*
 * Exercises ChargeSearchViewModel built from an EmobilityTestGraph whose tracker records each
 * event's name and values into events. favourite logs in, waits for a configuration, marks one
 * charge point a favourite and waits until the favourites list shows it. The search helper
 * subscribes to state before SearchQueryHandler runs, so states emitted during the query are not
 * missed. Tests check the selected id, the fields of tracked events and how queries filter and
 * order results.
 */
package dorvatix.chargersearch

import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargepoints.ObserveStampcardRepository
import dorvatix.model.Provider
import dorvatix.tracking.NullSafeTrackEventUseCase
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import eu.solratec.schwarz.emobility.requirements.MessageSender
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tap on a search result: tracked with the user's favourites, then the charge point selected. */
@RunWith(RobolectricTestRunner::class)
class ChargeSearchTest {

    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val graph = EmobilityTestGraph(tracker = object : MessageSender {
        override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
            // toMap keeps the last value when a key appears twice among the event's pairs.
            events += eventName to eventValues.toMap()
        }
    })
    private val component = graph.component

    /**
     * Fixed coordinates, provider and address "Street 1", with name "Station <id>"; distance may
     * be null.
     */
    private fun result(id: String, distance: Float?) =
        ChargePointSearchResult(id, 52.5, 13.4, Provider.Zalrelio, "Station $id", "Street 1", distance)

    /**
     * The view model gets a copy of the results and runs on the calling test's scope, with
     * tracking going to the graph's recording tracker.
     */
    private fun viewModel(scope: CoroutineScope, results: List<ChargePointSearchResult>) = ChargeSearchViewModel(
        ArrayList(results),
        scope,
        SearchTracker(NullSafeTrackEventUseCase(component.trackEventUseCase)),
        ObserveStampcardRepository(component.assetUseCaseProvider.get()),
        component.createSiteInfoUseCase(),
    )

    private suspend fun favourite(id: String) {
        component.repositoryProvider.get().awaitLogin()
        // Waits for the first non-null configuration before touching favourites.
        withTimeout(60_000) { component.sessionProvider.get().getConfigurationFlow().first { it != null } }
        // Must succeed; the store then applies the change asynchronously, hence the wait below.
        component.assetUseCaseProvider.get().login(id).getOrThrow()
        // the store applies the change on its own scope: wait until the favourites show it
        withTimeout(60_000) { component.assetUseCaseProvider.get().userDataSource().first { f -> f.any { it.chargePointId == id } } }
    }

    @Test(timeout = 180000)
    fun tappingAFavouriteResultTracksItAndSelectsTheChargePoint() = runBlocking {
        favourite("cp-2")
        val tapped = result("cp-2", 120f)
        val viewModel = viewModel(this, listOf(result("cp-1", 80f), tapped))
        // UNDISPATCHED runs the collector up to its first suspension immediately, so it is
        // subscribed before the tap.
        val selection = async(start = CoroutineStart.UNDISPATCHED) { viewModel.state.first() }

        // Zero-based index 1 is tracked as position 2, and the distance 120 as given.
        viewModel.onItemTapped("Berlin", tapped, 1)

        assertEquals("cp-2", selection.await().chargePointIDSelected)
        // cp-2 was made a favourite, so favorite is "selected".
        assertEquals(
            listOf("tap_item" to mapOf<String, Any>(
                "productName" to "emobility",
                "screenName" to "emobility_search_view",
                "itemName" to "emobility_search_storecard",
                "searchTerm" to "Berlin",
                "position" to 2,
                "distance" to 120f,
                "favorite" to "selected",
            )),
            events.filter { it.first == "tap_item" }
        )
    }

    @Test(timeout = 180000)
    fun aResultThatIsNoFavouriteAndHasNoDistanceIsTrackedAsSuch() = runBlocking {
        favourite("cp-2")
        val tapped = result("cp-1", null)
        val viewModel = viewModel(this, listOf(tapped))

        // Empty search term and index 0.
        viewModel.onItemTapped("", tapped, 0)

        val tracked = events.single { it.first == "tap_item" }.second
        // Not a favourite gives "notSelected", a null distance is tracked as -1, index 0 as
        // position 1.
        assertEquals("notSelected", tracked["favorite"])
        assertEquals(-1f, tracked["distance"])
        assertEquals(1, tracked["position"])
    }

    /** What the search view's query listener runs: the charge points handed in, filtered by the query, nearest first. */
    private suspend fun search(viewModel: ChargeSearchViewModel, query: String, states: Int) = coroutineScope {
        // take(states) ends the collection after that many emissions, so the caller must pass how
        // many the query produces.
        val emitted = async(start = CoroutineStart.UNDISPATCHED) { viewModel.state.take(states).toList() }
        SearchQueryHandler(query, viewModel).handleQuery()
        emitted.await()
    }

    @Test(timeout = 180000)
    fun aQueryFindsChargePointsByNameOrAddressNearestFirst() = runBlocking {
        val far = result("cp-1", 900f)
        val near = ChargePointSearchResult("cp-2", 52.5, 13.4, Provider.Zalrelio, "Depot", "Main Street 5", 40f)
        val other = ChargePointSearchResult("cp-3", 52.5, 13.4, Provider.Zalrelio, "Depot", "Market 1", 10f)
        val viewModel = viewModel(this, listOf(far, near, other))

        // "street" matches the addresses "Street 1" and "Main Street 5" but not "Market 1"; near
        // at 40 comes before far at 900.
        val (searching, found) = search(viewModel, "street", 2)

        assertEquals(true, searching.isSearching)
        assertEquals(listOf(near, far), found.results)
        assertEquals(false, found.hasNotFound)
        assertEquals(2, events.single { it.second["itemName"] == "emobility_search_results" }.second["itemsQuantity"])
    }

    @Test(timeout = 180000)
    fun aShortQueryClearsTheResultsAndAnUnknownOneShowsNotFound() = runBlocking {
        val viewModel = viewModel(this, listOf(result("cp-1", 80f)))

        // This query yields a single state with no results.
        assertEquals(emptyList<ChargePointSearchResult>(), search(viewModel, "st ", 1).single().results)
        // No name or address contains "harbour": two states, the last marked not found, and one
        // empty-search event tracked.
        val notFound = search(viewModel, "harbour", 2).last()

        assertEquals(true, notFound.hasNotFound)
        assertEquals(emptyList<ChargePointSearchResult>(), notFound.results)
        assertEquals(1, events.count { it.second["itemName"] == "emobility_search_empty" })
    }
}
