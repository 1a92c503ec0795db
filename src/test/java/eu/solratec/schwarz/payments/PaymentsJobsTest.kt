package eu.solratec.schwarz.payments

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodsNotFound
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.CardBrand
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GeneratePaymentQrUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.lidlpluscard.UpdateLidlPayActivationUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ChangePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.ShowForgotPinLinkUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payments SDK's jobs through its use cases, data sources and network module, against the
 * stub back end.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {

    private lateinit var backEnd: PaymentsBackEnd
    private lateinit var features: FeaturesCacheUseCaseImpl

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        features = FeaturesCacheUseCaseImpl()
    }

    private fun getProfileAndCreate() = GetProfileAndCreateProfileUseCaseImpl(
        GetProfileUseCaseImpl(backEnd.profileDataSource),
        CreateProfileUseCaseImpl(backEnd.profileDataSource),
        features
    )

    private suspend fun profileWithPin(pin: String) {
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin(pin).getOrThrow()
    }

    private suspend fun addCard(brand: String = "VISA", number: String = "4111111111111111", alias: String = "Mine"): CardModel {
        assertEquals(200, backEnd.enrollCard(number, alias, brand))
        return GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow()
            .cards.filterIsInstance<CardModel>().last()
    }

    @Test
    fun profileIsCreatedOnFirstLoadAndGetsItsPin() = runBlocking {
        val created = getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        assertEquals(ProfileStatus.NOT_CONFIGURED, created.profileStatus)
        assertTrue(ShowForgotPinLinkUseCaseImpl(features).showForgotPinLink())

        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("4829").getOrThrow()
        val status = ValidatePinUseCaseImpl(backEnd.profileDataSource)("4829").getOrThrow()

        assertEquals(PinValidationStatus.VALID, status.status)
        assertTrue(backEnd.pinToken().orEmpty().isNotEmpty())
        assertEquals(ProfileStatus.CONFIGURED, GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").getOrThrow().profileStatus)
    }

    @Test
    fun pinRulesAndProfileBlocked() = runBlocking {
        assertEquals(
            PinValidationStatus.PROFILE_NOT_FOUND,
            ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow().status
        )
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        assertTrue(CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("12a4").isFailure)
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()

        val validate = ValidatePinUseCaseImpl(backEnd.profileDataSource)
        val first = validate("0000").getOrThrow()
        assertEquals(PinValidationStatus.INVALID_PIN, first.status)
        assertEquals(1, first.failedAttempts)
        repeat(4) { validate("0000") }

        assertEquals(PinValidationStatus.PROFILE_BLOCKED, validate("1234").getOrThrow().status)
        assertEquals(ProfileStatus.BLOCKED, GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").getOrThrow().profileStatus)
    }

    @Test
    fun changePinNeedsTheTokenOfAValidPin() = runBlocking {
        profileWithPin("1234")
        val change = ChangePinUseCaseImpl(backEnd.profileDataSource, backEnd.pinToken)
        assertTrue(change.changePin("5678").isFailure)

        ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow()
        change.changePin("5678").getOrThrow()

        assertEquals(PinValidationStatus.VALID, ValidatePinUseCaseImpl(backEnd.profileDataSource)("5678").getOrThrow().status)
    }

    @Test
    fun addCardShowsItInThePaymentMethodList() = runBlocking {
        val noProfile = GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods()
        assertTrue(noProfile.exceptionOrNull() is PaymentMethodsNotFound)
        profileWithPin("1234")

        val card = addCard(brand = "MC", number = "5555 4444 3333 1111", alias = "Shopping")

        assertEquals(CardBrand.MC, card.cardBrand)
        assertEquals("**** 1111", card.number)
        assertEquals("Shopping", card.alias)
        assertTrue(card.isDefault)
        assertEquals(400, backEnd.enrollCard("12", "bad"))
        assertEquals(400, backEnd.enrollCard("4111111111111111", "bad", expiry = "13/30"))
        assertEquals(1, GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource).getPaymentMethods().getOrThrow().cards.size)
    }

    @Test
    fun payTokenNeedsAValidPinAndAMethodOfTheWallet() = runBlocking {
        profileWithPin("1234")
        val card = addCard()
        val qr = GeneratePaymentQrUseCaseImpl(
            backEnd.qrDataSource, backEnd.session, backEnd.pinToken, backEnd.profiler, backEnd.session
        )
        assertTrue(qr.generatePaymentQr("loyalty-1", "customer-1", card.id).isFailure)

        ValidatePinUseCaseImpl(backEnd.profileDataSource)("1234").getOrThrow()
        backEnd.profiler.startProfiling(ApplicationProvider.getApplicationContext())
        val token = qr.generatePaymentQr("loyalty-1", "customer-1", card.id).getOrThrow()
        assertTrue(token.paymentQR.startsWith("PAY-"))

        val unknown = qr.generatePaymentQr("loyalty-1", "customer-1", "no-such-card").exceptionOrNull()
        assertEquals(422, (unknown as ServiceError).statusCode)
        val sent = stubserver.StubServer.received.last { it.path.endsWith("/qr") }
        val session = sent.header("X-Session-Id").orEmpty()
        val deadline = System.currentTimeMillis() + 10_000
        while (backEnd.devicecheck.profiles[session] == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue("the pay token names a device session the profiling server holds", backEnd.devicecheck.profiles[session] != null)
        assertEquals("device-1", sent.header("DeviceId"))
    }

    @Test
    fun payActivationIsStoredOnTheProfile() = runBlocking {
        getProfileAndCreate().getProfileAndCreateProfile("customer-1").getOrThrow()
        assertTrue(UpdateLidlPayActivationUseCaseImpl(backEnd.profileDataSource)(true, "customer-1").getOrThrow())
        assertTrue(GetProfileUseCaseImpl(backEnd.profileDataSource)("customer-1").getOrThrow().hasStorePayActive)
        assertFalse(UpdateLidlPayActivationUseCaseImpl(backEnd.profileDataSource)(false, "customer-1").getOrThrow())
    }
}
