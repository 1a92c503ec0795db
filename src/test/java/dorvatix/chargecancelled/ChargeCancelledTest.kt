/*
 * Builds the charge-cancelled presenter from an EmobilityTestGraph component and checks what
 * emitStateAndTrack writes into its state and sends to the host tracker. Each test hands the graph
 * its own pieces: a recording MessageSender, a host IconProvider, or no tracker at all. The tests
 * share only the recorder list and the navigator. The state stays Empty until emitStateAndTrack
 * runs and then becomes Data, built from the literals provider's strings and an image id.
 */
package dorvatix.chargecancelled

import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.tracking.NullSafeTrackEventUseCase
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.IconProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobIconKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import eu.solratec.schwarz.emobility.requirements.MessageSender
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charge-cancelled screen's presenter, wired from the SDK component as its fragment does. */
@RunWith(RobolectricTestRunner::class)
class ChargeCancelledTest {

    /**
     * Each tracked event is stored in call order as its name plus its values turned into a map.
     * The first test compares the whole list, so any extra or missing event fails it.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    /**
     * toMap keeps the last value when two pairs share a key, so a repeated key would show up here
     * only once.
     */
    private val tracker = object : MessageSender {
        override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
            events += eventName to eventValues.toMap()
        }
    }
    /**
     * Reflective proxy whose every method call returns null, so the presenter can call the
     * navigator without anything navigating.
     */
    private val navigator = Proxy.newProxyInstance(
        EmobilityNavigator::class.java.classLoader, arrayOf(EmobilityNavigator::class.java)
    ) { _, _, _ -> null } as EmobilityNavigator

    /**
     * Only getImage answers, with the same id for every image key. Icons and Lottie animations
     * give null.
     */
    private fun hostImages(image: Int?) = object : IconProvider {
        override fun getIcon(key: SchwarzEmobIconKey): Int? = null
        override fun getImage(key: SchwarzEmobImageKey): Int? = image
        override fun getLottie(key: SchwarzEmobLottieKey): Int? = null
    }

    /**
     * The tracker chain wraps the graph's trackEventUseCase in NullSafeTrackEventUseCase. The last
     * test sends tracker = null down this chain.
     */
    private fun presenter(graph: EmobilityTestGraph) = ChargeCancelledPresenter(
        navigator = navigator,
        literals = graph.component.literalsProvider,
        assetProvider = graph.component.createSiteInfoUseCase(),
        tracker = ChargeCancelledTracker(NullSafeTrackEventUseCase(graph.component.trackEventUseCase)),
    )

    @Test
    fun cancelledChargeShowsTheHostsTextsAndBundledImageAndTracksTheView() = runBlocking {
        // Only the tracker is given here, so the graph supplies its default assets. The presenter
        // is still Empty before the first emit.
        val presenter = presenter(EmobilityTestGraph(tracker = tracker))
        assertEquals(ChargeCancelledState.Empty, presenter.state.value)

        // This one call both fills the state and sends the single view_item event checked below.
        presenter.emitStateAndTrack()

        assertEquals(
            ChargeCancelledState.Data(
                title = "emobility_loadingcharge_canceledtitle",
                description = "emobility_loadingcharge_canceleddesc",
                buttonText = "emobility_loadingcharge_positivebutton",
                image = R.drawable.img_cancelled_charge,
            ),
            presenter.state.value
        )
        assertEquals(
            listOf("view_item" to mapOf<String, Any>(
                "productName" to "emobility",
                "screenName" to "emobility_loadingcharge_view",
                "itemName" to "emobility_loadingcharge_canceled",
            )),
            events
        )
    }

    @Test
    fun hostImageIsUsedOnlyWhenItIsADrawable() = runBlocking {
        // A real drawable from the host replaces the bundled cancelled-charge image.
        val own = presenter(EmobilityTestGraph(assets = hostImages(R.drawable.img_happy_charger)))
        own.emitStateAndTrack()
        assertEquals(R.drawable.img_happy_charger, (own.state.value as ChargeCancelledState.Data).image)

        // a colour handed in as image, and an id that names nothing, fall back to the bundled image
        for (wrong in listOf(R.color.c, 0x7f7fffff)) {
            // Each rejected id gets a fresh graph and presenter, so nothing from the previous loop
            // pass carries over.
            val fallback = presenter(EmobilityTestGraph(assets = hostImages(wrong)))
            fallback.emitStateAndTrack()
            assertEquals(R.drawable.img_cancelled_charge, (fallback.state.value as ChargeCancelledState.Data).image)
        }
    }

    @Test
    fun withoutAHostTrackerTheScreenStillShows() = runBlocking {
        // With no host tracker, emitStateAndTrack must neither throw nor skip filling the state.
        val presenter = presenter(EmobilityTestGraph(tracker = null))
        presenter.emitStateAndTrack()
        assertEquals("emobility_loadingcharge_canceledtitle", (presenter.state.value as ChargeCancelledState.Data).title)
    }
}
