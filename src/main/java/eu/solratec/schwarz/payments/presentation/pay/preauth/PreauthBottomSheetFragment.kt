/*
 * Shows a pre-authorisation summary in a bottom sheet and serves as the view for PreAuthContract:
 * onViewCreated starts the injected presenter, which then drives the sheet through the overridden
 * view methods. Security, enrollment, address, payment-method selector and SCA screens open
 * through activity-result launchers, whose result codes restart, continue or end the flow. Each
 * ending goes through the private finishWithResult, which plays a success or failure animation,
 * tracks it, and after a delay dismisses the sheet and passes a PreauthResult to resultCallback.
 * The lateinit fields paymentType, addressIdentifier and successResult are filled by presenter
 * callbacks and must be set before code that reads them runs.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkPreauthBottomSheetBinding
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethodModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel
import eu.solratec.schwarz.payments.internalrequirements.InternalCurrencyFormatter
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.address.AddressIntentFactory
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogFragment
import eu.solratec.schwarz.payments.presentation.customviews.CustomDialogMode
import eu.solratec.schwarz.payments.presentation.customviews.SelectedCard
import eu.solratec.schwarz.payments.presentation.customviews.buildCustomColorText
import eu.solratec.schwarz.payments.presentation.customviews.buildStyledText
import eu.solratec.schwarz.payments.presentation.customviews.setHighlightedText
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentIntentBuilder
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.ProfileStatusForAnalytics
import eu.solratec.schwarz.payments.presentation.pay.PreauthFlowResult
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodsSelectorFactory
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.SelectPaymentMethodResult
import eu.solratec.schwarz.payments.presentation.sca.preauth.ScaPreAuthChallengeActivity
import eu.solratec.schwarz.payments.presentation.security.SecurityIntent
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.wallet.sepadetail.brandDrawableRes
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import eu.solratec.schwarz.payments.theme.ThemeManager
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.UninitializedPropertyAccessException

/**
 * Arguments are read with requireArguments(), which throws when no bundle is set, so instances are
 * expected to come from create(), which fills CUSTOMER_ARG and the other keys.
 */
@SuppressLint("SetTextI18n")
@Suppress("ktlint:standard:backing-property-naming")
internal class PreauthBottomSheetFragment :
    BottomSheetDialogFragment(),
    PreAuthContract.View {
    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var preauthFlow: PreAuthContract.Presenter

    @Inject
    lateinit var preauthTracker: PreAuthTracker

    @Inject
    lateinit var sessionDataProvider: SchwarzPaySessionDataProvider

    @Inject
    lateinit var internalCurrencyFormatter: InternalCurrencyFormatter

    @Inject
    lateinit var tenderProvider: SchwarzPayTenderProvider

    /**
     * Assigned in onCreateView; every helper that touches views assumes that has already happened.
     */
    private lateinit var binding: PaymentsSdkPreauthBottomSheetBinding

    /**
     * Set only by showAddressAdded and read when a Success flow result builds successResult, so
     * the presenter must report an address before it reports success.
     */
    private lateinit var addressIdentifier: String

    private var selectedPaymentMethod: PaymentMethodModel? = null

    /**
     * Set by showPaymentType; tracking, popups and launchers read it, so the presenter must report
     * the type before any of them run.
     */
    private lateinit var paymentType: PaymentType

    /**
     * Built when the presenter reports success and kept across the SCA challenge, so
     * scaChallengeLauncher can hand it out on RESULT_OK.
     */
    private lateinit var successResult: PreauthResult.Success

    /**
     * Filled in onCreateView by loadExpiredLabel, before the presenter starts, so showSepaDetails
     * and the title highlighter can use it.
     */
    private lateinit var expiredText: String

    /**
     * Receives the final result from notifyResultAndDismiss after dismiss(); the default lambda
     * does nothing until create() stores onResult here.
     */
    var resultCallback: (PreauthResult) -> Unit = {}

    /**
     * Shared ThemeManager instance that supplies the theme, the button style and every colour used
     * below.
     */
    private val themeManager: ThemeManager = ThemeManager.getInstance()

    /**
     * Builds the fragment's subcomponent with this instance bound and injects the fields; doing it
     * in onAttach means they are ready before onCreate and onCreateView use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        context.getPaymentsComponent()
            .preauthBottomSheetComponentFactory()
            .create(this)
            .inject(this)
    }

    /**
     * The button style is applied to the host activity's theme before super.onCreate, so views
     * inflated afterwards pick it up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.setTheme(themeManager.getButtonStyle())
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the sheet and puts it in its loading state: content hidden, shimmer shown, failure
     * text preset. loadExpiredLabel and the binders need binding, and
     * configureBottomSheetBehaviour and bindDismissListener need the dialog, which DialogFragment
     * creates before onCreateView. The presenter is started later, in onViewCreated, once the view
     * is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PaymentsSdkPreauthBottomSheetBinding.inflate(inflater, container, false)

        val root = binding.root

        loadExpiredLabel()

        setContentVisibility(show = false)
        // setContentVisibility also hides the shimmer, so the shimmer has to be shown after that
        // call.
        showLoadingShimmer()

        bindConfirmClick()
        bindCloseClick()

        configureBottomSheetBehaviour()

        // Presets the failure text; finishWithResult later overwrites it with the message that
        // matches the result.
        showGenericError()

        bindLiterals()

        bindDismissListener()
        // Registers onWindowFocusChanged on the root's view tree so window focus changes reach the
        // presenter while the sheet is shown.
        root.viewTreeObserver?.addOnWindowFocusChangeListener(::onWindowFocusChanged)

        return root
    }

    private fun showGenericError() {
        binding.failureDescription.text = literalsProvider.get("schwarzpay_summary_genericerrortext")
    }

    private fun showLoadingShimmer() {
        binding.shimmer.root.visibility = View.VISIBLE
        binding.shimmer.shimmerContent.showShimmer(true)
    }

    private fun bindLiterals() {
        binding.preauthDescription.text = literalsProvider.get("schwarzpay_summary_preauthdescription")
        binding.confirmButton.text = literalsProvider.get("schwarzpay_summary_positivebutton")
    }

    /**
     * DialogFragment uses this style when it builds the dialog, so the sheet takes ThemeManager's
     * theme.
     */
    override fun getTheme(): Int = themeManager.getThemeStyle()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root by the system-bar insets so content stays clear of the status and
        // navigation bars; applyWindowInsets returns the insets unconsumed so children still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
        // Started only here, after the view exists, because presenter callbacks write straight
        // into binding.
        startPreauthFlow()
    }

    private fun applyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    /**
     * The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. Draggable and
     * hideable let the user swipe the sheet away, which dismisses the dialog and so reaches the
     * dismiss listener as UserCanceled; SAVE_ALL keeps all behaviour state when state is saved.
     */
    private fun configureBottomSheetBehaviour() {
        (dialog as BottomSheetDialog).behavior.apply {
            isDraggable = true
            isHideable = true
            saveFlags = BottomSheetBehavior.SAVE_ALL
            addBottomSheetCallback(BottomSheetLogCallback())
        }
    }

    /**
     * Renders the selected method, or a prompt when there is none, into selectedCard. A null
     * selection with a method list offers the selector; with no list it starts adding a method,
     * through verification when isConfigured is true and through security creation otherwise. A
     * CardModel is drawn here, a SepaIban is handed to showSepaDetails, and other types only get
     * the error text and confirm state set at the top.
     */
    override fun showPaymentMethods(
        selectedPaymentMethod: PaymentMethodModel?,
        paymentMethods: PaymentMethods?,
        isConfigured: Boolean,
        sepaPaymentLimitModel: SepaPaymentLimitModel?,
    ) {
        // Reads the lateinit paymentType, so showPaymentType must have been called before this.
        trackPaymentMethodDisplayed(selectedPaymentMethod, paymentType)

        this.selectedPaymentMethod = selectedPaymentMethod

        // Only null or an expired CardModel counts as expired here, so a SepaIban leaves the error
        // text hidden and confirm enabled unless showPaymentLimit changes them.
        binding.paymentMethodErrorText.visibility =
            if (selectedPaymentMethod.isPaymentMethodExpired()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.confirmButton.isEnabled = !selectedPaymentMethod.isPaymentMethodExpired()

        if (selectedPaymentMethod == null) {
            setContentVisibility(show = true)
            // A list exists but nothing is selected: the card invites a choice and opens the
            // selector with no preselected card.
            paymentMethods?.let { methods ->
                binding.paymentMethodErrorText.text = literalsProvider.get("schwarzpay_summary_selectpaymentdescription")
                binding.selectedCard.apply {
                    title = literalsProvider.get("schwarzpay_summary_selectpaymentlabel")
                    titleColor = themeManager.getTextColorId(context)
                    chevronColor = themeManager.getTextColorId(context)

                    logo = R.drawable.q

                    description = ""
                    descriptionColor = themeManager.getTextColorId(context)

                    setOnClickListener {
                        trackPaymentMethodSelected(null)
                        openPaymentMethodSelector(null, methods)
                    }
                }
            } ?: run {
                // No list at all: the card leads to adding a method, and the tender name,
                // capitalised for the current locale, is filled into the description literal.
                binding.paymentMethodErrorText.text =
                    literalsProvider.get(
                        "schwarzpay_summary_addpaymentdescription",
                        tenderProvider().capitalize(Locale.current),
                    )
                binding.selectedCard.apply {
                    title = literalsProvider.get("schwarzpay_summary_addpaymentlabel")
                    titleColor = themeManager.getTextColorId(context)
                    chevronColor = themeManager.getTextColorId(context)

                    logo = R.drawable.q

                    description = ""
                    descriptionColor = themeManager.getTextColorId(context)

                    setOnClickListener {
                        trackPaymentMethodSelected(null)
                        // isConfigured chooses between verifying existing security and creating it
                        // first.
                        if (isConfigured) {
                            requestSecurityVerification()
                        } else {
                            launchSecurityCreate()
                        }
                    }
                }
            }
        }

        when (selectedPaymentMethod) {
            is CardModel -> {
                // An expired card keeps the primary title colour but gets a text-coloured chevron
                // and a styled title.
                val expired = selectedPaymentMethod.isExpired
                val color =
                    if (expired) {
                        themeManager.getTextColorId(context = requireContext())
                    } else {
                        themeManager.getPrimaryColorId(context = requireContext())
                    }

                val alias = selectedPaymentMethod.alias
                // Without an alias, the title is the brand name plus the last 9 characters of
                // number; for example, 1234567890123456 gives "<brand> 890123456", and a number
                // shorter than 9 characters is used whole.
                val displayTitle =
                    if (alias.isBlank()) {
                        "${selectedPaymentMethod.cardBrand.name} ${selectedPaymentMethod.number.takeLast(9)}"
                    } else {
                        alias
                    }

                val title =
                    if (expired) {
                        buildStyledText(requireContext(), displayTitle)
                    } else {
                        displayTitle
                    }

                // Expired takes priority over about-to-expire; in the last branch the tag is
                // cleared, so a tag from an earlier selection does not remain.
                if (selectedPaymentMethod.isExpired) {
                    binding.selectedCard.expiredTag = literalsProvider.get("schwarzpay_cardselection_expiredlabel")
                    binding.paymentMethodErrorText.text =
                        literalsProvider.get(
                            "schwarzpay_summary_expireddescription",
                            tenderProvider().capitalize(Locale.current),
                        )
                } else if (selectedPaymentMethod.isAboutToExpire) {
                    binding.selectedCard.expiredTag = literalsProvider.get("schwarzpay_summary_abouttoexpirelabel")
                    binding.selectedCard.expiredTagColor = themeManager.getCardBackgroundId(requireContext())
                } else {
                    binding.selectedCard.expiredTag = ""
                }

                setContentVisibility(show = true)
                binding.selectedCard.apply {
                    this.title = title
                    titleColor = themeManager.getPrimaryColorId(context = requireContext())
                    chevronColor = color

                    logo = selectedPaymentMethod.cardBrand.brandDrawableRes()

                    description = ""
                    descriptionColor = themeManager.getTextColorId(context = requireContext())

                    // Reopens the selector with this card preselected; paymentMethods must be
                    // non-null here, because !! throws otherwise.
                    setOnClickListener {
                        trackPaymentMethodSelected(selectedPaymentMethod)

                        openPaymentMethodSelector(selectedPaymentMethod, paymentMethods!!)
                    }
                }
            }

            is SepaIban -> {
                showSepaDetails(selectedPaymentMethod, sepaPaymentLimitModel)
            }
            else -> {}
        }
    }

    /**
     * Shows a SepaIban in selectedCard: the alias or, when it is blank, the number, with the
     * expired label appended and coloured when the IBAN is expired (alias "Home" gives "Home
     * <expired label>"). The chevron is transparent and no click listener is set here, and the
     * limit is shown only when a limit model is passed.
     */
    private fun showSepaDetails(
        sepaIban: SepaIban,
        sepaPaymentLimitModel: SepaPaymentLimitModel?,
    ) {
        val value =
            if (sepaIban.alias.isBlank()) {
                sepaIban.number
            } else {
                sepaIban.alias
            }

        val displayTitle =
            if (sepaIban.isExpired) {
                buildCustomColorText(
                    requireContext(),
                    "$value $expiredText",
                    expiredText,
                    themeManager.getTextColorId(requireContext()),
                    R.font.e,
                )
            } else {
                value
            }

        if (sepaIban.isExpired) {
            binding.paymentMethodErrorText.text =
                literalsProvider.get("schwarzpay_summary_expireddescription")
        }

        setContentVisibility(show = true)
        binding.selectedCard.apply {
            title = displayTitle
            titleColor = themeManager.getPrimaryColorId(context = requireContext())
            chevronColor = android.R.color.transparent

            logo = R.drawable.J

            setLogoIsSepa = true

            sepaPaymentLimitModel?.let { showPaymentLimit(it) }
        }
    }

    /**
     * Picks one of three states. With both values present and a limit <= 0, the limit is shown
     * bold in the text colour, the empty-limit message appears and confirm is disabled. With a
     * positive limit, for example 25.00, it shows in the primary colour with an accent message and
     * icon, and confirm is enabled. If either value is missing, the unknown-limit label and a
     * message naming the tender appear, and confirm is enabled.
     */
    private fun showPaymentLimit(sepaPaymentLimitModel: SepaPaymentLimitModel) {
        if (sepaPaymentLimitModel.creditLimit != null && sepaPaymentLimitModel.currency != null) {
            // <= on BigDecimal uses compareTo, so 0 and 0.00 both take the empty-limit branch.
            if (sepaPaymentLimitModel.creditLimit <= BigDecimal.ZERO) {
                val formattedValue =
                    internalCurrencyFormatter.format(
                        sepaPaymentLimitModel.creditLimit,
                        sepaPaymentLimitModel.currency,
                    )
                binding.selectedCard.apply {
                    description = literalsProvider.get("schwarzpay_summary_paymentlimitlabel") + ": $formattedValue"
                    descriptionColor = themeManager.getTextColorId(context = requireContext())
                    setDescriptionBold = true
                }

                binding.paymentMethodErrorText.apply {
                    text = literalsProvider.get("schwarzpay_summary_paymentlimitemptydescription")
                    visibility = View.VISIBLE
                }

                binding.confirmButton.isEnabled = false
            } else {
                val formattedValue =
                    internalCurrencyFormatter.format(
                        sepaPaymentLimitModel.creditLimit,
                        sepaPaymentLimitModel.currency,
                    )
                binding.selectedCard.apply {
                    description = literalsProvider.get("schwarzpay_summary_paymentlimitlabel") + ": $formattedValue"
                    descriptionColor = themeManager.getPrimaryColorId(context = requireContext())
                }

                binding.paymentMethodErrorText.apply {
                    text = literalsProvider.get("schwarzpay_summary_paymentlimitdescription")
                    visibility = View.VISIBLE
                    // Text and icon share the accent colour; setCompoundIconWithInset tints the
                    // icon and places it before the text.
                    setTextColor(themeManager.getAccentColor(requireContext()))
                    setCompoundIconWithInset(
                        R.drawable.w,
                        R.dimen.a,
                        themeManager.getAccentColor(requireContext()),
                    )
                }

                binding.confirmButton.isEnabled = true
            }
        } else {
            binding.selectedCard.apply {
                description =
                    literalsProvider.get("schwarzpay_summary_paymentlimitlabel") +
                    ": ${literalsProvider.get("schwarzpay_summary_paymentlimitunknownlabel")}"
                descriptionColor = themeManager.getTextColorId(context = requireContext())
                setDescriptionBold = true
            }

            binding.paymentMethodErrorText.apply {
                text =
                    literalsProvider.get(
                        "schwarzpay_summary_paymentlimitunknowndescription",
                        tenderProvider().capitalize(Locale.current),
                    )
                visibility = View.VISIBLE
            }

            binding.confirmButton.isEnabled = true
        }
    }

    /**
     * Hides every state view (loading, failure, success, shimmer) and toggles only the
     * payment-method container; callers that need loading, success or failure turn those on
     * afterwards.
     */
    private fun setContentVisibility(show: Boolean) {
        binding.apply {
            paymentMethodContainer.visibility = if (show) View.VISIBLE else View.GONE
            this.loading.visibility = View.GONE
            failure.visibility = View.GONE
            failureDescription.visibility = View.GONE
            success.visibility = View.GONE
            shimmer.root.visibility = View.GONE
        }
    }

    /**
     * Shows the selector on the activity's fragment manager with the given preselection, or null
     * for none; its outcome arrives in selectorResultHandler.
     */
    private fun openPaymentMethodSelector(
        selectedCard: CardModel?,
        paymentMethods: PaymentMethods,
    ) {
        PaymentMethodsSelectorFactory
            .createFragment(
                selectedCard = selectedCard,
                paymentMethods = paymentMethods,
                customer = requireArguments().getString(CUSTOMER_ARG, ""),
                result = selectorResultHandler,
            ).show(requireActivity().supportFragmentManager, "Selector")
    }

    /**
     * Stores the expired label and hooks the card's title TextView so that after every layout
     * pass, the label inside the title is highlighted with the given font; the layout check skips
     * passes before the text has been laid out.
     */
    private fun loadExpiredLabel() {
        expiredText = literalsProvider.get("schwarzpay_cardselection_expiredlabel")
        val selectedTextView = binding.selectedCard.findViewById<TextView>(R.id.S0)

        selectedTextView.viewTreeObserver.addOnGlobalLayoutListener {
            if (selectedTextView.layout != null) {
                val text = selectedTextView.text
                selectedTextView.setHighlightedText(
                    text,
                    expiredText,
                    fontId = R.font.e,
                )
            }
        }
    }

    /**
     * Confirm records the tap and hands control to the presenter's onClose.
     */
    private fun bindConfirmClick() {
        binding.confirmButton.setOnClickListener {
            preauthTracker.trackPositiveButtonTap()

            preauthFlow.onClose()
        }
    }

    /**
     * Cancels lifecycleScope, the same scope provideScope gives to the injected graph, so
     * coroutines started in it stop, then ends as UserCanceled with no delay.
     */
    private fun bindCloseClick() {
        binding.closeButton.setOnClickListener {
            lifecycleScope.cancel()
            finishWithResult(PreauthResult.UserCanceled, 0L)
        }
    }

    /**
     * Dismissing the dialog, for example by swiping the sheet away, does the same as the close
     * button.
     */
    private fun bindDismissListener() {
        dialog?.setOnDismissListener {
            lifecycleScope.cancel()
            finishWithResult(PreauthResult.UserCanceled, 0L)
        }
    }

    /**
     * Maps a presenter-level result one to one onto the PreauthResult passed out, with the default
     * delay. The exception is Success, which also needs the selected method's number and the
     * address id and may first require an SCA challenge.
     */
    override fun finishWithResult(result: PreauthFlowResult) {
        when (result) {
            PreauthFlowResult.UserCanceled -> {
                finishWithResult(PreauthResult.UserCanceled)
            }

            is PreauthFlowResult.Success -> {
                successResult =
                    PreauthResult.Success(
                        preauthId = result.preauthId,
                        obfuscatedNumber = selectedPaymentMethod?.number ?: "",
                        addressId = addressIdentifier,
                    )

                // A non-blank scaUrl means a challenge is needed; successResult is kept and
                // reported only if the SCA screen returns RESULT_OK.
                if (!result.scaUrl.isNullOrBlank()) {
                    scaChallengeLauncher.launch(
                        ScaPreAuthChallengeActivity.createIntent(
                            context = requireContext(),
                            url = result.scaUrl,
                            okUrl = result.okUrl,
                            koUrl = result.koUrl,
                            cancelUrl = result.cancelUrl,
                            customer = requireArguments().getString(CUSTOMER_ARG, ""),
                        ),
                    )
                } else {
                    finishWithResult(successResult)
                }
            }

            PreauthFlowResult.ConnectionError -> {
                finishWithResult(PreauthResult.ConnectionError)
            }

            PreauthFlowResult.PriskBlockedGetProfileError -> {
                finishWithResult(PreauthResult.PriskBlockedGetProfileError)
            }

            PreauthFlowResult.GenericError -> {
                finishWithResult(PreauthResult.GenericError)
            }

            PreauthFlowResult.PriskPendingValidationGetProfileError -> {
                finishWithResult(PreauthResult.PriskPendingValidationGetProfileError)
            }

            PreauthFlowResult.ProfileBlocked -> {
                finishWithResult(PreauthResult.ProfileBlocked)
            }

            is PreauthFlowResult.PreauthError -> {
                finishWithResult(
                    PreauthResult.PreauthError(
                        result.status,
                        result.errors,
                    ),
                )
            }
            PreauthFlowResult.VersionNotSupported -> {
                finishWithResult(PreauthResult.VersionNotSupported)
            }
            PreauthFlowResult.MfaError -> finishWithResult(PreauthResult.MfaError)
        }
    }

    override fun showPaymentType(paymentType: PaymentType) {
        this.paymentType = paymentType
    }

    /**
     * Swaps the content for the loading indicator; setContentVisibility hides loading too, so
     * loading is turned on after that call.
     */
    override fun showSepaPaymentLimit() {
        setContentVisibility(show = false)
        binding.loading.visibility = View.VISIBLE
    }

    /**
     * Opens the security screen in Verify mode; verifyLauncher resumes the presenter with
     * onContinue when it returns OK, pending or blocked.
     */
    override fun showAddressSelection() {
        verifyLauncher.launch(
            SecurityIntent.createIntent(
                context = requireContext(),
                securityMode = SecurityIntent.SecurityMode.Verify,
                customer = requireArguments().getString(CUSTOMER_ARG, ""),
                paymentType = paymentType,
            ),
        )
    }

    /**
     * The amount string goes into the title literal as given; no currency formatting happens here.
     */
    override fun showAmount(amount: String) {
        binding.preauthTitle.text = literalsProvider.get("schwarzpay_summary_preauthtitle", amount)
    }

    override fun showAddressAdded(addressId: String) {
        addressIdentifier = addressId
    }

    /**
     * Shows the long-process popup, tracked as no-cards-available; continuing asks for security
     * verification.
     */
    override fun hideProgress() {
        showLongProcessPopup(ProfileStatusForAnalytics.STATE_NO_CARDS_AVAILABLE) {
            requestSecurityVerification()
        }
    }

    /**
     * Shows the same popup, tracked as not-configured; continuing creates security first.
     */
    override fun showSummary() {
        showLongProcessPopup(ProfileStatusForAnalytics.STATE_NOT_CONFIGURED) {
            launchSecurityCreate()
        }
    }

    /**
     * Tracks the invalid-mail modal and shows a non-cancelable alert whose single button ends the
     * flow as GenericError after the usual delay.
     */
    override fun showProgress() {
        preauthTracker.trackVerifyMailModalView(
            origin = requireArguments().getString(CUSTOMER_ARG, ""),
            contentType = paymentType.analyticsName(),
        )

        AlertDialog
            .Builder(requireContext())
            .setTitle(
                literalsProvider.get(
                    "schwarzpay_invalidemailpopup_title",
                ),
            ).setMessage(
                literalsProvider.get(
                    "schwarzpay_invalidemailpopup_text",
                ),
            ).setNegativeButton(
                literalsProvider.get("schwarzpay_invalidemailpopup_positivebutton"),
            ) { _, _ ->
                finishWithResult(PreauthFlowResult.GenericError)
            }.setCancelable(false)
            .show()
    }

    /**
     * Ends at once with MfaError, using the default delay.
     */
    override fun showEmptyState() {
        finishWithResult(PreauthResult.MfaError)
    }

    /**
     * Asks whether to add an address: the negative button ends as UserCanceled, and the positive
     * button opens the address screen, whose OK restarts the flow through addressLauncher.
     */
    override fun showSuccess() {
        preauthTracker.trackAddAddressModalView(
            origin = requireArguments().getString(CUSTOMER_ARG, ""),
            contentType = paymentType.analyticsName(),
        )

        AlertDialog
            .Builder(requireContext())
            .setTitle(
                literalsProvider.get(
                    "lidlpay_addaddresspopup_title",
                ),
            ).setMessage(
                literalsProvider.get(
                    "lidlpay_addaddresspopup_text",
                ),
            ).setNegativeButton(
                literalsProvider.get("lidlpay_addaddresspopup_negativebutton"),
            ) { _, _ ->
                finishWithResult(PreauthFlowResult.UserCanceled)
            }.setPositiveButton(
                literalsProvider.get(
                    "lidlpay_addaddresspopup_positivebutton",
                ),
            ) { _, _ ->
                openAddressScreen()
            }.setCancelable(false)
            .show()
    }

    /**
     * Shows a non-cancelable invalid-data alert; its single button ends the flow as GenericError.
     */
    override fun hideAddPaymentMethodModal() {
        AlertDialog
            .Builder(requireContext())
            .setTitle(
                literalsProvider.get(
                    "lidlpay_invaliddatapopup_title",
                ),
            ).setMessage(
                literalsProvider.get(
                    "lidlpay_invaliddatapopup_text",
                ),
            ).setNegativeButton(
                literalsProvider.get("lidlpay_invaliddatapopup_positivebutton"),
            ) { _, _ ->
                finishWithResult(PreauthFlowResult.GenericError)
            }.setCancelable(false)
            .show()
    }

    private fun openAddressScreen() {
        val context = requireContext()
        val customer = requireArguments().getString(CUSTOMER_ARG, "")
        val intent = AddressIntentFactory.createNewAddressIntent(context, customer)
        addressLauncher.launch(intent)
    }

    /**
     * Shows a CustomDialogFragment with card or SEPA texts chosen by paymentType. Close and
     * negative only dismiss the popup and leave the sheet open; positive dismisses it, runs
     * onContinue and tracks the tap with the given status. The popup view is tracked just before
     * it is shown on the parent fragment manager.
     */
    private fun showLongProcessPopup(
        profileStatusForAnalytics: ProfileStatusForAnalytics,
        onContinue: () -> Unit,
    ) {
        val longProcessPopup =
            when (paymentType) {
                PaymentType.Card ->
                    StartLongProcessUIData.CardProcess
                PaymentType.Iban ->
                    StartLongProcessUIData.SepaProcess
            }

        val customer = requireArguments().getString(CUSTOMER_ARG, "")

        val longProcessFragment =
            CustomDialogFragment
                .newInstance(
                    title = literalsProvider.get(longProcessPopup.title),
                    desc = literalsProvider.get(longProcessPopup.subtitle),
                    imageZoomCenter = false,
                    mode = CustomDialogMode.ADD_PAYMENT_METHOD,
                ).apply {
                    // Not cancelable, so only its buttons and its close listener can dismiss it.
                    isCancelable = false
                    setOnCloseListener {
                        dismissLongProcess(this)
                    }

                    addNegativeButton(literalsProvider.get(longProcessPopup.negativeButton)) {
                        dismissLongProcess(this)
                    }

                    addPositiveButton(literalsProvider.get(longProcessPopup.shortButton)) {
                        dismiss()
                        onContinue()
                        preauthTracker.trackActivationPositiveTap(
                            customer = customer,
                            paymentType = paymentType,
                            profileStatusForAnalytics = profileStatusForAnalytics,
                        )
                    }
                }

        preauthTracker.trackActivationPopupView(
            customer = customer,
            paymentType = paymentType,
        )

        longProcessFragment.show(parentFragmentManager, CustomDialogFragment::class.simpleName)
    }

    private fun dismissLongProcess(longProcessPopup: CustomDialogFragment) {
        longProcessPopup.dismiss()
    }

    /**
     * Launches nothing directly: it registers a callback with the presenter and acts only when the
     * presenter invokes it. A true flag goes straight to enrollment; otherwise Verify opens,
     * through cardVerifyLauncher for cards and ibanVerifyLauncher for SEPA.
     */
    private fun requestSecurityVerification() {
        preauthFlow.setResultCallback { isConfigured ->
            if (isConfigured) {
                launchEnrollment()
            } else {
                val intent =
                    SecurityIntent.createIntent(
                        context = requireContext(),
                        securityMode = SecurityIntent.SecurityMode.Verify,
                        customer = requireArguments().getString(CUSTOMER_ARG, ""),
                        paymentType = paymentType,
                    )
                if (paymentType == PaymentType.Card) {
                    cardVerifyLauncher.launch(intent)
                } else {
                    ibanVerifyLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Opens security setup in Create mode; securityCreateLauncher moves on to enrollment or ends
     * the flow.
     */
    private fun launchSecurityCreate() {
        securityCreateLauncher.launch(
            SecurityIntent.createIntent(
                context = requireContext(),
                securityMode = SecurityIntent.SecurityMode.Create,
                customer = requireArguments().getString(CUSTOMER_ARG, ""),
                paymentType = paymentType,
            ),
        )
    }

    /**
     * Sets the title to the tender name capitalised for the current locale plus " Pay" (for
     * example, "acme" gives "Acme Pay") and starts the presenter. It is called again after a
     * successful enrollment or address entry, which restarts the flow.
     */
    private fun startPreauthFlow() {
        binding.payTitle.text = "${tenderProvider().capitalize(Locale.current)} Pay"
        preauthFlow.start()
    }

    /**
     * Launchers are registered as property initialisers, that is, during construction, which meets
     * the rule that registerForActivityResult be called before the fragment is created. OK returns
     * the stored successResult, cancel ends as UserCanceled, and any other code ends as ScaError.
     */
    private val scaChallengeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> finishWithResult(successResult)
                Activity.RESULT_CANCELED -> finishWithResult(PreauthResult.UserCanceled)
                else -> finishWithResult(PreauthResult.ScaError)
            }
        }

    /**
     * Success passes the chosen card and list to the presenter's showPaymentMethods, and Canceled
     * leaves the sheet as it is. ProfileDeleted ends as GenericError and ProfileBlocked as
     * ProfileBlocked.
     */
    private val selectorResultHandler: (SelectPaymentMethodResult) -> Unit = { result: SelectPaymentMethodResult ->
        when (result) {
            is SelectPaymentMethodResult.Success ->
                preauthFlow.showPaymentMethods(
                    paymentMethod = result.cardModel,
                    paymentMethods = result.paymentMethods,
                )

            is SelectPaymentMethodResult.ProfileDeleted -> finishWithResult(PreauthResult.GenericError)

            is SelectPaymentMethodResult.Canceled -> {}

            is SelectPaymentMethodResult.ProfileBlocked ->
                finishWithResult(PreauthResult.ProfileBlocked)
        }
    }

    private fun onWindowFocusChanged(hasFocus: Boolean) {
        preauthFlow.onFocusChanged(hasFocus = !hasFocus)
    }

    /**
     * OK, pending and blocked all continue to enrollment; any other code, including
     * RESULT_CANCELED from a back press, ends as UserCanceled.
     */
    private val securityCreateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    launchEnrollment()
                }

                RESULT_PM_PENDING,
                RESULT_PM_BLOCKED,
                -> {
                    launchEnrollment()
                }

                else -> {
                    finishWithResult(PreauthResult.UserCanceled)
                }
            }
        }

    /**
     * OK, pending and blocked continue to enrollment; profile-blocked and generic-error end the
     * flow through the flow-result mapping.
     */
    private val cardVerifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK,
                RESULT_PM_PENDING,
                RESULT_PM_BLOCKED,
                -> {
                    launchEnrollment()
                }

                RESULT_PROFILE_BLOCKED -> {
                    finishWithResult(PreauthFlowResult.ProfileBlocked)
                }

                RESULT_GENERIC_ERROR -> {
                    finishWithResult(PreauthFlowResult.GenericError)
                }
            }
        }

    /**
     * Handles SEPA verification like cardVerifyLauncher, and codes outside the listed ones end as
     * UserCanceled.
     */
    private val ibanVerifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK,
                RESULT_PM_PENDING,
                RESULT_PM_BLOCKED,
                -> {
                    launchEnrollment()
                }

                RESULT_PROFILE_BLOCKED -> {
                    finishWithResult(PreauthFlowResult.ProfileBlocked)
                }

                RESULT_GENERIC_ERROR -> {
                    finishWithResult(PreauthFlowResult.GenericError)
                }

                else -> {
                    finishWithResult(PreauthFlowResult.UserCanceled)
                }
            }
        }

    /**
     * OK restarts the flow from startPreauthFlow, pending ends as
     * PriskPendingValidationGetProfileError and generic error as GenericError. Every other code,
     * RESULT_PM_BLOCKED included, ends as UserCanceled.
     */
    private val enrollmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    startPreauthFlow()
                }

                RESULT_PM_PENDING -> {
                    finishWithResult(PreauthResult.PriskPendingValidationGetProfileError)
                }

                RESULT_GENERIC_ERROR -> {
                    finishWithResult(PreauthResult.GenericError)
                }

                else -> {
                    finishWithResult(PreauthResult.UserCanceled)
                }
            }
        }

    /**
     * Builds the enrollment intent for the current paymentType, with the customer argument passed
     * as both the second and the third builder argument.
     */
    private fun launchEnrollment() {
        val customer = requireArguments().getString(CUSTOMER_ARG, "")
        enrollmentLauncher.launch(
            EnrollmentIntentBuilder(
                paymentType,
                customer,
                customer,
            ).createIntent(activity = requireActivity()),
        )
    }

    /**
     * Used by showAddressSelection; unlike the other verify launchers, success resumes the
     * presenter with onContinue instead of starting enrollment.
     */
    private val verifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK,
                RESULT_PM_PENDING,
                RESULT_PM_BLOCKED,
                -> preauthFlow.onContinue()

                RESULT_PROFILE_BLOCKED -> {
                    finishWithResult(PreauthFlowResult.ProfileBlocked)
                }

                RESULT_GENERIC_ERROR -> {
                    finishWithResult(PreauthFlowResult.GenericError)
                }

                else -> {
                    finishWithResult(PreauthFlowResult.UserCanceled)
                }
            }
        }

    /**
     * OK restarts the flow from startPreauthFlow; any other result ends as UserCanceled.
     */
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    startPreauthFlow()
                }

                else -> {
                    finishWithResult(PreauthResult.UserCanceled)
                }
            }
        }

    /**
     * Shows the outcome at once and delivers it after delay ms. It hides the content, plays the
     * success or failure animation, tracks ended ok, user cancelled, method pending, method
     * blocked or ended ko, and picks the failure text. For example, ConnectionError plays the
     * failure animation, tracks ended ko, shows the generic text and calls back after 2000 ms; the
     * close button passes 0, but the callback is still posted to the main looper rather than run
     * inline.
     */
    private fun finishWithResult(
        preauthResult: PreauthResult,
        delay: Long = DELAY_TO_HIDE,
    ) {
        val success = preauthResult is PreauthResult.Success
        val pendingValidation = preauthResult is PreauthResult.PriskPendingValidationGetProfileError
        val blockedValidation = preauthResult is PreauthResult.PriskBlockedGetProfileError
        val userCanceled = preauthResult is PreauthResult.UserCanceled

        setContentVisibility(show = false)
        binding.loading.visibility = View.GONE
        binding.success.visibility = if (success) View.VISIBLE else View.GONE

        binding.failure.visibility = if (success) View.GONE else View.VISIBLE
        binding.failureDescription.visibility = if (success) View.GONE else View.VISIBLE

        if (success) {
            binding.success.playAnimation()
            preauthTracker.trackEndedOk()
        } else {
            binding.failure.playAnimation()

            if (userCanceled) {
                // The payment type may not be known yet when the user cancels early
                val paymentType =
                    try {
                        this.paymentType
                    } catch (_: UninitializedPropertyAccessException) {
                        null
                    }
                preauthTracker.trackUserCancelled(requireArguments().getString(CUSTOMER_ARG, ""), paymentType)
            } else if (pendingValidation) {
                preauthTracker.trackEndedPaymentMethodPending()
            } else if (blockedValidation) {
                preauthTracker.trackEndedPaymentMethodBlocked()
            } else {
                preauthTracker.trackEndedKo()
            }
        }

        // The failure text is set even on success, where it stays hidden.
        binding.failureDescription.text =
            literalsProvider.get(
                when (preauthResult) {
                    PreauthResult.PriskBlockedGetProfileError ->
                        "schwarzpay_summary_paymentmethodblockedtext"
                    PreauthResult.PriskPendingValidationGetProfileError ->
                        "schwarzpay_summary_paymentmethodpendingtext"
                    else -> "schwarzpay_summary_genericerrortext"
                },
            )

        // Posting to the main looper keeps the dismiss and the callback on the UI thread after the
        // animation has had delay ms to play.
        Handler(
            Looper.getMainLooper(),
        ).postDelayed(
            {
                notifyResultAndDismiss(preauthResult)
            },
            delay,
        )
    }

    /**
     * Dismisses first, then reports, so the callback runs after the sheet has been asked to close.
     */
    private fun notifyResultAndDismiss(result: PreauthResult) {
        dismiss()
        resultCallback(result)
    }

    /**
     * The status and tracking name come from the helpers below, and the customer argument is sent
     * as the third value.
     */
    private fun trackPaymentMethodDisplayed(
        selectedPaymentMethod: PaymentMethodModel?,
        paymentType: PaymentType,
    ) {
        preauthTracker.trackPaymentSummaryView(
            paymentMethodStatus(selectedPaymentMethod),
            paymentType.trackingName(),
            requireArguments().getString(CUSTOMER_ARG, ""),
        )
    }

    private fun trackPaymentMethodSelected(selectedPaymentMethod: PaymentMethodModel?) {
        preauthTracker.trackPaymentTap(
            paymentMethodStatus(selectedPaymentMethod),
            paymentType.trackingName(),
            requireArguments().getString(CUSTOMER_ARG, ""),
        )
    }

    /**
     * True for null or an expired CardModel; a model that is not a CardModel never counts here,
     * whatever its isExpired.
     */
    private fun PaymentMethodModel?.isPaymentMethodExpired(): Boolean =
        this == null || (this is CardModel && isExpired)

    /**
     * Unlike isPaymentMethodExpired, this reads isExpired on any model, so an expired SepaIban
     * reports "expired".
     */
    private fun paymentMethodStatus(selectedPaymentMethod: PaymentMethodModel?): String =
        when {
            selectedPaymentMethod == null -> "empty"
            selectedPaymentMethod.isExpired -> "expired"
            else -> "added"
        }

    /**
     * Names used for the summary view and tap events; the modal and popup events use
     * analyticsName() instead.
     */
    private fun PaymentType.trackingName(): String =
        when (this) {
            PaymentType.Card -> "card"
            PaymentType.Iban -> "SEPA"
        }

    /**
     * Puts the icon at the start of the text with insets left 0, top -(size + 10), right size and
     * bottom size / 2, where size is in pixels from getDimensionPixelSize. For example, 8 px gives
     * 0, -18, 8 and 4; the negative top inset moves the icon up relative to its bounds.
     */
    private fun TextView.setCompoundIconWithInset(
        iconResId: Int,
        sizeRes: Int,
        color: Int?,
    ) {
        val drawable = ContextCompat.getDrawable(this.context, iconResId)

        // Tints only when both a colour and a drawable are present.
        if (color != null && drawable != null) {
            drawable.setTint(color)
        }

        val insetDp = this.resources.getDimensionPixelSize(sizeRes)

        val verticalOffset = -(insetDp + 10)
        val horizontalOffset = insetDp / 2

        val insetDrawable =
            InsetDrawable(
                drawable,
                0,
                verticalOffset,
                insetDp,
                horizontalOffset,
            )

        this.setCompoundDrawablesWithIntrinsicBounds(insetDrawable, null, null, null)
    }

    companion object {
        /**
         * Milliseconds the result animation stays visible before the dismissal and callback; the
         * close button and the dismiss listener pass 0 instead.
         */
        private const val DELAY_TO_HIDE = 2000L

        // Result codes returned by the security and enrollment screens
        private const val RESULT_GENERIC_ERROR = 2
        private const val RESULT_PM_PENDING = 3
        private const val RESULT_PM_BLOCKED = 4
        private const val RESULT_PROFILE_BLOCKED = 5

        /**
         * Bundle keys written by create() and read through requireArguments() here and in the
         * module below; string reads fall back to an empty string when a key is missing.
         */
        private const val PRE_AUTH_HOURS_ARG = "PRE_AUTH_HOURS_ARG"
        private const val CUSTOMER_ARG = "CUSTOMER_ARG"
        private const val VENDOR_ID_ARG = "VENDOR_ID_ARG"
        private const val REFERENCE_ARG = "REFERENCE_ARG"

        /**
         * Fills the four arguments and stores onResult in resultCallback; the callback lives only
         * in that field, not in the bundle.
         */
        fun create(
            customer: String,
            preAuthHours: Int,
            reference: String,
            vendorId: String,
            onResult: (PreauthResult) -> Unit,
        ): PreauthBottomSheetFragment =
            PreauthBottomSheetFragment()
                .apply {
                    arguments =
                        bundleOf(
                            CUSTOMER_ARG to customer,
                            PRE_AUTH_HOURS_ARG to preAuthHours,
                            REFERENCE_ARG to reference,
                            VENDOR_ID_ARG to vendorId,
                        )
                    resultCallback = onResult
                }
    }

    /**
     * Per-fragment subcomponent: the factory binds this fragment instance, and onAttach uses it to
     * inject the fields above.
     */
    @Subcomponent
    internal interface Component {
        fun inject(fragment: PreauthBottomSheetFragment)

        @Subcomponent.Factory
        interface Factory {
            fun create(
                @BindsInstance fragment: PreauthBottomSheetFragment,
            ): Component
        }
    }

    /**
     * Derives bindings from the bound fragment: the fragment itself as a
     * BottomSheetDialogFragment, its arguments, and its lifecycleScope as the CoroutineScope.
     */
    @Keep
    @Module
    internal interface PreAuthBottomSheetFragmentModule {
        companion object {
            @Keep
            @Provides
            fun provideDialogFragment(fragment: PreauthBottomSheetFragment): BottomSheetDialogFragment = fragment

            /**
             * getInt returns 0 when the key is absent.
             */
            @Keep
            @Provides
            fun provideIntArg(fragment: PreauthBottomSheetFragment): Int = fragment.requireArguments().getInt(PRE_AUTH_HOURS_ARG)

            @Keep
            @Provides
            fun provideReference(fragment: PreauthBottomSheetFragment): String = fragment.requireArguments().getString(REFERENCE_ARG, "")

            @Keep
            @Provides
            fun provideVendorId(fragment: PreauthBottomSheetFragment): String = fragment.requireArguments().getString(VENDOR_ID_ARG, "")

            @Keep
            @Provides
            fun provideCustomer(fragment: PreauthBottomSheetFragment): String = fragment.requireArguments().getString(CUSTOMER_ARG, "")

            /**
             * This is the same scope that the close button and the dismiss listener cancel.
             */
            @Keep
            @Provides
            fun provideScope(fragment: PreauthBottomSheetFragment): CoroutineScope = fragment.lifecycleScope
        }
    }
}
