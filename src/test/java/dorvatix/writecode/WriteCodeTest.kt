/*
 * Tests the write-code presenter with a recording view, a recording navigator proxy and a tracker
 * that records message names. It also tests the write-code fragment's back handling inside a
 * running SDK activity. submit builds a fresh presenter inside coroutineScope and passes that
 * scope in, so submit only returns when every coroutine the presenter launched has finished.
 * States, navigation calls and messages can therefore be checked right after. The last test opens
 * the screen through FragmentNavigator2 and renders states on the fragment directly to check what
 * back does.
 */
package dorvatix.writecode

import android.os.Looper
import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargers.SdkHost
import dorvatix.chargers.screen
import dorvatix.events.EventForwarder
import dorvatix.ui.OnboardingFragment
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.requirements.MessageSender
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The write-code screen and its presenter against the stub back end, built as WriteCodeFragment builds it. */
@RunWith(RobolectricTestRunner::class)
class WriteCodeTest {

    private val states = mutableListOf<WriteCodeState>()
    private val messages = mutableListOf<Any>()
    /**
     * Each entry is the method name followed by its arguments; the first test destructures it as
     * name, connector, skipBackStack and animation.
     */
    private val navigation = mutableListOf<List<Any?>>()
    private val view = object : Payload2 {
        override fun render(state: WriteCodeState) { states += state }
    }
    private val navigator = Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java)
    ) { _, method, args -> navigation += listOf(method.name) + (args?.toList() ?: emptyList()); null } as Navigator
    /**
     * Records the messageName value when the event carries one, otherwise the event name. With
     * duplicate keys, toMap keeps the last value.
     */
    private val graph = EmobilityTestGraph(tracker = object : MessageSender {
        override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
            messages += eventValues.toMap()["messageName"] ?: eventName
        }
    })

    /**
     * coroutineScope waits for the presenter's child coroutines, so the action's loading, result
     * and navigation are all done when this returns.
     */
    private suspend fun submit(code: String) = coroutineScope {
        WriteCodePresenter(
            view, graph.repository, graph.component.literalsProvider, Dispatchers.IO, this, navigator,
            WriteCodeTracking(EventForwarder(graph.component.trackEventUseCase))
        ).onAction(WriteCodeAction.OnClickSubmitButton(code))
    }

    @Test
    fun writtenEvseIdOpensItsConnector() = runBlocking {
        // The spaces around the code are stripped: the connector opened carries the trimmed EVSE
        // id.
        submit(" DE*ZAL*E1 ")

        assertEquals(listOf(WriteCodeState.LoadingState, WriteCodeState.SuccessState), states)
        // single() fails unless exactly one navigation call was made. Destructuring needs at least
        // four entries: the name and three arguments.
        val (name, connector, skipBackStack, animation) = navigation.single()
        assertEquals("showConnectorDetails", name)
        assertEquals("DE*ZAL*E1", (connector as Connector).evseId)
        assertEquals(listOf(false, Navigator.AnimationMode.PUSH), listOf(skipBackStack, animation))
        assertEquals(listOf<Any>("tap_item"), messages)
    }

    @Test
    fun blankAndUnknownCodesShowTheirErrorsAndOpenNothing() = runBlocking {
        submit("   ")
        // A blank code gets its error at once, with no loading state before it.
        assertEquals(listOf<WriteCodeState>(WriteCodeState.Error("emobility_writecode_emptyerrorcode")), states)
        assertEquals(listOf<Any>("tap_item", "emptycode"), messages)

        // Cleared so the second submit's states and messages are checked alone.
        states.clear()
        messages.clear()
        submit("DE*ZAL*NOPE")
        assertEquals(
            listOf(WriteCodeState.LoadingState, WriteCodeState.Error("emobility_writecode_invaliderrorcode")),
            states
        )
        assertEquals(listOf<Any>("tap_item", "incorrectcode"), messages)
        // navigation is never cleared, so this also covers the blank submit: neither code opened
        // anything.
        assertEquals(emptyList<List<Any?>>(), navigation)
    }

    @Test
    fun backIsIgnoredWhileACodeIsSentAndLeavesTheScreenOtherwise() {
        val host = SdkHost().initialize()
        val activity = host.start()
        // Replacing from the onboarding fragment puts the write-code screen on top, as the next
        // await requires.
        FragmentNavigator2(host.await { activity.screen() as? OnboardingFragment })
            .replaceFragmentAnimated(false, Navigator.AnimationMode.NONE)
        val screen = host.await { activity.screen() as? WriteCodeFragment }

        screen.render(WriteCodeState.LoadingState)
        activity.onBackPressedDispatcher.onBackPressed()
        // Idling lets the back dispatch finish before the check; the loading state keeps the same
        // fragment shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(screen, activity.screen())

        screen.render(WriteCodeState.SuccessState)
        activity.onBackPressedDispatcher.onBackPressed()
        // With the success state, back returns to the onboarding screen.
        host.await { activity.screen() as? OnboardingFragment }
    }
}
