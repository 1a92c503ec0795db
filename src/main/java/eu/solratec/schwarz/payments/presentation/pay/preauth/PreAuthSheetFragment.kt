/*
 * Runs a pre-authorisation inside a bottom sheet. The injected preauthFlow presenter drives the
 * flow and calls back into the PreauthPaymentView methods here, which render the chosen card or
 * SEPA account, open dialogs and launch security, enrollment, address and SCA challenge
 * activities. Each activity result returns through a launcher registered as a property and becomes
 * either a restart of the flow via startPreAuth or a PreauthResult. Every result delivered to
 * resultCallback passes through showPreAuthResult, which sets resultShown, plays an animation,
 * reports to preauthTracker and later dismisses the sheet. showPaymentMethod must supply a
 * PaymentType before most presenter callbacks, and setAddressIdentifier must run before a
 * ChallengeRequired result, because both values are lateinit.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

import android.app.Activity
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import eu.solratec.schwarz.payments.ConstraintIds
import eu.solratec.schwarz.payments.Dimens
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.FontAttrs
import eu.solratec.schwarz.payments.databinding.PaymentDetailsBinding
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethod
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel
import eu.solratec.schwarz.payments.internalrequirements.AmountFormatter
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.address.AddressIntentFactory
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogFragment
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogMode
import eu.solratec.schwarz.payments.presentation.customviews.buildCustomColorText
import eu.solratec.schwarz.payments.presentation.customviews.buildStyledText
import eu.solratec.schwarz.payments.presentation.customviews.setHighlightedText
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentNavigator
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.PayTokenState
import eu.solratec.schwarz.payments.presentation.pay.PayResult
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorLauncher
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodSelectorState
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthChallengeActivity
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents
import eu.solratec.schwarz.payments.presentation.tracking.toTrackingPaymentType
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.cardIconRes
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.StringSupplier
import eu.solratec.schwarz.payments.theme.ThemeManager
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class PreAuthSheetFragment : BottomSheetDialogFragment(), PreauthPaymentView {

    /**
     * Attached to the sheet's BottomSheetBehavior in showPreauthDialog; it only writes slide
     * offsets and state changes to the debug log under LOG_TAG and does not affect the flow.
     */
    class LoggingSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Log.d(LOG_TAG, "Slide = $slideOffset")
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Log.d(LOG_TAG, "State Changed = $newState")
        }
    }

    interface Component {
        fun inject(fragment: PreAuthSheetFragment)

        interface Factory {
            fun create(fragment: PreAuthSheetFragment): Component
        }
    }

    /**
     * Supplies values from the fragment's argument bundle to the dependency graph; missing strings
     * become empty, and a missing hour count becomes 0 because Bundle.getInt defaults to 0.
     */
    interface PreAuthModule {

        companion object {

            fun getCustomer(fragment: PreAuthSheetFragment): String = fragment.requireArguments().getString(ARG_CUSTOMER, "")

            fun getFragment(fragment: PreAuthSheetFragment): BottomSheetDialogFragment = fragment

            fun getPreAuthHours(fragment: PreAuthSheetFragment): Int = fragment.requireArguments().getInt(ARG_PRE_AUTH_HOURS)

            fun getReference(fragment: PreAuthSheetFragment): String = fragment.requireArguments().getString(ARG_REFERENCE, "")

            fun getVendorId(fragment: PreAuthSheetFragment): String = fragment.requireArguments().getString(ARG_VENDOR_ID, "")

            /**
             * The graph gets the fragment's own lifecycleScope, the same scope that
             * bindCloseButton and the dismiss listener cancel when the user leaves early.
             */
            fun getLifecycleScope(fragment: PreAuthSheetFragment): CoroutineScope = fragment.lifecycleScope
        }
    }

    /**
     * Set by the presenter through setAddressIdentifier and read only when a ChallengeRequired
     * result builds successResult; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var addressIdentifier: String
    /**
     * Last method passed to showPaymentMethods; its id goes into the success result, or an empty
     * string when nothing is selected.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Assigned only in the ChallengeRequired branch of onPaymentResult, before the challenge
     * starts, so that challengeLauncher has it to report on RESULT_OK.
     */
    private lateinit var successResult: PreauthResult.Success
    /**
     * Filled by showPaymentMethod; requirePaymentType, the tracking calls and the dialogs read it
     * and throw while it is still unset.
     */
    private lateinit var paymentType: PaymentType
    /**
     * Localized expired label loaded by setupExpiredText in onCreateView; showIban appends it to
     * an expired IBAN's title and the layout listener highlights it.
     */
    private lateinit var expiredText: String
    /**
     * Set by showPreAuthResult so the dismiss listener does not report a second UserCanceled when
     * the sheet closes after a result.
     */
    private var resultShown = false

    @Inject
    lateinit var literalsProvider: LocalizedStrings

    @Inject
    lateinit var requirements: AppEnvironmentInfo

    @Inject
    lateinit var tenderProvider: StringSupplier

    @Inject
    lateinit var preauthFlow: PreauthView

    @Inject
    lateinit var preauthTracker: PreauthFlowListener

    @Inject
    lateinit var internalCurrencyFormatter: AmountFormatter

    private lateinit var binding: PaymentDetailsBinding
    private val theme: ThemeManager = ThemeManager.getInstance()

    /**
     * Receives the final PreauthResult once the sheet is dismissed; newInstance sets it, otherwise
     * it stays a no-op.
     */
    var resultCallback: (PreauthResult) -> Unit = {}

    /**
     * Outcome of the SCA challenge started in onPaymentResult: RESULT_OK reports the stored
     * successResult, RESULT_CANCELED reports UserCanceled and any other code ChallengeError. Like
     * every launcher here it is registered while the fragment is constructed, since the Activity
     * Result API requires registration before the fragment is created.
     */
    private val challengeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> showResult(successResult)
            Activity.RESULT_CANCELED -> showResult(PreauthResult.UserCanceled)
            else -> showResult(PreauthResult.ChallengeError)
        }
    }

    /**
     * Handles the payment method selector's report: a successful pick goes back to the presenter,
     * which then renders it, the two profile states end the sheet, and any other state is ignored
     * so the sheet stays as it is.
     */
    private val paymentSelectorCallback: (PaymentMethodSelectorState) -> Unit = { state ->
        when (state) {
            is PaymentMethodSelectorState.Success -> {
                preauthFlow.showPaymentMethod(state.cardModel, state.paymentMethods)
            }

            PaymentMethodSelectorState.ProfileDeleted -> showResult(PreauthResult.ProfileBlocked)
            PaymentMethodSelectorState.ProfileBlocked -> showResult(PreauthResult.ScaError)
            else -> Unit
        }
    }

    /**
     * Outcome of creating security in launchAddPaymentMethod: RESULT_OK and the custom codes 3 and
     * 4 continue to enrollment, anything else ends the sheet as UserCanceled.
     */
    private val createSecurityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK, 3, 4 -> launchEnrollment()
            else -> showResult(PreauthResult.UserCanceled)
        }
    }

    /**
     * Outcome of card verification from startVerification. Codes 2 and 5 end through
     * onPaymentResult as Timeout and Declined, while any unlisted code, RESULT_CANCELED included,
     * does nothing and leaves the sheet open.
     */
    private val cardVerifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK, 3, 4 -> launchEnrollment()
            2 -> onPaymentResult(PayResult.Timeout)
            5 -> onPaymentResult(PayResult.Declined)
            else -> Unit
        }
    }

    /**
     * Outcome of IBAN verification, mapped like cardVerifyLauncher except that any unlisted code
     * ends the flow through PayResult.Cancelled, which becomes UserCanceled.
     */
    private val ibanVerifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK, 3, 4 -> launchEnrollment()
            2 -> onPaymentResult(PayResult.Timeout)
            5 -> onPaymentResult(PayResult.Declined)
            else -> onPaymentResult(PayResult.Cancelled)
        }
    }

    /**
     * Enrollment, verification and address outcomes are handled by handleEnrollmentResult,
     * handleVerifyResult and handleAddressResult further down.
     */
    private val enrollmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleEnrollmentResult(result) }

    private val verifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleVerifyResult(result) }

    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleAddressResult(result) }

    /**
     * The dialog is themed with the style resource that ThemeManager exposes as accentColorResId.
     */
    override fun getTheme() = theme.accentColorResId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate, so every @Inject field is set by the time
        // onCreateView binds texts and the presenter starts.
        context.getPaymentsComponent().preAuthComponentFactory().create(this).inject(this)
    }

    override fun showPaymentMethod(paymentType: PaymentType) {
        // Called by the presenter; nothing is redrawn here, but later rendering, tracking and
        // dialogs depend on this value being present.
        this.paymentType = paymentType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Switches the host activity to the text-size theme before super.onCreate, so it is in
        // place before the dialog and its views are built.
        activity?.setTheme(theme.textSizeRes)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; the sheet's layout comes from the binding instead.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = PaymentDetailsBinding.inflate(inflater, container, false)
        val view: View = binding.root
        // Setup order matters: showPaymentContent(false) hides the summary row and showShimmer
        // then shows it again with the shimmer running, so the sheet opens with only a placeholder
        // visible.
        setupExpiredText()
        showPaymentContent(false)
        showShimmer()
        bindPrimaryButton()
        bindCloseButton()
        // DialogFragment has already built the dialog by the time onCreateView runs, which
        // showPreauthDialog and setDismissListener rely on.
        showPreauthDialog()
        showGenericError()
        bindTexts()
        setDismissListener()
        // Whenever the sheet's window loses focus, for example while a launched activity or
        // another dialog is in front, the presenter is told to show loading; regaining focus
        // clears it.
        val observer = view.viewTreeObserver
        if (observer != null) {
            observer.addOnWindowFocusChangeListener { hasFocus ->
                preauthFlow.setLoading(!hasFocus)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter starts only once the view exists, because its callbacks write straight
        // into binding.
        startPreAuth()
    }

    override fun showEmail(amount: String) {
        // Fills labelThree with the pre-authorisation title formatted with the given amount.
        binding.labelThree.text = literalsProvider["schwarzpay_summary_preauthtitle", amount]
    }

    /**
     * Renders the presenter's current choice. No method shows a prompt to select from the existing
     * list or, without a list, to add one; a CardModel shows its title, expiry tag and a click
     * that opens the selector; a SepaIban goes to showIban. Error text visibility and the action
     * button follow isMissingOrExpired, but showPaymentLimit may change both again for a SEPA
     * account.
     */
    override fun showPaymentMethods(
        paymentMethod: PaymentMethod?,
        paymentMethods: PaymentMethods?,
        isConfigured: Boolean,
        sepaPaymentLimitModel: SepaPaymentLimitModel?
    ) {
        // Tracking runs first and needs paymentType, so showPaymentMethod must have been called
        // before this.
        trackPaymentSelection(paymentMethod, requirePaymentType())
        selectedPaymentMethod = paymentMethod
        binding.paymentMethodErrorText.isVisible = paymentMethod.isMissingOrExpired()
        binding.actionButton.isEnabled = !paymentMethod.isMissingOrExpired()
        if (paymentMethod == null) {
            showPaymentContent(true)
            // Methods exist but none is chosen, so the row opens the selector; without any list
            // the row leads to adding a method instead.
            if (paymentMethods != null) {
                binding.paymentMethodErrorText.text = literalsProvider["schwarzpay_summary_selectpaymentdescription"]
                binding.selectedCard.apply {
                    setTitle(literalsProvider["schwarzpay_summary_selectpaymentlabel"])
                    setTitleColor(theme.getAccentColor(this.context))
                    setChevronColor(theme.getAccentColor(this.context))
                    setLogo(Drawables.addPaymentLogo)
                    setDescription("")
                    setDescriptionColor(theme.getAccentColor(this.context))
                    setOnClickListener { view -> onPaymentSelectorClick(paymentMethods, view) }
                }
            } else {
                binding.paymentMethodErrorText.text = literalsProvider["schwarzpay_summary_addpaymentdescription",
                    tenderProvider().capitalize(Locale.current)]

                binding.selectedCard.apply {
                    setTitle(literalsProvider["schwarzpay_summary_addpaymentlabel"])
                    setTitleColor(theme.getAccentColor(this.context))
                    setChevronColor(theme.getAccentColor(this.context))
                    setLogo(Drawables.addPaymentLogo)
                    setDescription("")
                    setDescriptionColor(theme.getAccentColor(this.context))
                    setOnClickListener { view -> onAddPaymentClick(isConfigured, view) }
                }
            }
        }
        if (paymentMethod is CardModel) {
            // Without an alias the title is the brand name plus the last nine characters of the
            // number, e.g. a brand named X with number "123456789012345" gives "X 789012345".
            var cardDescription: CharSequence = paymentMethod.alias.ifBlank {
                "${paymentMethod.cardBrand.name} ${
                    paymentMethod.number.takeLast(9)
                }"
            }
            // An expired card gets styled text, the expired tag and an expiry message naming the
            // tender; a card about to expire gets a warning tag in the secondary colour; otherwise
            // the tag is cleared.
            if (paymentMethod.isExpired) {
                cardDescription = buildStyledText(requireContext(), cardDescription)
                binding.selectedCard.setExpiredTag(literalsProvider["schwarzpay_cardselection_expiredlabel"])
                binding.paymentMethodErrorText.text = literalsProvider["schwarzpay_summary_expireddescription",
                    tenderProvider().capitalize(Locale.current)]
            } else {
                if (paymentMethod.isAboutToExpire) {
                    binding.selectedCard.setExpiredTag(literalsProvider["schwarzpay_summary_abouttoexpirelabel"])
                    binding.selectedCard.setExpiredTagColor(theme.getSecondaryColor(requireContext()))
                } else {
                    binding.selectedCard.setExpiredTag("")
                }

            }
            // Only the chevron uses this value: accent colour for expired cards, error colour
            // otherwise, while the title below is always set with the error colour.
            val titleColor = if (paymentMethod.isExpired) theme.getAccentColor(requireContext()) else theme.getErrorColor(requireContext())
            showPaymentContent(true)
            binding.selectedCard.apply {
                setTitle(cardDescription)
                setTitleColor(theme.getErrorColor(requireContext()))
                setChevronColor(titleColor)
                setLogo(paymentMethod.cardBrand.cardIconRes())
                setDescription("")
                setDescriptionColor(theme.getAccentColor(requireContext()))
                // Tapping the card opens the selector with the card preselected; onCardSelected
                // requires paymentMethods to be non-null.
                setOnClickListener { view ->
                    onCardSelected(
                        paymentMethod,
                        paymentMethods,
                        view
                    )
                }
            }
        }
        // SEPA accounts are not CardModel, so the card branch above skips them and showIban draws
        // them instead.
        val sepaIban = paymentMethod as? SepaIban
        if (sepaIban != null) {
            showIban(sepaIban, sepaPaymentLimitModel)
        }
    }

    override fun hideProgress() {
        // Ends the sheet with VersionNotSupported after the default two-second delay.
        showResult(PreauthResult.VersionNotSupported)
    }

    override fun showEmptyState() {
        // Offers verification as the way to continue; dismissing the dialog leaves the sheet
        // unchanged.
        showPaymentStateDialog(PayTokenState.STATE_NO_CARDS_AVAILABLE) { startVerification() }
    }

    override fun showNotConfiguredDialog() {
        // Offers creating security as the way to continue; dismissing the dialog leaves the sheet
        // unchanged.
        showPaymentStateDialog(PayTokenState.STATE_NOT_CONFIGURED) { launchAddPaymentMethod() }
    }

    /**
     * Shows a blocking alert with the invalid-email texts whose only button ends the flow, since
     * PayResult.Timeout maps to ProfileBlocked in onPaymentResult. Reading paymentType for
     * tracking throws if it has not been set yet.
     */
    override fun onBackPressed() {
        val customer = requireArguments().getString(ARG_CUSTOMER, "")
        preauthTracker.onInvalidEmailPopupShown(customer, paymentType.toTrackingPaymentType())
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(literalsProvider["schwarzpay_invalidemailpopup_title"])
            .setMessage(literalsProvider["schwarzpay_invalidemailpopup_text"])
            .setNegativeButton(literalsProvider["schwarzpay_invalidemailpopup_positivebutton"]) { _, _ ->
                onPaymentResult(PayResult.Timeout)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * The negative button ends the flow as UserCanceled; the positive one opens the address
     * picker, whose RESULT_OK restarts the pre-authorisation through handleAddressResult.
     */
    override fun navigateBack() {
        val customer = requireArguments().getString(ARG_CUSTOMER, "")
        preauthTracker.onAddAddressPopupShown(customer, paymentType.toTrackingPaymentType())
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(literalsProvider["lidlpay_addaddresspopup_title"])
            .setMessage(literalsProvider["lidlpay_addaddresspopup_text"])
            .setNegativeButton(literalsProvider["lidlpay_addaddresspopup_negativebutton"]) { _, _ ->
                onPaymentResult(PayResult.Cancelled)
            }
            .setPositiveButton(literalsProvider["lidlpay_addaddresspopup_positivebutton"]) { _, _ ->
                launchAddressPicker()
            }
            .setCancelable(false)
            .show()
    }

    override fun showLoadingShimmer() {
        // showPaymentContent always hides the loading view, so it has to be switched back on
        // afterwards.
        showPaymentContent(false)
        binding.loading.isVisible = true
    }

    override fun showContent() {
        val customer = requireArguments().getString(ARG_CUSTOMER, "")
        // Launches security in Verify mode for the customer and current payment type;
        // handleVerifyResult receives the outcome.
        verifyLauncher.launch(
            SecurityIntents.createIntent(
                requireContext(),
                SecurityIntents.SecurityMode.Verify,
                customerId = customer,
                paymentType = requirePaymentType()
            )
        )
    }

    override fun showInvalidDataDialog() {
        // Blocking alert whose single button routes through PayResult.Timeout, ending the sheet as
        // ProfileBlocked.
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(literalsProvider["lidlpay_invaliddatapopup_title"])
            .setMessage(literalsProvider["lidlpay_invaliddatapopup_text"])
            .setNegativeButton(literalsProvider["lidlpay_invaliddatapopup_positivebutton"]) { _, _ ->
                onPaymentResult(PayResult.Timeout)
            }
            .setCancelable(false)
            .show()
    }

    override fun setAddressIdentifier(addressId: String) {
        addressIdentifier = addressId
    }

    /**
     * Translates the presenter's PayResult into the PreauthResult the sheet ends with; only
     * ChallengeRequired can postpone the ending, by running the SCA challenge first.
     */
    override fun onPaymentResult(result: PayResult) {
        when (result) {
            is PayResult.ChallengeRequired -> {
                // Built before launching the challenge because challengeLauncher reads it on
                // RESULT_OK; it needs addressIdentifier to be set already.
                successResult = PreauthResult.Success(
                    result.preauthId,
                    selectedPaymentMethod?.id ?: "",
                    addressIdentifier
                )
                val scaUrl = result.scaUrl

                // A null or blank SCA URL means no challenge is run, so the stored success result
                // is shown at once.
                if (!scaUrl.isNullOrBlank()) {
                    val customerId = requireArguments().getString(ARG_CUSTOMER, "")
                    challengeLauncher.launch(
                        ScaPreAuthChallengeActivity.newIntent(
                            context = requireContext(),
                            url = scaUrl,
                            successUrl = result.okUrl,
                            koUrl = result.koUrl,
                            cancelUrl = result.cancelUrl,
                            customerId = customerId
                        )
                    )
                } else {
                    showResult(successResult)
                }
            }

            PayResult.Blocked2 -> {
                showResult(PreauthResult.PriskBlockedGetProfileError)
            }
            PayResult.Cancelled -> {
                showResult(PreauthResult.UserCanceled)
            }
            PayResult.Declined -> {
                showResult(PreauthResult.ScaError)
            }
            PayResult.Dismissed -> {
                showResult(PreauthResult.GenericError)
            }
            PayResult.Failed -> {
                showResult(PreauthResult.VersionNotSupported)
            }
            is PayResult.PaymentMethodsLoaded -> {
                // The presenter's status and errors travel on with the PreauthError result.
                showResult(PreauthResult.PreauthError(result.status, result.errors))
            }
            PayResult.Pending -> {
                showResult(PreauthResult.PriskPendingValidationGetProfileError)
            }
            PayResult.Timeout -> {
                showResult(PreauthResult.ProfileBlocked)
            }
            PayResult.Verified -> {
                showResult(PreauthResult.PreauthError2)
            }
        }
    }

    /**
     * The global layout listener fires after every layout pass of the card title and reapplies the
     * expired-label highlight to whatever text the title holds; the null layout check skips passes
     * before the TextView has been laid out.
     */
    private fun setupExpiredText() {
        expiredText = literalsProvider["schwarzpay_cardselection_expiredlabel"]
        val cardTitle = binding.selectedCard.findViewById<TextView>(ConstraintIds.selectedCardTitle)
        cardTitle.viewTreeObserver.addOnGlobalLayoutListener {
            if (cardTitle.layout != null) {
                val text = cardTitle.text
                cardTitle.setHighlightedText(text, expiredText, fontRes = FontAttrs.fontMedium)
            }
        }
    }

    /**
     * Shows or hides the method container and always hides loading, failure, success and summary
     * views, so a caller wanting one of those must show it afterwards.
     */
    private fun showPaymentContent(showContent: Boolean) {
        binding.paymentMethodContainer.isVisible = showContent
        binding.loading.isVisible = false
        binding.failure.isVisible = false
        binding.failureDescription.isVisible = false
        binding.success.isVisible = false
        binding.summaryRow.root.isVisible = false
    }

    /**
     * Sets the description, hint and action button for a SEPA limit. A missing limit or currency
     * shows the unknown label with the button enabled; a limit of zero or below, e.g. 0, shows the
     * formatted limit with an empty-limit message and disables the button; a positive limit, e.g.
     * 150, shows it with an info icon and enables the button.
     */
    private fun showPaymentLimit(sepaPaymentLimitModel: SepaPaymentLimitModel) {
        if (sepaPaymentLimitModel.creditLimit == null || sepaPaymentLimitModel.currency == null) {
            val label = literalsProvider["schwarzpay_summary_paymentlimitlabel"]
            val unknown = literalsProvider["schwarzpay_summary_paymentlimitunknownlabel"]
            binding.selectedCard.setDescription("$label: $unknown")
            binding.selectedCard.setDescriptionColor(theme.getAccentColor(requireContext()))
            binding.selectedCard.setDescriptionBold = true
            binding.paymentMethodErrorText.apply {
                text = literalsProvider["schwarzpay_summary_paymentlimitunknowndescription", tenderProvider().capitalize(Locale.current)]
                isVisible = true
            }
            binding.actionButton.isEnabled = true
        } else {
            // The branch above has already ruled out null for both the limit and the currency
            // here.
            if (sepaPaymentLimitModel.creditLimit!! <= BigDecimal.ZERO) {
                val formattedLimit = internalCurrencyFormatter.format(sepaPaymentLimitModel.creditLimit!!, sepaPaymentLimitModel.currency!!)
                binding.selectedCard.apply {
                    setDescription("${literalsProvider["schwarzpay_summary_paymentlimitlabel"]}: $formattedLimit")
                    setDescriptionColor(theme.getAccentColor(requireContext()))
                    setDescriptionBold = true
                }
                binding.paymentMethodErrorText.apply {
                    text = literalsProvider["schwarzpay_summary_paymentlimitemptydescription"]
                    isVisible = true
                }
                binding.actionButton.isEnabled = false
            } else {
                val formattedLimit = internalCurrencyFormatter.format(sepaPaymentLimitModel.creditLimit!!, sepaPaymentLimitModel.currency!!)
                binding.selectedCard.apply {
                    setDescription("${literalsProvider["schwarzpay_summary_paymentlimitlabel"]}: $formattedLimit")
                    setDescriptionColor(theme.getErrorColor(requireContext()))
                }
                binding.paymentMethodErrorText.apply {
                    text = literalsProvider["schwarzpay_summary_paymentlimitdescription"]
                    isVisible = true
                    setTextColor(theme.getHintColor(requireContext()))
                    // The info icon is tinted with the hint colour and positioned by
                    // setCompoundDrawable.
                    setCompoundDrawable(
                        Drawables.paymentLimitInfoIcon,
                        Dimens.paymentLimitIconSize,
                        theme.getHintColor(requireContext())
                    )
                }
                binding.actionButton.isEnabled = true
            }
        }
    }

    /**
     * Titles the row with the alias or, when blank, the IBAN number; an expired account gets the
     * expired label appended and coloured. The limit display appears only when the presenter
     * supplied a limit model.
     */
    private fun showIban(
        sepaIban: SepaIban,
        sepaPaymentLimitModel: SepaPaymentLimitModel?
    ) {
        var cardDescription: CharSequence = sepaIban.alias
        if (cardDescription.isBlank()) {
            cardDescription = sepaIban.number
        }
        if (sepaIban.isExpired) {
            cardDescription = buildCustomColorText(
                requireContext(),
                "$cardDescription $expiredText",
                expiredText,
                theme.getAccentColor(requireContext()),
                FontAttrs.fontMedium
            )
            binding.paymentMethodErrorText.text = literalsProvider["schwarzpay_summary_expireddescription"]
        }
        showPaymentContent(true)
        binding.selectedCard.apply {
            setTitle(cardDescription)
            setTitleColor(theme.getErrorColor(requireContext()))
            setChevronColor(android.R.color.transparent)
            setLogo(Drawables.sepaLogo)
            setLogoIsSepa = true
        }
        if (sepaPaymentLimitModel != null) {
            showPaymentLimit(sepaPaymentLimitModel)
        }
    }

    /**
     * Shows the summary row with its shimmer running as a placeholder until content arrives.
     */
    private fun showShimmer() {
        binding.summaryRow.root.isVisible = true
        binding.summaryRow.shimmerLayout.showShimmer(true)
    }

    private fun showPreauthDialog() {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and the
        // dialog already exists because DialogFragment builds it before onCreateView.
        val dialog = dialog as BottomSheetDialog?
        val behavior = dialog!!.behavior
        behavior.isDraggable = true
        behavior.isHideable = true
        // SAVE_ALL makes the behaviour keep all of its properties when its state is saved and
        // restored.
        behavior.saveFlags = BottomSheetBehavior.SAVE_ALL
        behavior.addBottomSheetCallback(LoggingSheetCallback())
    }

    private fun bindCloseButton() {
        // Tapping the logo acts as a close button: coroutines in lifecycleScope, which
        // PreAuthModule also hands to the graph, are cancelled, then UserCanceled is posted with
        // no delay.
        binding.logoImage.setOnClickListener {
            lifecycleScope.cancel()
            showPreAuthResult(PreauthResult.UserCanceled, 0L)
        }
    }

    private fun bindPrimaryButton() {
        // Each tap is tracked as a retry and asks the presenter to verify again.
        binding.actionButton.setOnClickListener {
            preauthTracker.onRetry()
            preauthFlow.verify()
        }
    }

    private fun setDismissListener() {
        // The guard prevents a second result: showPreAuthResult sets resultShown before its own
        // dismiss() reaches this listener, so only a dismissal without a result, such as swiping
        // the sheet away, reports UserCanceled.
        dialog?.setOnDismissListener {
            if (resultShown) return@setOnDismissListener
            lifecycleScope.cancel()
            showPreAuthResult(PreauthResult.UserCanceled, 0L)
        }
    }

    private fun launchAddressPicker() {
        // Opens new-address entry for the customer; handleAddressResult restarts the flow on
        // RESULT_OK.
        val customer = requireArguments().getString(ARG_CUSTOMER, "")

        addressLauncher.launch(
            AddressIntentFactory.createNewAddressIntent(
                requireContext(),
                customer
            )
        )
    }

    private fun showGenericError() {
        binding.failureDescription.text = literalsProvider["schwarzpay_summary_genericerrortext"]
    }

    private fun bindTexts() {
        binding.labelTwo.text = literalsProvider["schwarzpay_summary_preauthdescription"]
        binding.actionButton.text = literalsProvider["schwarzpay_summary_positivebutton"]
    }

    /**
     * Reports the shown method's state as "empty", "expired" or "added" and its type as "card" or
     * "SEPA", together with the customer from the arguments.
     */
    private fun trackPaymentSelection(paymentMethod: PaymentMethod?, paymentType: PaymentType) {
        val selectedTokenStatus = selectedPaymentMethodState(paymentMethod)
        val analyticsName = getPaymentTypeName(paymentType)
        val customerId = requireArguments().getString(ARG_CUSTOMER, "")
        preauthTracker.onPaymentMethodShown(selectedTokenStatus, analyticsName, customerId)
    }

    /**
     * Single exit for a result. resultShown is set first so the dismiss listener stays silent,
     * then only the success or failure animation is visible, the tracker gets one call picked by
     * result type and the failure text is chosen. dismiss() and resultCallback run on the main
     * looper after delayToDismiss milliseconds, so even with 0 they run in a later message, not in
     * this call.
     */
    private fun showPreAuthResult(paymentState: PreauthResult, delayToDismiss: Long) {
        resultShown = true

        val success = (paymentState is PreauthResult.Success)
        val isError = (paymentState is PreauthResult.PriskPendingValidationGetProfileError)
        val hasNoProfile = (paymentState is PreauthResult.PriskBlockedGetProfileError)
        val isUserCanceled = (paymentState is PreauthResult.UserCanceled)

        showPaymentContent(false)
        binding.loading.isVisible = false
        binding.success.isVisible = success
        binding.failure.isVisible = !success
        binding.failureDescription.isVisible = !success

        if (success) {
            binding.success.playAnimation()
            preauthTracker.onComplete()
        } else {
            binding.failure.playAnimation()
            // Tracker events by result: UserCanceled goes to onPaymentStarted,
            // PriskPendingValidationGetProfileError to onCancel, PriskBlockedGetProfileError to
            // onBack and every other failure to onDismiss.
            if (isUserCanceled) {
                // The payment type may not have been received yet when the sheet is closed early
                val paymentType = try {
                    requirePaymentType()
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                preauthTracker.onPaymentStarted(requireArguments().getString(ARG_CUSTOMER, ""), paymentType)
            } else if (isError) {
                preauthTracker.onCancel()

            } else if (hasNoProfile) {
                preauthTracker.onBack()

            } else {
                preauthTracker.onDismiss()

            }
        }

        // Only the two Prisk profile errors get their own message; every other result, success
        // included, gets the generic text, which success keeps hidden because failureDescription
        // is invisible then.
        binding.failureDescription.text = when (paymentState) {
            is PreauthResult.PriskBlockedGetProfileError -> literalsProvider["schwarzpay_summary_paymentmethodblockedtext"]
            is PreauthResult.PriskPendingValidationGetProfileError -> literalsProvider["schwarzpay_summary_paymentmethodpendingtext"]
            else -> literalsProvider["schwarzpay_summary_genericerrortext"]
        }

        // dismiss() comes before the callback, so the sheet is already closing when the caller
        // receives the result.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
            resultCallback(paymentState)
        }, delayToDismiss)
    }

    /**
     * Default ending with a two-second pause so the animation can be seen; only the close button
     * and dismiss listener use a zero delay.
     */
    private fun showResult(paymentState: PreauthResult, delayToDismiss: Long = 2000L) {
        showPreAuthResult(paymentState, delayToDismiss)
    }

    /**
     * Status string for tracking: no selection is "empty", an expired method "expired", anything
     * else "added".
     */
    private fun selectedPaymentMethodState(selectedPaymentMethod: PaymentMethod?): String {
        return when {
            selectedPaymentMethod == null -> "empty"
            selectedPaymentMethod.isExpired -> "expired"
            else -> "added"
        }
    }

    /**
     * Returns the lateinit paymentType and throws UninitializedPropertyAccessException if
     * showPaymentMethod has not run; showPreAuthResult catches exactly that case.
     */
    private fun requirePaymentType(): PaymentType {
        return paymentType
    }

    private fun getPaymentTypeName(paymentType: PaymentType): String {
        return when (paymentType) {
            PaymentType.Card -> "card"
            PaymentType.Iban -> "SEPA"
        }
    }

    // No selection counts as unusable, just like an expired card
    private fun PaymentMethod?.isMissingOrExpired() = this == null || (this as? CardModel)?.isExpired == true

    /**
     * Starts security creation for the customer; createSecurityLauncher moves on to enrollment on
     * success.
     */
    private fun launchAddPaymentMethod() {
        val customerId = requireArguments().getString(ARG_CUSTOMER, "")
        val createIntent = SecurityIntents.createIntent(
            requireContext(),
            SecurityIntents.SecurityMode.Create,
            customerId = customerId,
            paymentType = paymentType
        )
        createSecurityLauncher.launch(createIntent)
    }

    private fun launchEnrollment() {
        val customerId = requireArguments().getString(ARG_CUSTOMER, "")
        // The customer id fills both of the navigator's id parameters; the outcome returns through
        // handleEnrollmentResult.
        val enrollmentIntent = EnrollmentNavigator(requirePaymentType(), customerId, customerId).createIntent(requireActivity())
        enrollmentLauncher.launch(enrollmentIntent)
    }

    /**
     * Tints the icon only when both a colour and the drawable exist, then sets it on the left with
     * insets from the size dimension: for 24 px they are 0 left, -34 top, 24 right and 12 bottom,
     * the negative top moving the icon upward against the text.
     */
    private fun TextView.setCompoundDrawable(id: Int, sizeRes: Int, color: Int?) {
        val drawable = ContextCompat.getDrawable(context, id)
        if (color != null && drawable != null) {
            drawable.setTint(color)
        }
        val dimensionPixelSize = resources.getDimensionPixelSize(sizeRes)
        setCompoundDrawablesWithIntrinsicBounds(
            InsetDrawable(drawable, 0, -(dimensionPixelSize + 10), dimensionPixelSize, dimensionPixelSize / 2),
            null,
            null,
            null
        )
    }

    private fun startPreAuth() {
        // Runs on first display and again after successful enrollment or address entry, so the
        // whole pre-authorisation restarts from the presenter each time; the label shows the
        // capitalised tender followed by " Pay".
        binding.labelFour.text = "${tenderProvider().capitalize(Locale.current)} Pay"
        preauthFlow.start()
    }

    private fun startVerification() {
        // The security check answers through a callback: with security configured enrollment
        // starts directly, otherwise verification runs through the launcher that matches the
        // payment type.
        preauthFlow.checkSecurityStatus { isConfigured ->
            if (isConfigured) {
                launchEnrollment()
            } else {
                val customerId = requireArguments().getString(ARG_CUSTOMER, "")
                val verifyIntent = SecurityIntents.createIntent(
                    requireContext(),
                    SecurityIntents.SecurityMode.Verify,
                    customerId = customerId,
                    paymentType = requirePaymentType()
                )
                if (requirePaymentType() == PaymentType.Card) {
                    cardVerifyLauncher.launch(verifyIntent)
                } else {
                    ibanVerifyLauncher.launch(verifyIntent)
                }
            }
        }
    }

    private fun handleVerifyResult(result: ActivityResult) {
        // RESULT_OK and the custom codes 3 and 4 hand control back to the presenter's
        // onBackPressed; codes 2 and 5 end as Timeout and Declined, anything else as Cancelled.
        when (result.resultCode) {
            Activity.RESULT_OK, 3, 4 -> preauthFlow.onBackPressed()
            2 -> onPaymentResult(PayResult.Timeout)
            5 -> onPaymentResult(PayResult.Declined)
            else -> onPaymentResult(PayResult.Cancelled)
        }
    }

    private fun handleEnrollmentResult(result: ActivityResult) {
        // Successful enrollment restarts the pre-authorisation; codes 2 and 3 end with
        // ProfileBlocked and the pending-validation error, anything else counts as a user cancel.
        when (result.resultCode) {
            Activity.RESULT_OK -> startPreAuth()
            2 -> showResult(PreauthResult.ProfileBlocked)
            3 -> showResult(PreauthResult.PriskPendingValidationGetProfileError)
            else -> showResult(PreauthResult.UserCanceled)
        }
    }

    private fun handleAddressResult(result: ActivityResult) {
        // A new address restarts the pre-authorisation from the beginning; any other outcome ends
        // the sheet as UserCanceled.
        when (result.resultCode) {
            Activity.RESULT_OK -> startPreAuth()
            else -> showResult(PreauthResult.UserCanceled)
        }
    }

    private fun onAddPaymentClick(
        isConfigured: Boolean,
        view: View
    ) {
        // Tracked as "empty" since no method exists; with security configured verification runs,
        // otherwise security is created first.
        trackPaymentMethod(null)
        if (isConfigured) {
            startVerification()
        } else {
            launchAddPaymentMethod()
        }
    }

    private fun trackPaymentMethod(selectedPaymentMethod: PaymentMethod?) {
        val selectedTokenStatus = selectedPaymentMethodState(selectedPaymentMethod)
        val analyticsName = getPaymentTypeName(paymentType)
        val customerId = requireArguments().getString(ARG_CUSTOMER, "")
        preauthTracker.onPaymentSelected(selectedTokenStatus, analyticsName, customerId)
    }

    /**
     * Reached only from the card row, so the cast targets the card drawn there; paymentMethods
     * must be non-null or the !! throws.
     */
    private fun onCardSelected(
        paymentMethod: PaymentMethod,
        paymentMethods: PaymentMethods?,
        view: View
    ) {
        trackPaymentMethod(paymentMethod)
        openPaymentSelector(paymentMethod as CardModel, paymentMethods!!)
    }

    private fun onPaymentSelectorClick(paymentMethods: PaymentMethods, view: View) {
        // Tracked as "empty", then the selector opens with nothing preselected.
        trackPaymentMethod(null)
        openPaymentSelector(null, paymentMethods)
    }

    /**
     * The selector is shown on the activity's fragment manager, not this sheet's, and reports back
     * through paymentSelectorCallback.
     */
    private fun openPaymentSelector(selectedCard: CardModel?, paymentMethods: PaymentMethods) {
        val customerId = requireArguments().getString(ARG_CUSTOMER, "")
        PaymentMethodSelectorLauncher.newInstance(selectedCard, paymentMethods, customerId, paymentSelectorCallback)
            .show(requireActivity().supportFragmentManager, "Selector")
    }

    private fun dismissLongProcessPopup(longProcessPopup: CustomDialogFragment) {
        longProcessPopup.dismiss()
    }

    /**
     * Non-cancelable dialog offering to add a payment method, with labels chosen by payment type.
     * Close and negative just dismiss it and leave the sheet as it is; positive dismisses it, runs
     * onContinue and then tracks the given state, while onDetailsShown is tracked as soon as the
     * dialog is shown.
     */
    private fun showPaymentStateDialog(profileStatusForAnalytics: PayTokenState, onContinue: () -> Unit) {
        val labels = when (requirePaymentType()) {
            PaymentType.Card -> PaymentMethodDialogLabels.Card
            PaymentType.Iban -> PaymentMethodDialogLabels.Iban
        }

        val dialog = CustomDialogFragment.newInstance(
            literalsProvider[labels.title],
            literalsProvider[labels.description],
            false,
            CustomDialogMode.ADD_PAYMENT_METHOD
        )

        val customerId = requireArguments().getString(ARG_CUSTOMER, "")

        dialog.isCancelable = false
        dialog.setOnCloseListener {
            dismissLongProcessPopup(dialog)
        }
        dialog.addNegativeButton(literalsProvider[labels.negativeButton]) {
            dismissLongProcessPopup(dialog)
        }
        dialog.addPositiveButton(literalsProvider[labels.positiveButton]) {
            dialog.dismiss()
            onContinue()
            preauthTracker.onPaymentResult(customerId, requirePaymentType(), profileStatusForAnalytics)
        }
        preauthTracker.onDetailsShown(customerId, requirePaymentType())
        dialog.show(parentFragmentManager, CustomDialogFragment::class.simpleName)
    }

    companion object {

        const val LOG_TAG = "PaymentsSDK"

        /**
         * Argument keys written by newInstance and read by PreAuthModule and the fragment itself.
         */
        const val ARG_CUSTOMER = "CUSTOMER_ARG"
        const val ARG_VENDOR_ID = "VENDOR_ID_ARG"
        const val ARG_PRE_AUTH_HOURS = "PRE_AUTH_HOURS_ARG"
        const val ARG_REFERENCE = "REFERENCE_ARG"

        /**
         * Builds the sheet with its arguments; the callback is stored in a field rather than in
         * the bundle, so a fragment the framework recreates from its arguments starts with the
         * no-op default.
         */
        fun newInstance(
            customer: String,
            preAuthHours: Int,
            reference: String,
            vendorId: String,
            result: (PreauthResult) -> Unit,
        ): PreAuthSheetFragment {
            return PreAuthSheetFragment().apply {
                arguments = bundleOf(
                    ARG_CUSTOMER to customer,
                    ARG_PRE_AUTH_HOURS to preAuthHours,
                    ARG_REFERENCE to reference,
                    ARG_VENDOR_ID to vendorId,
                )
                resultCallback = result
            }
        }
    }
}
