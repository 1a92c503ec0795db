/*
 * Turns the steps of the pay-token flow into UI: it starts activities for onboarding, enrollment,
 * address entry and PIN creation, shows dialogs, and maps each outcome to the caller's callbacks
 * or to a resumed coroutine. Each activity launch registers a one-shot launcher under a fixed key,
 * launches it at once, and converts the returned result code into a callback. The two suspending
 * methods wrap a dialog in suspendCoroutine and resume from a listener, so the caller waits until
 * the user closes that dialog. The fragment dialogs share one pattern: resolve literals, make the
 * dialog non-cancelable, wire close and button listeners, report tracking events, then show the
 * dialog.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.content.Context
import android.content.DialogInterface
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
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
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod.ExpiredPaymentMethodUIData
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonUIData
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentOneButtonDialogFragment
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentIntentBuilder
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaCanPayErrorStateState
import eu.solratec.schwarz.payments.presentation.onboarding.OnboardingActivityIntentBuilder
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodsSelectorFactory
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.SelectPaymentMethodResult
import eu.solratec.schwarz.payments.presentation.pay.preauth.StartLongProcessUIData
import eu.solratec.schwarz.payments.presentation.security.SecurityLauncher
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no state of its own beyond the three providers, so each call builds fresh dialogs and
 * launchers; literal keys are turned into display text through literalsProvider at the moment a
 * dialog is built.
 */
internal class NavigatorImpl(
    private val literalsProvider: SchwarzPayLiteralsProvider,
    private val tracker: Tracker,
    private val tenderProvider: SchwarzPayTenderProvider,
) : Navigator {

    override fun showPayTokenFlow(
        countryHasOnlyStore: Boolean,
        paymentType: PaymentType,
        customer: String,
        activity: AppCompatActivity,
        onCancelled: () -> Unit,
        onContinue: () -> Unit
    ) {
        // The key-only register overload is not tied to a lifecycle owner, so it can be called
        // after the activity has started; the launcher must exist before launch, and it removes
        // itself once the onboarding result arrives.
        val resultLauncher = activity.activityResultRegistry.registerOneShot(
            key = "ShowOnboarding",
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onOnboardingResult(onContinue, onCancelled, result)
        }

        resultLauncher.launch(
            OnboardingActivityIntentBuilder.buildIntent(activity, paymentType, customer)
        )
    }

    private fun onOnboardingResult(
        onContinue: () -> Unit,
        onCancelled: () -> Unit,
        activityResult: ActivityResult,
    ) {
        // Only RESULT_OK continues the flow; any other code is treated the same as a cancel, for
        // example RESULT_FIRST_USER (1) ends up in onCancelled.
        when (activityResult.resultCode) {
            android.app.Activity.RESULT_OK -> {
                onContinue()
            }

            android.app.Activity.RESULT_CANCELED -> {
                onCancelled()
            }

            else -> {
                onCancelled()
            }
        }
    }

    override suspend fun checkSepaAddress(
        context: Context,
    ) {
        // The coroutine resumes only when the dialog is dismissed. Because setCancelable(false)
        // blocks back presses and outside touches, tapping the single button is the user's only
        // way to dismiss it. AlertDialog closes itself on that tap, which fires
        // DismissResumeListener, so the button's own listener needs to do nothing.
        suspendCoroutine<Unit> { continuation ->
            AlertDialog.Builder(context)
                .setTitle(literalsProvider.get("lidlpay_SEPAlimitpopup_title"))
                .setMessage(literalsProvider.get("lidlpay_SEPAlimitpopup_text"))
                .setPositiveButton(
                    literalsProvider.get("lidlpay_SEPAlimitpopup_okbutton"),
                    EmptyClickListener
                )
                .setOnDismissListener(DismissResumeListener(continuation))
                .setCancelable(false)
                .show()
        }
    }

    override fun showLongProcess(
        supportFragmentManager: FragmentManager,
        data: StartLongProcessUIData,
        customer: String,
        paymentType: PaymentType,
        profileStatusForAnalytics: ProfileStatusForAnalytics,
        onCancelled: () -> Unit,
        onContinue: () -> Unit,
    ) {
        // The subtitle and button labels in data are literal keys, not display text; each one is
        // resolved here through literalsProvider.
        val dialogFragment = CustomDialogFragment.newInstance(
            literalsProvider.get(data.title),
            literalsProvider.get(data.subtitle),
            false,
            CustomDialogMode.ADD_PAYMENT_METHOD,
        )
        // With the dialog non-cancelable, the user can leave only through the close listener or
        // one of the two buttons, and each path reports its outcome to the caller.
        dialogFragment.isCancelable = false

        dialogFragment.setOnCloseListener {
            onCancelled()
        }

        dialogFragment.addNegativeButton(
            text = literalsProvider.get(data.negativeButton),
            onClickListener = {
                dialogFragment.dismiss()
                onCancelled()
            }
        )

        // The positive path records the tap before dismissing the dialog and calling onContinue,
        // so tracking is sent even if onContinue moves away from the screen.
        dialogFragment.addPositiveButton(
            text = literalsProvider.get(data.shortButton),
            onClickListener = {
                tracker.trackActivationPositiveTap(
                    customer = customer,
                    paymentType = paymentType,
                    profileStatusForAnalytics = profileStatusForAnalytics
                )
                dialogFragment.dismiss()
                onContinue()
            }
        )

        // The "shown" event is sent before show() is called, so it is recorded once for each call
        // of this method.
        tracker.trackActivationPopupShown(
            customer = customer,
            paymentType = paymentType,
        )

        dialogFragment.show(
            supportFragmentManager,
            CustomDialogFragment::class.simpleName
        )
    }

    override suspend fun showCardSelection(
        supportFragmentManager: FragmentManager,
        customer: String,
        cardModel: CardModel?,
        list: PaymentMethods?
    ): CardSelectorResult {
        // The caller stays suspended until the selector fragment invokes SelectorResultCallback;
        // if the fragment never calls it, the coroutine never resumes.
        return suspendCoroutine { continuation ->
            val dialogFragment = PaymentMethodsSelectorFactory.createFragment(
                selectedCard = cardModel,
                paymentMethods = list,
                customer = customer,
                result = SelectorResultCallback(continuation)
            )

            dialogFragment.show(supportFragmentManager, "Selector")
        }
    }

    /**
     * Converts the selector's outcome into the navigator's CardSelectorResult. The when is used as
     * an expression, so it must cover every SelectPaymentMethodResult case; a deleted profile is
     * reported to the caller as TechnicalError.
     */
    private class SelectorResultCallback(
        private val continuation: Continuation<CardSelectorResult>
    ): (SelectPaymentMethodResult) -> Unit {
        override fun invoke(selected: SelectPaymentMethodResult) {
            val result = when (selected) {
                is SelectPaymentMethodResult.Success -> {
                    CardSelectorResult.Success(selected.cardModel)
                }
                SelectPaymentMethodResult.Canceled -> {
                    CardSelectorResult.Canceled
                }
                SelectPaymentMethodResult.ProfileDeleted -> {
                    CardSelectorResult.TechnicalError
                }
                SelectPaymentMethodResult.ProfileBlocked -> {
                    CardSelectorResult.ProfileBlocked
                }
            }
            // A continuation from suspendCoroutine may be resumed only once, so a second invoke of
            // this callback would throw IllegalStateException.
            continuation.resume(result)
        }
    }

    ///region Add card
    override fun showSepaStart(
        activity: FragmentActivity,
        startMessage: String?,
        paymentType: PaymentType,
        customer: String,
        onContinue: (showLongProcess: Boolean) -> Unit,
    ) {
        // Uses its own key, "AddCard", separate from the other launches in this class, and the
        // launcher unregisters itself after the single enrollment result.
        val resultLauncher = activity.activityResultRegistry.registerOneShot(
            key = "AddCard",
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onAddCardResult(onContinue, result)
        }

        resultLauncher.launch(
            EnrollmentIntentBuilder(paymentType, customer = customer).createIntent(activity)
        )
    }

    private fun onAddCardResult(
        onContinue: (showLongProcess: Boolean) -> Unit,
        result: ActivityResult,
    ) {
        // onContinue is called for every result code. The flag is true only for RESULT_OK, so a
        // cancelled enrollment (RESULT_CANCELED, 0) still continues, with showLongProcess = false.
        val showLongProcess = result.resultCode == android.app.Activity.RESULT_OK
        onContinue(showLongProcess)
    }
    ///endregion

    override fun showVerificationResult(
        activity: AppCompatActivity,
        customer: String,
        success: () -> Unit,
        error: () -> Unit,
    ) {
        // Starts the new-address screen; whatever code it returns is mapped to exactly one of
        // success or error.
        val resultLauncher = activity.activityResultRegistry.registerOneShot(
            key = "AddressManager",
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onAddressManagerResult(success, error, result)
        }
        resultLauncher.launch(
            AddressIntentFactory.createNewAddressIntent(activity, customer)
        )
    }

    private fun onAddressManagerResult(
        onSuccess: () -> Unit,
        onError: () -> Unit,
        result: ActivityResult,
    ) {
        // Anything other than RESULT_OK, including a plain cancel, is reported through onError.
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            onSuccess()
        } else {
            onError()
        }
    }

    override fun showExpiredPaymentMethod(
        supportFragmentManager: FragmentManager,
        data: ExpiredPaymentMethodUIData,
        onCancelled: () -> Unit,
        onContinue: () -> Unit,
    ) {
        // Builds the same custom dialog as showLongProcess, but in EXPIRED_PAYMENT_METHOD mode and
        // with its own tracking events.
        val dialogFragment = CustomDialogFragment.newInstance(
            literalsProvider.get(data.title),
            literalsProvider.get(data.subtitle),
            false,
            CustomDialogMode.EXPIRED_PAYMENT_METHOD,
        )
        dialogFragment.isCancelable = false

        // Closing the dialog is tracked as the same negative tap as the negative button, so
        // analytics cannot tell the two apart.
        dialogFragment.setOnCloseListener {
            tracker.trackExpiredCardNegativeTap()
            onCancelled()
        }

        dialogFragment.addNegativeButton(
            text = literalsProvider.get(data.negativeButton),
            onClickListener = {
                tracker.trackExpiredCardNegativeTap()
                dialogFragment.dismiss()
                onCancelled()
            }
        )

        dialogFragment.addPositiveButton(
            text = literalsProvider.get(data.positiveButton),
            onClickListener = {
                tracker.trackExpiredCardPositiveTap()
                dialogFragment.dismiss()
                onContinue()
            }
        )

        tracker.trackExpiredPaymentMethodSelectCardShown()

        dialogFragment.show(
            supportFragmentManager,
            CustomDialogFragment::class.simpleName
        )
    }

    override fun openCreatePin(
        activity: AppCompatActivity,
        customer: String,
        paymentType: PaymentType,
        createPinResult: (CreatePinResult) -> Unit
    ) {
        // Registers under the "CreatePin" key and hands the mapped CreatePinResult to the caller
        // once the PIN screen finishes.
        val resultLauncher = activity.activityResultRegistry.registerOneShot(
            key = "CreatePin",
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onCreatePinResult(createPinResult, result)
        }

        resultLauncher.launch(
            SecurityLauncher.createPinIntent(activity, customer, paymentType)
        )
    }

    private fun onCreatePinResult(onResult: (CreatePinResult) -> Unit, activityResult: ActivityResult) {
        // Both RESULT_OK (-1) and a result code of 4 count as success; RESULT_CANCELED and every
        // other code count as Canceled.
        when (activityResult.resultCode) {
            android.app.Activity.RESULT_OK,
            4 -> {
                onResult(CreatePinResult.Success)
            }
            android.app.Activity.RESULT_CANCELED -> {
                onResult(CreatePinResult.Canceled)
            }
            else -> {
                onResult(CreatePinResult.Canceled)
            }
        }
    }

    override fun showSepaCanPayError(
        context: Context,
        sepaCanPayErrorStateState: SepaCanPayErrorStateState,
        onAddressContinue: (() -> Unit)?,
        onCancelled: () -> Unit
    ) {
        // These local functions match the (DialogInterface, Int) shape, so they can be passed
        // below as method references and SAM-converted to DialogInterface.OnClickListener.
        fun onAddressPositiveClick(dialog: DialogInterface, which: Int) {
            // If onAddressContinue is null, this click only closes the dialog, and neither
            // callback runs.
            onAddressContinue?.invoke()
        }

        fun onNegativeClick(dialog: DialogInterface, which: Int) {
            onCancelled()
        }

        // Only the title is resolved here, while the message and button entries stay as keys and
        // are resolved when the dialog is built. SepaNoErrors returns from the whole method, so no
        // dialog appears and neither callback runs.
        val (title, message, negativeButton) = when (sepaCanPayErrorStateState) {
            SepaCanPayErrorStateState.SepaNoErrors -> return
            is SepaCanPayErrorStateState.AddressAndEmail -> Triple(
                literalsProvider.get("lidlpay_invaliddatapopup_title"),
                "lidlpay_invaliddatapopup_text",
                "lidlpay_invaliddatapopup_positivebutton",
            )
            is SepaCanPayErrorStateState.Address -> Triple(
                literalsProvider.get("lidlpay_addaddresspopup_title"),
                "lidlpay_addaddresspopup_text",
                "lidlpay_addaddresspopup_negativebutton",
            )
            is SepaCanPayErrorStateState.NoMFA -> Triple(
                literalsProvider.get("lidlpay_2FAlidlpluscard_title"),
                "lidlpay_2FAlidlpluscard_text",
                "lidlpay_2FAlidlpluscard_positivebutton",
            )
            is SepaCanPayErrorStateState.Email -> Triple(
                literalsProvider.get("schwarzpay_invalidemailpopup_title"),
                "schwarzpay_invalidemailpopup_text",
                "schwarzpay_invalidemailpopup_positivebutton",
            )
            is SepaCanPayErrorStateState.PriskBlocked -> Triple(
                literalsProvider.get(
                    "lidlpay_paymentmethodblockedpopup_title",
                    tenderProvider().capitalize(Locale.current)
                ),
                "lidlpay_paymentmethodblockedpopup_text",
                "lidlpay_paymentmethodblockedpopup_positivebutton",
            )
            is SepaCanPayErrorStateState.PriskPendingValidation -> Triple(
                literalsProvider.get(
                    "lidlpay_paymentmethodpendingpopup_title",
                    tenderProvider().capitalize(Locale.current)
                ),
                "lidlpay_paymentmethodpendingpopup_text",
                "lidlpay_paymentmethodpendingpopup_positivebutton",
            )
        }

        // Each state's button goes in the negative slot and calls onCancelled, even when its
        // literal key names a positive button; the dialog cannot be cancelled by back press or an
        // outside touch.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(literalsProvider.get(message))
            .setNegativeButton(literalsProvider.get(negativeButton), ::onNegativeClick)
            .setCancelable(false)
            .apply {
                // Only the Address state gets a second button, which leads to onAddressContinue;
                // every other state shows just the one button.
                if (sepaCanPayErrorStateState is SepaCanPayErrorStateState.Address) {
                    setPositiveButton(
                        literalsProvider.get("lidlpay_addaddresspopup_positivebutton"),
                        ::onAddressPositiveClick
                    )
                }
            }
            .show()
    }

    /**
     * Gives the SEPA address dialog a button that does nothing except let AlertDialog close
     * itself; the real work happens in the dismiss listener.
     */
    private object EmptyClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // no-op
        }
    }

    /**
     * Resumes checkSepaAddress when its dialog is dismissed, which is what finally returns control
     * to the suspended caller.
     */
    private class DismissResumeListener(
        private val continuation: Continuation<Unit>
    ) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            continuation.resume(Unit)
        }
    }

    override fun showExpiredPaymentMethodOneButton(
        supportFragmentManager: FragmentManager,
        data: ExpiredPaymentMethodOneButtonUIData,
        onCancelled: () -> Unit,
        onContinue: () -> Unit
    ) {
        // The title and subtitle are literal keys resolved here; the third argument is passed as
        // false, the same as in the two-button dialogs.
        val dialogFragment = ExpiredPaymentOneButtonDialogFragment.newInstance(
            literalsProvider.get(data.title),
            literalsProvider.get(data.subtitle),
            false,
        )
        dialogFragment.isCancelable = false

        // The dismiss listener reports the negative-tap event and then cancels, because this
        // dialog has no separate negative button.
        dialogFragment.setDismissListener {
            tracker.trackExpiredPaymentMethodNegativeTap()
            onCancelled()
        }

        // The only button records the add-card tap, dismisses the dialog and then continues the
        // flow.
        dialogFragment.addButton(
            text = literalsProvider.get(data.button),
            onClickListener = {
                tracker.trackExpiredPaymentMethodAddCardTap()
                dialogFragment.dismiss()
                onContinue()
            }
        )

        tracker.trackExpiredPaymentMethodAddCardShown()

        // The fragment tag is CustomDialogFragment's simple name, not the name of this fragment's
        // class, so it matches the tag the other two dialogs use.
        dialogFragment.show(
            supportFragmentManager,
            CustomDialogFragment::class.simpleName
        )
    }
}

/**
 * Registers [callback] under [key] like the key-based [ActivityResultRegistry.register], and
 * unregisters the launcher as soon as its result arrives, so the registry does not keep the
 * callback and what it captures after that.
 */
internal fun <I, O> ActivityResultRegistry.registerOneShot(
    key: String,
    contract: ActivityResultContract<I, O>,
    callback: (O) -> Unit,
): ActivityResultLauncher<I> {
    // lateinit is needed because the callback refers to the launcher before register has returned.
    // The callback can only run after a launch, and by then the assignment below has already
    // happened.
    lateinit var launcher: ActivityResultLauncher<I>
    launcher = register(key, contract) { result ->
        launcher.unregister()
        callback(result)
    }
    return launcher
}
