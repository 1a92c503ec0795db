/*
 * Tests trip reporting against the stub's reporting endpoint. Each test starts with a created
 * cart. A trip start is sent only once per trip. A payment report carries the amount and duration
 * and ends the trip, so the next trip start goes out again. A trip start that the back end rejects
 * is not treated as sent and is tried again on the next call.
 */
package com.elviren.selfscan.shared

import com.elviren.selfscan.shared.reporting.model.ReportingOrigin
import com.elviren.selfscan.shared.reporting.model.ReportingType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.handlers.SelfscanHandler

/**
 * Trip reports: a trip start goes out once per trip; a payment report carries the amount and the
 * trip's duration and ends the trip, so the next trip start is sent again.
 */
@RunWith(RobolectricTestRunner::class)
class SelfscanReportingTest {
    private lateinit var sdk: SelfscanTestSdk

    @Before
    fun setUp() {
        sdk = SelfscanTestSdk()
        // The cart must exist before reports are sent.
        runBlocking { sdk.createCartUseCase() }
    }

    @After
    fun tearDown() = sdk.close()

    @Test
    fun tripStartIsSentOncePerTripAndPaymentReportEndsIt() = runBlocking {
        sdk.sendReportUseCase(ReportingOrigin.ANDROID, ReportingType.TRIP_START, mapOf("source" to "test"))
        // The second trip start in the same trip is not sent, so only one report reaches the stub.
        sdk.sendReportUseCase(ReportingOrigin.ANDROID, ReportingType.TRIP_START, mapOf("source" to "test"))
        assertEquals(1, SelfscanHandler.reports.size)
        val start = SelfscanHandler.reports.single()
        // The trip id comes from the SDK's default trip config.
        assertEquals("TRIP-1", start.getValue("tripId").jsonPrimitive.content)
        assertEquals("ANDROID", start.getValue("origin").jsonPrimitive.content)

        sdk.sendReportUseCase(ReportingOrigin.ANDROID, ReportingType.PAYMENT_SUCCESSFUL, emptyMap())
        val payment = SelfscanHandler.reports.last().getValue("payload").jsonObject
        // The cart is empty, so the amount is 0.00.
        assertEquals("0.00", payment.getValue("paymentAmount").jsonPrimitive.content)
        // Only a non-negative duration is checked, because the real elapsed time varies.
        assertTrue(payment.getValue("durationSeconds").jsonPrimitive.content.toLong() >= 0)

        sdk.sendReportUseCase(ReportingOrigin.ANDROID, ReportingType.TRIP_START, emptyMap())
        assertEquals(listOf("TRIP_START", "PAYMENT_SUCCESSFUL", "TRIP_START"), SelfscanHandler.reports.map { it.getValue("type").jsonPrimitive.content })
    }

    @Test
    fun failedTripStartIsSentAgainLater() = runBlocking {
        try {
            // the reporting endpoint answers 404 for a while
            stubserver.StubServer.register("/api/v1/reporting/", { stubserver.StubResponse(404) })
            sdk.sendReportUseCase(ReportingOrigin.ANDROID, ReportingType.TRIP_START, emptyMap())
            assertTrue(SelfscanHandler.reports.isEmpty())
            // install restores the normal handlers. The finally block repeats it so later tests do
            // not see 404s if an assertion fails.
            SelfscanHandler.install()
            // Because the failed attempt was not marked as sent, this call sends the trip start.
            sdk.sendReportUseCase(ReportingOrigin.ANDROID, ReportingType.TRIP_START, emptyMap())
            assertEquals(1, SelfscanHandler.reports.size)
        } finally {
            SelfscanHandler.install()
        }
    }
}
