/*
 * Runs ConfirmDeletePresenter.deleteData against the stub back end, with a view that records each
 * callback as a string in a blocking queue. The presenter works on an IO scope, so the test thread
 * takes the callbacks from the queue one by one with a timeout. A first test deletes an existing
 * profile and checks that the profile lookup then fails. A second test checks which error callback
 * each failure path uses.
 */
package eu.solratec.schwarz.payments.presentation

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteLidlPayProfileUseCaseImpl
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeleteContract
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ConfirmDeletePresenter
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.DeleteMode
import eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Deleting the customer's pay data from the settings (ConfirmDeletePresenter) against the stub
 * back end: the profile goes, and what can't be deleted is reported as a server error.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmDeletePresenterTest {

    private lateinit var backEnd: PaymentsBackEnd
    /**
     * IO moves presenter work off the test thread, which is why callbacks are handed over through
     * a thread-safe queue.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val events = LinkedBlockingQueue<String>()

    private val view = object : ConfirmDeleteContract.View {
        override fun showConfigurationPendingDialog() { events += "configurationPending" }
        override fun onServerError() { events += "serverError" }
        override fun showCardDetailPendingDialog() { events += "cardPending" }
        override fun onDeleteSucceeded() { events += "deleted" }
        override fun showError(errorType: ErrorType) { events += "error:$errorType" }
    }

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = scope.cancel()

    private fun presenter() = ConfirmDeletePresenter(
        view, scope, DeleteCardUseCaseImpl(backEnd.paymentMethodDataSource),
        DeleteLidlPayProfileUseCaseImpl(backEnd.profileDataSource)
    )

    /**
     * Waits up to 60 s and removes the oldest event. On timeout it returns null, which makes the
     * following assertEquals fail.
     */
    private fun next() = events.poll(60, TimeUnit.SECONDS)

    @Test
    fun deletingThePayProfileRemovesIt() = runBlocking {
        CreateProfileUseCaseImpl(backEnd.profileDataSource).createProfile().getOrThrow()
        backEnd.enrollCard("4111111111111111", "Mine")

        // The second argument is passed as null because deleting the profile targets no card.
        presenter().deleteData(DeleteMode.DeletePaymentProfile, null)

        assertEquals("deleted", next())
        // The profile lookup for the same customer now yields a failure result.
        assertTrue(GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").isFailure)
    }

    @Test
    fun whatCannotBeDeletedIsAServerError() {
        // Without a profile, the profile deletion fails and reaches showError with SERVER_ERROR,
        // not onServerError.
        presenter().deleteData(DeleteMode.DeletePaymentProfile, null)
        assertEquals("error:SERVER_ERROR", next())
        // A null mode is reported through the other callback, onServerError. next() consumed the
        // earlier event, so this one is read on its own.
        presenter().deleteData(null, null)
        assertEquals("serverError", next())
    }
}
