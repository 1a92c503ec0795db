/*
 * Builds the assistance view model over a test graph whose tracker records each event and a proxy
 * navigator that records each call as text. It then drives the model with the three events the
 * fragment sends and checks state, navigation and tracking after each one.
 */
package dorvatix.assistance

import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.marker.DefaultMarker
import dorvatix.tracking.NullSafeTrackEventUseCase
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.MessageSender
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assistance screen's view model, built from the SDK component as AssistanceFragment builds it. */
@RunWith(RobolectricTestRunner::class)
class AssistanceTest {

    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val navigation = mutableListOf<String>()
    /**
     * A dynamic proxy implementing EmobilityNavigator. Each call is recorded as its method name
     * followed by its arguments, joined by spaces (dialPhone with one argument becomes "dialPhone
     * <arg>"), and returns null.
     */
    private val navigator = Proxy.newProxyInstance(
        EmobilityNavigator::class.java.classLoader, arrayOf(EmobilityNavigator::class.java)
    ) { _, method, args -> navigation += (listOf(method.name) + (args?.toList() ?: emptyList())).joinToString(" "); null } as EmobilityNavigator

    private fun viewModel(scope: CoroutineScope): AssistanceViewModel {
        // Each tracked event is recorded as its name paired with its values as a map.
        val graph = EmobilityTestGraph(tracker = object : MessageSender {
            override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
                events += eventName to eventValues.toMap()
            }
        })
        return AssistanceViewModel(
            AnalyticsTracker(NullSafeTrackEventUseCase(graph.component.trackEventUseCase)),
            navigator,
            graph.component.literalsProvider,
            graph.component.createSiteInfoUseCase(),
            DefaultMarker(),
            scope
        )
    }

    @Test
    fun openingShowsTheStepsThenCallDialsTheHotlineAndCloseGoesBack() = runBlocking {
        // The unconfined scope runs handleAction's work in the calling thread, so its effects are
        // visible as soon as the call returns.
        val viewModel = viewModel(CoroutineScope(Dispatchers.Unconfined))
        assertEquals(AssistanceState.Empty, viewModel.state.value)

        // the fragment sends Failed as the screen opens
        viewModel.handleAction(Event.Failed.INSTANCE)
        // first suspends until the state becomes Data.
        val shown = viewModel.state.first { it is AssistanceState.Data } as AssistanceState.Data
        assertEquals("emobility_assistance_title", shown.title)
        assertEquals(
            listOf(R.drawable.img_charger_connected, R.drawable.img_payment_card, R.drawable.img_charging_thunder),
            listOf(shown.step1Image, shown.step2Image, shown.step3Image)
        )
        assertEquals("emobility_assistance_positivebutton", shown.callButtonText)
        // Showing the steps navigates nowhere.
        assertEquals(emptyList<String>(), navigation)

        viewModel.handleAction(Event.Started.INSTANCE)
        // Started dials the hotline; the number arrives as the literal key this graph's literals
        // provider returns.
        assertEquals(listOf("dialPhone emobility_chargersdetail_contactnumber"), navigation)
        // Exactly one tap event is recorded, carrying the product, screen and button keys.
        assertEquals(
            listOf("tap_item" to mapOf<String, Any>(
                "productName" to "emobility",
                "screenName" to "emobility_assistance_view",
                "itemName" to "emobility_assistance_positivebutton",
            )),
            events
        )

        viewModel.handleAction(Event.Stopped.INSTANCE)
        assertEquals("goBack", navigation.last())
        // Going back adds no further tracking event.
        assertEquals(1, events.size)
    }
}
