/*
 * Checks the two pay-token state loaders against the stub back end, wiring the real use cases and
 * data sources around one PaymentsBackEnd per test. The profile loader runs first, and for an
 * unknown customer it creates the profile. A PIN and then a card enrollment change what both
 * loaders report, so each test's calls must keep this order. The states are compared with
 * assertEquals, so a mismatch in any field, such as isNewProfile, fails the check.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.PaymentsBackEnd
import eu.solratec.schwarz.payments.data.PaymentMethodsRepositoryImpl
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.CreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.FeaturesCacheUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.GetProfileUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.InvalidateCachedPaymentMethodsUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.ValidatePinUseCaseImpl
import eu.solratec.schwarz.payments.domain.usecase.security.CreatePinUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The states the pay-token flow starts from: the profile it loads (and creates) and the payment
 * method it would pay with, against the stub back end.
 */
@RunWith(RobolectricTestRunner::class)
class PayTokenStateTest {

    /**
     * Built anew in setUp for each test; both loaders read through this same instance.
     */
    private lateinit var backEnd: PaymentsBackEnd
    private lateinit var profileState: GetProfilePayTokenUseCaseImpl
    private lateinit var methodsState: GetPaymentMethodsPayTokenUseCaseImpl

    @Before
    fun setUp() {
        backEnd = PaymentsBackEnd(ApplicationProvider.getApplicationContext())
        profileState = GetProfilePayTokenUseCaseImpl(
            GetProfileAndCreateProfileUseCaseImpl(
                GetProfileUseCaseImpl(backEnd.profileDataSource),
                CreateProfileUseCaseImpl(backEnd.profileDataSource),
                FeaturesCacheUseCaseImpl()
            )
        )
        // Both the invalidating repository and the direct getter read the same payment-method data
        // source, so a load after enrolling reports the new card, as the first test checks.
        methodsState = GetPaymentMethodsPayTokenUseCaseImpl(
            InvalidateCachedPaymentMethodsUseCaseImpl(PaymentMethodsRepositoryImpl(backEnd.paymentMethodDataSource)),
            GetPaymentMethodsUseCaseImpl(backEnd.paymentMethodDataSource)
        )
    }

    @Test
    fun aNewCustomerGetsAProfileAndThenPaysWithTheCardAdded() = runBlocking {
        // The first load for an unknown customer creates the profile, hence isNewProfile = true
        // and no card yet.
        assertEquals(
            PaymentProfileState.NoPaymentMethodCard(PaymentType.Card, isNewProfile = true, countryHasOnlyStore = false),
            profileState.loadProfileState("customer-1")
        )
        // A PIN exists but no card is enrolled, so the expected methods state is EmptyCards.
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()
        assertEquals(PaymentMethodsState.EmptyCards, methodsState.loadPaymentMethodsState(PaymentType.Card))

        // Enrollment returns a status code; 200 means the card was stored and is aliased Mine.
        assertEquals(200, backEnd.enrollCard("4111111111111111", "Mine"))

        // The second load for the same customer finds the existing profile with a card and reports
        // SuccessCard.
        assertEquals(PaymentProfileState.SuccessCard(PaymentType.Card), profileState.loadProfileState("customer-1"))
        val state = methodsState.loadPaymentMethodsState(PaymentType.Card)
        assertTrue(state is PaymentMethodsState.SuccessCard)
        assertEquals("Mine", (state as PaymentMethodsState.SuccessCard).card.alias)
    }

    @Test
    fun aBlockedProfileStopsTheFlowBeforeItsMethods() = runBlocking {
        profileState.loadProfileState("customer-1")
        CreatePinUseCaseImpl(backEnd.profileDataSource).createPin("1234").getOrThrow()
        assertEquals(200, backEnd.enrollCard("4111111111111111", "Mine"))
        // Five wrong PINs in a row; the results of these calls are ignored, and only the profile
        // state that follows is checked.
        repeat(5) { ValidatePinUseCaseImpl(backEnd.profileDataSource)("0000") }

        // The profile state alone reports the block, so the methods loader is not asked at all.
        assertEquals(PaymentProfileState.ProfileBlockedError, profileState.loadProfileState("customer-1"))
    }

    @Test
    fun withoutAProfileTheMethodsAreATechnicalError() = runBlocking {
        // No profile yet: the back end answers 404 for the methods, which is not a connection error.
        assertEquals(PaymentMethodsState.TechnicalError, methodsState.loadPaymentMethodsState(PaymentType.Card))
    }
}
