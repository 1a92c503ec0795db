/*
 * Checks the payment method selector presenter against the stub back end, with a view that records
 * what the presenter shows. The presenter runs on an IO scope, so its `showPaymentMethods` calls
 * arrive on background threads and are handed to the test through a blocking queue. `results` is
 * filled from `onPaymentMethodResult`. Each test builds its presenter from a fresh repository over
 * the back end's data source, after `setUp` has created a profile and enrolled two cards.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.data.PaymentMethodsRepositoryImpl
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.pay.GetCachedPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCaseImpl
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorContract
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorPresenter
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorTrackerImpl
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.SelectPaymentMethodResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Choosing the card to pay with in the selector (PaymentMethodSelectorPresenter), against the stub
 * back end: the cards of the wallet are listed, the chosen one comes back with the list, and the
 * list is read from the cache unless a card was added.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodSelectorPresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * IO dispatcher: presenter work and view callbacks run off the test thread, so every list the
     * view receives must be awaited, not read at once.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Thread-safe handoff of each shown list; `poll` returning null means a timeout, which is why
     * `showPaymentMethods` never puts a null here.
     */
    private val shown = LinkedBlockingQueue<List<CardModel>>()
    private val results = mutableListOf<SelectPaymentMethodResult>()

    private val view = object : PaymentMethodSelectorContract.View {
        override fun showPaymentMethods(cardList: List<CardModel>?, paymentMethodSelected: CardModel?) {
            // A null list is queued as an empty one, so a call that shows nothing still counts as
            // one shown list.
            shown += cardList.orEmpty()
        }
        // Read by the test right after `selectCard`, with no waiting; the first test only passes
        // if the result is reported before `selectCard` returns.
        override fun onPaymentMethodResult(result: SelectPaymentMethodResult) { results += result }
        override fun showError(errorMessage: String?, errorAction: String?) = Unit
        override fun showLoading() = Unit
    }

    @Before
    fun setUp() = runBlocking {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        // A profile must exist before cards can be enrolled; `getOrThrow` stops the test early if
        // creating it fails.
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        backEnd.enrollCard("4111111111111111", "First")
        backEnd.enrollCard("5555444433331111", "Second", brand = "MC")
        // Makes the `runBlocking` body return `Unit`, so the `@Before` method has the void
        // signature JUnit needs.
        Unit
    }

    @After
    fun tearDown() = scope.cancel()

    private fun presenter(): PaymentMethodSelectorPresenter {
        val repository = PaymentMethodsRepositoryImpl(backEnd.paymentMethodDataSource)
        return PaymentMethodSelectorPresenter(
            view, GetCachedPaymentMethodsUseCaseImpl(repository), InvalidateCachedPaymentMethodsUseCaseImpl(repository),
            scope, object : SchwarzPayLiteralsProvider {
                // Returns the key itself, so any literal the presenter reads needs no host texts.
                override fun get(key: String, vararg objects: Any) = key
            },
            PaymentMethodSelectorTrackerImpl(InternalSchwarzPayTrackEventUseCaseImpl(null, backEnd.session))
        )
    }

    /**
     * Waits up to 60 seconds for the next shown list and maps it to aliases, so order and content
     * are compared; on timeout `!!` throws and fails the test.
     */
    private fun nextList() = shown.poll(60, TimeUnit.SECONDS)!!.map { it.alias }

    @Test
    fun theChosenCardComesBackWithTheCardsOfTheWallet() {
        val presenter = presenter()
        // The flag makes the presenter fetch from the back end; the list comes in enrolment order,
        // First then Second.
        presenter.reloadPaymentMethods(hasNewCardBeenAdded = true)
        assertEquals(listOf("First", "Second"), nextList())

        // The card passed to `selectCard` is read through a separate cached use case over a new
        // repository on the same data source, not taken from what the view was shown.
        val methods = runBlocking { GetCachedPaymentMethodsUseCaseImpl(PaymentMethodsRepositoryImpl(backEnd.paymentMethodDataSource))() }.first!!
        val second = methods.cards.filterIsInstance<CardModel>().single { it.alias == "Second" }
        presenter.selectCard("customer-1", second)

        val chosen = results.single() as SelectPaymentMethodResult.Success
        assertEquals("Second", chosen.cardModel.alias)
        // A `Success` carries the whole wallet list as well as the chosen card; both enrolled
        // cards are in it.
        assertEquals(2, chosen.paymentMethods.cards.size)
    }

    @Test
    fun aCardAddedMeanwhileShowsOnlyWhenTheReloadSaysSo() {
        val presenter = presenter()
        presenter.reloadPaymentMethods(hasNewCardBeenAdded = true)
        assertEquals(2, nextList().size)
        backEnd.enrollCard("4000000000000002", "Third")

        // Without the flag the presenter serves the list it already has, so Third, enrolled after
        // the first load, is still missing.
        presenter.reloadPaymentMethods()
        assertEquals(listOf("First", "Second"), nextList())
        presenter.reloadPaymentMethods(hasNewCardBeenAdded = true)
        // Only a reload flagged as after a new card fetches again and shows all three cards.
        assertEquals(listOf("First", "Second", "Third"), nextList())
    }
}
