/*
 * Implements the PayTokenNavigator steps of the payment flow: each method either shows a dialog or
 * fragment, or starts another activity for a result, and then hands the outcome back to the
 * caller. The activity-based steps register a result callback on the given activity's registry
 * under a fixed key and launch the intent in the same chain. Because of that order, the callback
 * already exists when the result comes back. The dialog steps look up their texts in the localized
 * string provider and report shown, continue and dismiss events to the tracker. Two methods
 * suspend instead of taking callbacks; each resumes once its dialog is dismissed or its selector
 * reports a state.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.app.Activity
import android.content.Context

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.address.AddressIntentFactory
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogFragment
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogMode
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod.ExpiredPaymentMethodData
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonData
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonDialog
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentIntentBuilder
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaVerificationMethod
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingNavigator
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorLauncher
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorState
import eu.solratec.schwarz.payments.presentation.pay.preauth.LabelKeys
import eu.solratec.schwarz.payments.presentation.security.SecurityLauncher
import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider
import eu.solratec.schwarz.payments.requirements.StringSupplier

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no per-flow state beyond its three collaborators, so the same instance can serve each
 * step; every outcome leaves through the callbacks or return values passed to a method.
 */
class PaymentFlowController(
    schwarzPayLiteralsProvider: LocalizedStringProvider,
    tracker: NotificationTracker,
    schwarzPayTenderProvider: StringSupplier,
) : PayTokenNavigator {


    private val literalsProvider = schwarzPayLiteralsProvider
    private val tracker = tracker
    private val tenderProvider = schwarzPayTenderProvider


    override fun showPreAuthDialog(
        isPreAuth: Boolean,
        paymentType: PaymentType,
        customer: String,
        activity: AppCompatActivity,
        onCancelled: () -> Unit,
        onContinue: () -> Unit
    ) {
        // The string key identifies this registration in the activity's result registry, and the
        // onboarding intent is launched right after registering.
        activity.activityResultRegistry.registerOneShot(
            "ShowOnboarding",
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK continues the flow; RESULT_CANCELED and any other code, such as a
            // custom one, are both treated as a cancellation.
            when (it.resultCode) {
                Activity.RESULT_OK -> onContinue()
                Activity.RESULT_CANCELED -> onCancelled()
                else -> {
                    onCancelled()
                }
            }
        }.launch(
            OnboardingNavigator.createIntent(
                activity,
                paymentType,
                customer
            )
        )
    }


    override suspend fun loadPaymentMethods(
        context: Context,
    ) = suspendCoroutine<Unit> {
        // The dialog cannot be cancelled, so the positive button is its only way out. Tapping it
        // closes the dialog through the no-op listener, which fires the dismiss listener and
        // resumes the coroutine with Unit.
        AlertDialog.Builder(context)
            .setTitle(literalsProvider.get("lidlpay_SEPAlimitpopup_title"))
            .setMessage(literalsProvider.get("lidlpay_SEPAlimitpopup_text"))
            .setPositiveButton(
                literalsProvider.get("lidlpay_SEPAlimitpopup_okbutton"),
                NoOpClickListener
            )
            .setOnDismissListener { _ ->
                it.resume(Unit)
            }
            .setCancelable(false)
            .show()
    }

    override fun showPreAuthStandard(
        supportFragmentManager: FragmentManager,
        data: LabelKeys,
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: PayTokenState,
        onCancelled: () -> Unit,
        onContinue: () -> Unit
    ) {
        // The texts in data are keys, and each one is resolved through the literals provider
        // before it is shown.
        val dialog = CustomDialogFragment.newInstance(
            literalsProvider.get(data.title),
            literalsProvider.get(data.message),
            false,
            CustomDialogMode.ADD_PAYMENT_METHOD
        )
        dialog.setCancelable(false)
        // The close path calls onCancelled without dismissing here and without tracking, unlike
        // the negative button below.
        dialog.setOnCloseListener {
            onCancelled()
        }
        dialog.addNegativeButton(
            literalsProvider.get(data.negativeButton)
        ) {
            dialog.dismiss()
            onCancelled()
        }
        dialog.addPositiveButton(
            literalsProvider.get(data.positiveButton)
        ) {
            // The continue event is tracked before the dialog is dismissed and before control
            // moves on to onContinue.
            tracker.trackPreAuthContinue(
                customer,
                paymentType,
                profileStatusForAnalytics
            )
            dialog.dismiss()
            onContinue()
        }
        // The shown event is recorded before the fragment is added, so it is logged even if the
        // user never interacts with the dialog.
        tracker.trackPreAuthShown(customer, paymentType)
        dialog.show(
            supportFragmentManager,
            CustomDialogFragment::class.simpleName
        )
    }

    override suspend fun showPaymentMethodSelection(
        fragmentManager: FragmentManager,
        customer: String,
        cardModel: CardModel,
        paymentMethods: PaymentMethods,
    ): PayTokenResult {
        // Suspends until the selector reports a state, then returns the mapped PayTokenResult to
        // the caller.
        val result = suspendCoroutine<PayTokenResult> { continuation ->
            PaymentMethodSelectorLauncher.create(
                cardModel,
                paymentMethods,
                customer
            ) {
                // Maps each selector state to a result: a selection becomes Success with the
                // chosen card, a deleted profile becomes TechnicalError, and the other two states
                // keep their meaning.
                continuation.resume(
                    when (it) {
                        is PaymentMethodSelectorState.Selected -> PayTokenResult.Success(it.cardModel)
                        PaymentMethodSelectorState.Canceled -> PayTokenResult.Canceled
                        PaymentMethodSelectorState.ProfileDeleted -> PayTokenResult.TechnicalError
                        PaymentMethodSelectorState.ProfileBlocked -> PayTokenResult.ProfileBlocked
                    }
                )
            }.show(
                fragmentManager,
                "Selector"
            )
        }
        return result
    }

    override fun openWebView(
        activity: FragmentActivity,
        url: String,
        paymentType: PaymentType,
        customer: String,
        onContinue: (completed: Boolean) -> Unit
    ) {
        // Serves as the registry key for this launch, not a numeric request code.
        val ACTIVITY_REQUEST_CODE = "AddCard"
        activity.activityResultRegistry.registerOneShot(
            ACTIVITY_REQUEST_CODE,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Reports true only for RESULT_OK; a cancelled enrollment or any other result code
            // gives false.
            onContinue(it.resultCode == Activity.RESULT_OK)
        }.launch(
            EnrollmentIntentBuilder(

                paymentType = paymentType,
                customer = customer,

                ).createIntent(activity)
        )
    }


    override fun showConfirmDialog(
        activity: AppCompatActivity,
        customer: String,
        success: () -> Unit,
        error: () -> Unit
    ) {
        val ACTIVITY_REQUEST_CODE = "AddressManager"
        // Launches the new-address screen for the customer; only RESULT_OK calls success, and
        // every other result code calls error.
        activity.activityResultRegistry.registerOneShot(
            ACTIVITY_REQUEST_CODE,
            ActivityResultContracts.StartActivityForResult()
        ) {
            when (it.resultCode) {
                Activity.RESULT_OK -> success()
                else -> {
                    error()
                }
            }
        }.launch(
            AddressIntentFactory.createNewAddressIntent(
                activity,
                customer
            )
        )

    }

    override fun showExpiredPaymentMethod(
        supportFragmentManager: FragmentManager,
        data: ExpiredPaymentMethodData,
        onCancelled: () -> Unit,
        onContinue: () -> Unit
    ) {
        val dialog = CustomDialogFragment.newInstance(
            literalsProvider.get(data.title),
            literalsProvider.get(data.message),
            false,
            CustomDialogMode.EXPIRED_PAYMENT_METHOD
        )
        // As in the pre-auth dialog, the close listener and the negative button both lead to
        // onCancelled, but here both also track the dismissal.
        dialog.setCancelable(false)
        dialog.setOnCloseListener {
            tracker.trackExpiredDismissed()
            onCancelled()
        }
        dialog.addNegativeButton(
            literalsProvider.get(data.negativeButton)
        ) {
            tracker.trackExpiredDismissed()
            dialog.dismiss()
            onCancelled()
        }
        dialog.addPositiveButton(
            literalsProvider.get(data.positiveButton)
        ) {
            tracker.trackExpiredContinue()
            dialog.dismiss()
            onContinue()
        }
        tracker.trackExpiredShown()
        dialog.show(
            supportFragmentManager,
            CustomDialogFragment::class.simpleName
        )
    }

    override fun showProfileError(
        activity: AppCompatActivity,
        customer: String,
        paymentType: PaymentType,
        createPinResult: (CreatePinResult) -> Unit
    ) {
        val ACTIVITY_REQUEST_CODE = "CreatePin"
        // Starts the PIN creation screen and turns its result code into a CreatePinResult for the
        // caller.
        activity.activityResultRegistry.registerOneShot(
            ACTIVITY_REQUEST_CODE,
            ActivityResultContracts.StartActivityForResult()
        ) {
            when (it.resultCode) {
                Activity.RESULT_OK -> createPinResult(CreatePinResult.Success)
                // the PIN flow may also finish with result code 4, which counts as success
                4 -> createPinResult(CreatePinResult.Success)
                // Any code other than RESULT_OK and 4 also becomes Canceled, so the caller only
                // ever sees these two outcomes.
                Activity.RESULT_CANCELED -> createPinResult(CreatePinResult.Canceled)
                else -> createPinResult(CreatePinResult.Canceled)
            }
        }.launch(
            SecurityLauncher.createCreateIntent(
                activity,
                customer,
                paymentType
            )
        )
    }


    override fun showSepaVerification(
        context: Context,
        sepaCanPayErrorStateState: SepaVerificationMethod,
        onAddAddress: (() -> Unit)?,
        onCancelled: () -> Unit
    ) {

        // Declared without values so that each branch of the when below must assign all three.
        // Kotlin's definite-assignment check then catches a branch that forgets one.
        val title: String
        val messageKey: String
        val buttonKey: String

        when (sepaCanPayErrorStateState) {
            // No errors means no dialog at all, and neither callback is called.
            SepaVerificationMethod.SepaNoErrors -> return
            is SepaVerificationMethod.NoAddress -> {
                title = literalsProvider.get("lidlpay_addaddresspopup_title")
                messageKey = "lidlpay_addaddresspopup_text"
                buttonKey = "lidlpay_addaddresspopup_negativebutton"

            }

            is SepaVerificationMethod.AddressAndEmail -> {
                title = literalsProvider.get("lidlpay_invaliddatapopup_title")
                messageKey = "lidlpay_invaliddatapopup_text"
                buttonKey = "lidlpay_invaliddatapopup_positivebutton"
            }

            is SepaVerificationMethod.Email -> {
                title = literalsProvider.get("schwarzpay_invalidemailpopup_title")
                messageKey = "schwarzpay_invalidemailpopup_text"
                buttonKey = "schwarzpay_invalidemailpopup_positivebutton"

            }

            is SepaVerificationMethod.NoMfa -> {
                title = literalsProvider.get("lidlpay_2FAlidlpluscard_title")
                messageKey = "lidlpay_2FAlidlpluscard_text"
                buttonKey = "lidlpay_2FAlidlpluscard_positivebutton"
            }

            is SepaVerificationMethod.PriskBlocked -> {
                // The tender string is passed as an argument to the title, with its first letter
                // upper-cased for the current locale; for example, "card" becomes "Card".
                title = literalsProvider.get(
                    "lidlpay_paymentmethodblockedpopup_title",
                    tenderProvider().capitalize(Locale.current)
                )
                messageKey = "lidlpay_paymentmethodblockedpopup_text"
                buttonKey = "lidlpay_paymentmethodblockedpopup_positivebutton"
            }

            is SepaVerificationMethod.PriskPendingValidation -> {
                title = literalsProvider.get(
                    "lidlpay_paymentmethodpendingpopup_title",
                    tenderProvider().capitalize(Locale.current)
                )
                messageKey = "lidlpay_paymentmethodpendingpopup_text"
                buttonKey = "lidlpay_paymentmethodpendingpopup_positivebutton"
            }
        }

        // The title is already resolved at this point, while the message and button are still keys
        // and are looked up here. The dialog cannot be cancelled, so the user must tap a button.
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(literalsProvider.get(messageKey))
            .setNegativeButton(
                literalsProvider.get(buttonKey)
            ) { _, _ ->
                onCancelled()
            }
            .setCancelable(false)

        // Only the no-address case gets a second button. If onAddAddress is null, that button just
        // closes the dialog without calling anything.
        if (sepaCanPayErrorStateState is SepaVerificationMethod.NoAddress) {
            val addressButtonKey = "lidlpay_addaddresspopup_positivebutton"
            builder.setPositiveButton(
                literalsProvider.get(addressButtonKey),
            ) { _, _ ->
                onAddAddress?.invoke()
            }
        }

        builder.show()
    }

    override fun showExpiredPaymentMethodOneButton(
        supportFragmentManager: FragmentManager,
        data: ExpiredPaymentMethodOneButtonData,
        onCancelled: () -> Unit,
        onContinue: () -> Unit
    ) {
        // Unlike the other expired-method dialog, this one has a single labelled button plus a
        // separate positive action.
        val dialog = ExpiredPaymentMethodOneButtonDialog.newInstance(
            literalsProvider.get(data.title),
            literalsProvider.get(data.message),
            false
        )

        dialog.setCancelable(false)
        // The positive action counts as a dismissal, so it tracks the dismissal and calls
        // onCancelled rather than onContinue.
        dialog.setPositiveAction {
            tracker.trackOneButtonDismissed()
            onCancelled()
        }
        dialog.addButton(
            literalsProvider.get(data.button)
        ) {
            tracker.trackOneButtonContinue()
            dialog.dismiss()
            onContinue()
        }
        // The shown event is tracked before the fragment is added, matching the order used by the
        // other tracked dialogs.
        tracker.trackOneButtonShown()
        dialog.show(
            supportFragmentManager,
            CustomDialogFragment::class.simpleName
        )
    }

}
