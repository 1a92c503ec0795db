/*
 * Calls the repository of a fresh EmobilityTestGraph against the stub back end and checks how its
 * answers map to domain values. The checks cover charge points and their details, the
 * start-stop-history path, coupons, consent, request headers and country configuration.
 * graph.backend exposes the stub's state, such as sessions and accepted consents, and
 * StubServer.received holds the raw requests. Failures come back as failed Results: ChargeLogError
 * when the back end refuses, FetchFailure when nothing answers.
 */
package dorvatix.chargelog

import dorvatix.animation.PreAuthData
import dorvatix.chargepoints.ChargePointStatusUseCaseImpl
import dorvatix.chargepoints.ChargePointsUpdateUseCaseImpl
import dorvatix.chargepoints.StartChargingUseCase
import dorvatix.error.ChargePointFilter
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePointAvailability
import dorvatix.model.PaymentStatus
import dorvatix.model.Provider
import dorvatix.model.RemoteStart
import dorvatix.model.StartChargingInfo
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class EmobilityRepositoryTest {

    private val graph = EmobilityTestGraph()
    private val repository = graph.repository

    /**
     * By default this starts connector c-1 on cp-1 with pre-authorisation pre-1. Tests change one
     * argument to make the start fail for that one reason.
     */
    private fun startInfo(connectorId: String = "c-1", preAuthId: String? = "pre-1") = StartChargingInfo(
        connectorId = connectorId,
        cardTagId = "tag-user-1",
        chargePointId = "cp-1",
        rateShortDescription = "0.49 EUR/kWh",
        rateDescription = "AC 22 kW",
        promotionId = null,
        preAuthData = PreAuthData(preAuthId, "m0123", "terms"),
    )

    @Test
    fun chargerMapListsChargePointsWithTheirConnectors() = runBlocking {
        // getVehicles returns the charge points in the back end's order, each with its provider,
        // global status and connectors.
        val points = repository.getVehicles().getOrThrow()

        assertEquals(listOf("cp-1", "cp-2"), points.map { it.chargePointId })
        val centre = points.first()
        assertEquals(Provider.Zalrelio, centre.provider)
        assertEquals(ChargePointAvailability.Available, centre.globalStatus)
        assertEquals(listOf(ConnectorType.TYPE_2, ConnectorType.CCS), centre.connectors.map { it.chargingModeType })
        assertEquals(listOf(ConnectorStatus.AVAILABLE, ConnectorStatus.OCCUPIED), centre.connectors.map { it.status })
        assertEquals(Provider.Lidl, points[1].provider)
    }

    @Test
    fun chargerDetailMapsConnectorsAndHoursAndFailsForAnUnknownPoint() = runBlocking {
        // cancelReservation returns a point's details here. An unknown id fails with
        // ChargeLogError.
        val details = repository.cancelReservation("cp-2").getOrThrow()
        assertEquals("Store North", details.description)
        assertEquals(ConnectorType.CHAdeMO, details.connectors.single().connectorType)
        assertEquals(ChargePointFilter.DC, details.connectors.single().chargePointType)
        assertEquals(6, details.regularHours!!.size)

        assertTrue(repository.cancelReservation("nope").exceptionOrNull() is ChargeLogError)
    }

    @Test
    fun startChargingWithPreAuthorisationThenStopEndsInTheHistory() = runBlocking {
        // updateChargePoint for c-1 returns the contract, whose tag is the user's card tag used by
        // startInfo.
        val contract = ChargePointsUpdateUseCaseImpl(repository).updateChargePoint("c-1", "").getOrThrow()
        assertEquals("tag-user-1", contract.tagId)

        // The cast to RemoteStart throws if the start returns any other kind of result.
        val started = StartChargingUseCase(repository).startCharging(startInfo()).getOrThrow() as RemoteStart
        // startCharging with this id reads the connector, which is occupied while the charge runs.
        assertEquals(ConnectorStatus.OCCUPIED, repository.startCharging("DE*ZAL*E1").getOrThrow().status)

        // observeChargePoints with this transaction id emits the running charge log first.
        val running = repository.observeChargePoints(0, 10, started.transactionId).first().getOrThrow()
        assertEquals(ChargeLog.ChargeStatus.Started, running.status)
        // getCurrentUser lists the ids of the running transactions.
        assertEquals(listOf(started.transactionId), repository.getCurrentUser().getOrThrow())

        // getRoamingTariffs is the call that stops the charge here: afterwards the log reads
        // Stopped and the connector is available again.
        repository.getRoamingTariffs(started.transactionId).getOrThrow()
        assertEquals(ChargeLog.ChargeStatus.Stopped, repository.getChargePointDetails(started.transactionId).getOrThrow().status)
        assertEquals(ConnectorStatus.AVAILABLE, repository.startCharging("DE*ZAL*E1").getOrThrow().status)

        // single() fails if the history holds anything other than exactly this one charge.
        val history = repository.getProfile().getOrThrow().single()
        assertEquals(started.transactionId, history.id)
        assertEquals(PaymentStatus.Paid, history.paymentStatus)
        assertFalse(history.isPendingCharge)
        // deleteAccount returns the finished charge's summary, and getChargePointStatus returns
        // its receipt link.
        val summary = repository.deleteAccount(started.transactionId).getOrThrow()
        assertEquals(ConnectorType.TYPE_2, summary.connectorType)
        assertEquals("Store Centre", summary.storeName)
        assertEquals(
            "invoices/${started.transactionId}.pdf",
            ChargePointStatusUseCaseImpl(repository).getChargePointStatus(started.transactionId).getOrThrow().downloadLink
        )
    }

    @Test
    fun chargingDoesNotStartWithoutAnUnusedPreAuthorisationOrOnABusyConnector() = runBlocking {
        // Three refusals: no pre-authorisation, an unknown one, and the busy connector c-2. None
        // of them creates a back-end session.
        assertTrue(StartChargingUseCase(repository).startCharging(startInfo(preAuthId = null)).isFailure)
        assertTrue(StartChargingUseCase(repository).startCharging(startInfo(preAuthId = "pre-unknown")).isFailure)
        assertTrue(StartChargingUseCase(repository).startCharging(startInfo(connectorId = "c-2")).isFailure)
        assertTrue(graph.backend.sessions.isEmpty())

        // The pre-authorisation pays for one charge only: a second start on it is refused.
        val first = StartChargingUseCase(repository).startCharging(startInfo()).getOrThrow() as RemoteStart
        // The first charge is stopped first, so the refusal on the next line is caused by the used
        // pre-authorisation and not by a busy connector.
        repository.getRoamingTariffs(first.transactionId).getOrThrow()
        assertTrue(StartChargingUseCase(repository).startCharging(startInfo()).isFailure)
        assertEquals(1, graph.backend.sessions.size)
    }

    @Test
    fun stoppingTwiceIsTakenAsStoppedButAnUnknownChargeFails() = runBlocking {
        val started = StartChargingUseCase(repository).startCharging(startInfo()).getOrThrow() as RemoteStart
        // The first stop must succeed for the second stop's success to test the repeated-stop
        // case.
        assertTrue(repository.getRoamingTariffs(started.transactionId).isSuccess)
        // The back end answers 604 ("already stopped") for the second stop.
        assertTrue(repository.getRoamingTariffs(started.transactionId).isSuccess)
        assertTrue(repository.getRoamingTariffs("tx-unknown").exceptionOrNull() is ChargeLogError)
    }

    @Test
    fun aCouponIsActivatedForTheNextChargeAndDeactivatedAgain() = runBlocking {
        // getReservations("AC") lists the coupons, getInvoice activates one and stopCharging
        // deactivates it.
        assertTrue(repository.getReservations("AC").getOrThrow().none { it.isActive })

        repository.getInvoice("promo-1").getOrThrow()
        assertEquals(listOf("promo-1"), repository.getReservations("AC").getOrThrow().filter { it.isActive }.map { it.id })

        repository.stopCharging("promo-1").getOrThrow()
        assertTrue(repository.getReservations("AC").getOrThrow().none { it.isActive })
        assertTrue(repository.getInvoice("promo-unknown").isFailure)
    }

    @Test
    fun consentSendsSurnameAndNameInTheirFields() = runBlocking {
        // logout returns the user configuration here, which starts out not accepted.
        assertFalse(repository.logout().getOrThrow().areAcceptancesAccepted)

        repository.createPersonalData("ana@example.org", SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")).getOrThrow()

        val contact = graph.backend.accepted.getValue("user-1")
        assertEquals("Lopez", contact.get("surname").asString)
        assertEquals("Ana", contact.get("name").asString)
        assertTrue(repository.logout().getOrThrow().areAcceptancesAccepted)
    }

    @Test
    fun requestsCarryTheHostTokenAndFailWithoutIt() = runBlocking {
        repository.logout().getOrThrow()
        // The last request carries the host's bearer token and the tenant header.
        assertEquals("Bearer token-1", StubServer.received.last().header("Authorization"))
        assertEquals("zalrelio", StubServer.received.last().header("Tenant"))

        // With no token, the call fails with ChargeLogError. The request still reaches the stub,
        // but without an Authorization header.
        graph.token.token = null
        assertTrue(repository.logout().exceptionOrNull() is ChargeLogError)
        assertNull(StubServer.received.last().header("Authorization"))
    }

    @Test
    fun countryConfigurationGivesThePreAuthorisationAndAnUnservedCountryFails() = runBlocking {
        val config = repository.getSettings().getOrThrow()
        // The pre-authorisation amount and hours come from the served country's configuration.
        assertEquals(50f, config.preAuthAmount)
        assertEquals(12, config.preAuthHours)

        // Changing the session's country to one the back end does not serve makes getSettings
        // fail.
        graph.session.country = "XX"
        assertTrue(repository.getSettings().isFailure)
    }

    @Test
    fun anUnreachableBackEndIsANetworkFailure() = runBlocking {
        // A graph pointed at an address where nothing answers fails with FetchFailure rather than
        // ChargeLogError.
        val offline = EmobilityTestGraph(baseUrl = "http://127.0.0.1:9/").repository
        assertTrue(offline.getVehicles().exceptionOrNull() is FetchFailure)
    }
}
