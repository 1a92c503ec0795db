/*
 * Declares the screens and dialogs a payment-token flow can open. Most report back through
 * callbacks, while checkSepaAddress and showCardSelection suspend until they finish. Callers
 * supply the hosting activity, context or FragmentManager, plus the customer and payment type
 * where the screen needs them.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod.ExpiredPaymentMethodUIData
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonUIData
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaCanPayErrorStateState
import eu.solratec.schwarz.payments.presentation.pay.preauth.StartLongProcessUIData

internal interface Navigator {
    /**
     * Results arrive only through onCancelled or onContinue, not as a return value, so the caller
     * must continue the flow inside those callbacks.
     */
    fun showPayTokenFlow(
        countryHasOnlyStore: Boolean,
        paymentType: PaymentType,
        customer: String,
        activity: AppCompatActivity,
        onCancelled: () -> Unit,
        onContinue: () -> Unit,
    )

    /**
     * Exactly one outcome is expected through success or error; nothing is returned.
     */
    fun showVerificationResult(
        activity: AppCompatActivity,
        customer: String,
        success: () -> Unit,
        error: () -> Unit,
    )

    fun showExpiredPaymentMethod(
        supportFragmentManager: FragmentManager,
        data: ExpiredPaymentMethodUIData,
        onCancelled: () -> Unit,
        onContinue: () -> Unit,
    )

    /**
     * Suspends until the address check dialog is closed.
     */
    suspend fun checkSepaAddress(
        context: Context,
    )

    /**
     * onAddressContinue is nullable, so callers may omit the address continuation, while
     * onCancelled must always be supplied.
     */
    fun showSepaCanPayError(
        context: Context,
        sepaCanPayErrorStateState: SepaCanPayErrorStateState,
        onAddressContinue: (() -> Unit)?,
        onCancelled: () -> Unit,
    )

    /**
     * Suspends until a CardSelectorResult is available; both the preselected cardModel and the
     * list may be null.
     */
    suspend fun showCardSelection(
        supportFragmentManager: FragmentManager,
        customer: String,
        cardModel: CardModel?,
        list: PaymentMethods?,
    ): CardSelectorResult

    /**
     * The analytics status is passed separately from paymentType, and the outcome comes only
     * through the two callbacks.
     */
    fun showLongProcess(
        supportFragmentManager: FragmentManager,
        data: StartLongProcessUIData,
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: ProfileStatusForAnalytics,
        onCancelled: () -> Unit,
        onContinue: () -> Unit,
    )

    /**
     * onContinue receives a Boolean, and startMessage may be null.
     */
    fun showSepaStart(
        activity: FragmentActivity,
        startMessage: String?,
        paymentType: PaymentType,
        customer: String,
        onContinue: (Boolean) -> Unit,
    )

    /**
     * Delivers a CreatePinResult, either Success or Canceled, through the callback instead of
     * returning it.
     */
    fun openCreatePin(
        activity: AppCompatActivity,
        customer: String,
        paymentType: PaymentType,
        createPinResult: (CreatePinResult) -> Unit,
    )

    /**
     * Same callback shape as showExpiredPaymentMethod, but takes the one-button UI data.
     */
    fun showExpiredPaymentMethodOneButton(
        supportFragmentManager: FragmentManager,
        data: ExpiredPaymentMethodOneButtonUIData,
        onCancelled: () -> Unit,
        onContinue: () -> Unit,
    )
}
