/*
 * Checks that the stamp card view model shows one finished charge out of ten and sends its back
 * button to the navigator. The test first starts a remote charge through the repository and
 * fetches the roaming tariffs for that transaction. It then waits for login and asks
 * PresenterProvider for the view model. The shown helper runs the main looper until the view
 * model's state becomes StampcardData.
 */
package dorvatix.stampcard

import android.os.Looper
import dagger.internal.InstanceFactory
import dorvatix.animation.PreAuthData
import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargepoints.StartChargingUseCase
import dorvatix.model.RemoteStart
import dorvatix.model.StartChargingInfo
import eu.solratec.schwarz.emobility.Navigator
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stamp card screen's view model as the SDK builds it (PresenterProvider over the component's
 * literals and stamp card use case), showing the user's stamps from the stub back end.
 */
@RunWith(RobolectricTestRunner::class)
class StampcardTest {

    /**
     * One graph per test instance; its repository and component share the stub back end the charge
     * is started on.
     */
    private val graph = EmobilityTestGraph()
    /**
     * Names of every Navigator method called, in call order, so the last assertion can check that
     * back was the only navigation.
     */
    private val calls = mutableListOf<String>()
    /**
     * A dynamic proxy records each call's method name and returns null, so no real navigation
     * happens.
     */
    private val navigator = Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java)
    ) { _, method, _ -> calls += method.name; null } as Navigator

    /**
     * Polls for up to 60 s and returns the first state that is StampcardData; any other state
     * keeps the loop going.
     */
    private fun shown(viewModel: StampcardViewModel): StampcardData {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs the work posted to it, so state changes the view model
            // posts there can land before the check.
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.state.value as? StampcardData)?.let { return it }
            // The short sleep lets background threads move on between looper passes.
            Thread.sleep(25)
        }
        // On timeout the last state is put in the message, to show what the screen was stuck on.
        error("the stamp card was not shown: ${viewModel.state.value}")
    }

    @Test
    fun theStampCardShowsTheFinishedChargesAndItsBackButtonLeaves() {
        val repository = graph.repository
        runBlocking {
            // The start must come back as RemoteStart; the cast fails the test on any other
            // result, and getOrThrow fails it on an error.
            val started = StartChargingUseCase(repository).startCharging(
                StartChargingInfo("c-1", "tag-user-1", "cp-1", "0.49 EUR/kWh", "AC 22 kW", null, PreAuthData("pre-1", "m0123", "terms"))
            ).getOrThrow() as RemoteStart
            // The tariffs call for the new transaction is the last back-end step before the card
            // is read; the card then counts one completed stamp.
            repository.getRoamingTariffs(started.transactionId).getOrThrow()
        }
        val component = graph.component
        // The SDK's start screen checks the login first; the user's configuration follows it.
        runBlocking { component.repositoryProvider.get().awaitLogin() }
        // InstanceFactory wraps the recording proxy as a provider; the cast fails if the provider
        // builds another kind of view model.
        val viewModel = PresenterProvider(component.literalsFactory, component.navigationComponentFactory, InstanceFactory.create(navigator))
            .get() as StampcardViewModel

        val card = shown(viewModel)
        assertEquals(1, card.completed)
        assertEquals(10, card.total)
        assertEquals("emobility_stampcard_title", card.title)

        card.onClickBackButton()
        // An exact list: any navigation during construction or loading would also fail this check.
        assertEquals(listOf("goBack"), calls)
    }
}
