/*
 * Shows a terms screen that comes before payment enrollment and configures it from the payment
 * type and the optional start message that newInstance stores in the arguments. Once the view
 * exists, onViewCreated registers the back callback and builds the UI: the toolbar, the continue
 * button, the texts for the payment type with tappable link spans, a snackbar and scroll-dependent
 * shadows. Continue records a tap event and swaps this fragment for the challenge fragment in the
 * same container. Back removes this fragment and then either finishes the host activity or passes
 * the back press on. Every text comes from literals, so injection in onAttach has to happen before
 * the view is built.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import eu.solratec.schwarz.payments.PaymentsColor
import eu.solratec.schwarz.payments.PaymentsDrawable
import eu.solratec.schwarz.payments.PaymentsId
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.PaymentsHostActivity
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabLauncher
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.FragmentViewBindingDelegate
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.dp
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.paymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.Literals
import eu.solratec.schwarz.payments.requirements.TrackEventUseCase

@Suppress("unused")
internal class EnrollmentTermsAndConditionsFragment :
    Fragment(R.layout.payments_sdk_fragment_enrollment_terms_and_conditions) {

    /**
     * Filled by the injection in onAttach; openUrl is its only user, and it catches any failure
     * from it.
     */
    lateinit var urlLauncher: ChromeTabLauncher

    /**
     * Key-based text lookup for every visible string. It is read throughout initUI, so it must be
     * injected before onViewCreated runs.
     */
    lateinit var literals: Literals

    lateinit var trackEventUseCase: TrackEventUseCase

    private val bindingDelegate: FragmentViewBindingDelegate<PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding> =
        viewBinding(PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding::bind)
    private val binding: PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding by bindingDelegate

    /**
     * Enabled from creation, and registered in onViewCreated against viewLifecycleOwner, so it is
     * dropped whenever the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling first keeps the forwarded dispatcher back press in the else branch from
            // reaching this callback again and looping.
            isEnabled = false

            parentFragmentManager.beginTransaction().run {
                remove(this@EnrollmentTermsAndConditionsFragment)
                commit()
            }

            // Inside PaymentsHostActivity the whole activity closes. Another host gets the back
            // press forwarded, and a null activity means nothing happens.
            when(val activity = activity) {
                is PaymentsHostActivity -> activity.finish()
                else -> activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun showStartMessage() {
        // newInstance stores null by default, so without a message this returns and no snackbar
        // appears.
        val message = arguments?.getString(ARG_START_MESSAGE) ?: return
        val view = view ?: return
        val context = context ?: return

        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(context, PaymentsColor.snackbar_background))
            .setTextColor(ContextCompat.getColor(context, PaymentsColor.snackbar_text))

        snackbar.show()
    }

    /**
     * Puts a shadow on the app bar while the content is scrolled away from the top, and on the
     * bottom card while more content lies below.
     */
    private fun setupElevation() {
        val scrollView = binding.scrollView
        val upperLimit = binding.appBarLayout
        val lowerLimit = binding.bottomCard

        val listener = ViewTreeObserver.OnScrollChangedListener {
            applyScrollElevation(scrollView, upperLimit, lowerLimit)
        }

        fun applyElevation() = applyScrollElevation(scrollView, upperLimit, lowerLimit)

        // Apply the initial elevation once the scroll view has been laid out
        if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
            applyElevation()
        } else {
            // The listener removes itself on the first layout pass, so the initial elevation is
            // applied only once this way; later updates come from scroll events.
            scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    applyElevation()
                }
            })
        }

        // The scroll listener is added on every resume and removed on every pause of this
        // fragment's view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(ElevationObserver(scrollView, listener))
    }

    private fun setupPaymentTypeUi() {
        // newInstance stores the enum ordinal, which PaymentType.paymentType maps back.
        // requireArguments throws if the fragment has no arguments.
        val paymentType = PaymentType.paymentType(requireArguments().getInt(ARG_PAYMENT_TYPE))

        // Only Card and Sepa set texts and listeners. Any other type leaves the layout's defaults
        // and a button state that no checkbox change ever updates.
        when(paymentType) {
            // For cards the legal link sits inside the checkbox label, and the continue button's
            // enabled state follows the checkbox.
            PaymentType.Card -> {
                binding.placeholderView.apply {
                    setImage(PaymentsDrawable.terms_image)
                    setTitle(literals["wallet_termsandconditionsmodal_text1"])
                    setDescription(literals["wallet_termsandconditionsmodal_text2"])
                }

                binding.nextButton.text = literals["wallet_termsandconditionsmodal_button"]

                binding.checkbox.apply {
                    text = createLinkedText(
                        "lidlpay_termsandconditions_text",
                        "lidlpay_termsandconditions_textlink"
                    ) { onLegalConditionsClick() }

                    // Without a LinkMovementMethod, a ClickableSpan inside the text never receives
                    // taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    setOnCheckedChangeListener { _, isChecked -> updateButtonEnabled(isChecked) }
                }
            }
            // The view event is tracked on every view creation with this type. The link goes into
            // the description text, and the checkbox label changes colour with its state.
            PaymentType.Sepa -> {
                trackViewEvent()
                binding.placeholderView.apply {
                    setImage(PaymentsDrawable.terms_image)
                    setTitle(literals["lidlpay_fingerprintterms_title"])
                    findViewById<MaterialTextView>(PaymentsId.placeholder_description)?.apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        text = createLinkedText(
                            "lidlpay_fingerprintterms_text",
                            "lidlpay_fingerprintterms_termstext"
                        ) { onFingerprintTermsClick() }
                    }
                }
                binding.nextButton.text = literals["lidlpay_fingerprintterms_nextbutton"]
                binding.checkbox.apply {
                    setTextColor(ContextCompat.getColor(requireContext(), PaymentsColor.unchecked_text))
                    text = literals["lidlpay_fingerprintterms_checkboxlabel"]
                    setOnCheckedChangeListener { _, isChecked ->
                        updateCheckboxState(isChecked)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Builds text from the full sentence under tag, looked up with stringData as a second
     * argument, and marks the first occurrence of the link text under stringTag. For example,
     * "Accept the Terms now" with link "Terms" becomes "Accept the " + linked "Terms" + " now".
     */
    private fun createLinkedText(
        tag: String,
        stringTag: String,
        action: (View) -> Unit
    ): SpannedString {


        val string = SpannableStringBuilder().apply {
            val stringData = literals[stringTag]
            val highlightedText = literals.get(tag, stringData)
            append(highlightedText.substringBefore(stringData))

            val spans = arrayOf(
                LinkClickableSpan(action),
                ForegroundColorSpan(ContextCompat.getColor(
                    requireContext(),
                    PaymentsColor.link_text
                ))
            )

            // Taking the length before appending makes the spans cover exactly the appended link
            // text.
            val spanStart = length
            append(stringData)

            for (span in spans){
                // Both spans share the same range, so the link is tappable and coloured over the
                // same characters.
                setSpan(span, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append(highlightedText.substringAfter(stringData))
        }

        // Copies the builder into an immutable Spanned for the TextView.
        return SpannedString(string)
    }

    /**
     * Called from onViewCreated, so it runs again each time the view is recreated, for example
     * after returning from the back stack.
     */
    private fun initUI() {
        setupToolbar()
        setupNextButton()
        setupPaymentTypeUi()
        showStartMessage()
        setupElevation()
    }

    private fun openEnrollmentFlow() {
        // Missing arguments raise an IllegalStateException with this message.
        val arguments = arguments ?: error("PaymentType can not be null")
        val paymentType = PaymentType.paymentType(arguments.getInt(ARG_PAYMENT_TYPE))

        // Replaces this fragment inside its own container
        parentFragmentManager.commit {
            addToBackStack(null)
            // id is this fragment's container id, so the challenge screen takes the same slot. The
            // back-stack entry brings this screen back on back.
            replace(
                id,
                ChallengeFragments.newInstance(EnrollmentState.Enrollment, paymentType)
            )
        }
    }

    private fun openUrl(url: String, title: String = "") {
        // Any Throwable from the launcher is only logged, and the user gets no feedback.
        try {
            urlLauncher.launch(requireContext(), url, title)
        } catch (e: Throwable) {
            Log.e("URL", "Failed to launch url")
        }
    }

    private fun openLegalConditions() {
        val url = literals["legal.conditions.url"]
        val title = literals["legal.conditions.title"]
        openUrl(url, title)
    }

    private fun openFingerprintTerms() {
        // No title is passed, so the launcher receives the empty default.
        openUrl(literals["lidlpay_fingerprintterms_url"])
    }

    private fun setupToolbar() = binding.toolbar.apply {
        navigationIcon = ContextCompat.getDrawable(requireContext(), PaymentsDrawable.navigation_icon)
        setNavigationOnClickListener { onNavigationClick() }
    }

    private fun setupNextButton() = binding.nextButton.apply {
        setOnClickListener { onContinueClick() }
    }

    /**
     * Continue is enabled exactly while the checkbox is checked.
     */
    private fun updateButtonEnabled(isChecked: Boolean) = binding.nextButton.run {
        isEnabled = isChecked
    }

    /**
     * Used only in the Sepa case, where the label colour also reflects the checked state.
     */
    private fun updateCheckboxState(isChecked: Boolean) {
        binding.checkbox.run {
            val colorAttr = if (isChecked) PaymentsColor.checked_text else PaymentsColor.unchecked_text
            setTextColor(ContextCompat.getColor(requireContext(), colorAttr))
        }
        updateButtonEnabled(isChecked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the lateinit fields. Any access before this call throws
        // UninitializedPropertyAccessException.
        context.paymentsComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so each new view registers the callback and the old
        // registration ends with the old view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        initUI()
    }

    private fun onContinueClick() {
        trackTapEvent()
        openEnrollmentFlow()
    }

    /**
     * Going through the dispatcher lets backPressedCallback handle toolbar navigation exactly like
     * system back.
     */
    private fun onNavigationClick() = activity?.onBackPressedDispatcher?.onBackPressed() ?: Unit

    private fun onLegalConditionsClick() = openLegalConditions()

    private fun onFingerprintTermsClick() = openFingerprintTerms()

    /**
     * Recorded on every continue tap, whatever the payment type.
     */
    private fun trackTapEvent() {
        trackEventUseCase.track(
            "tap_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_terms_view",
            "itemName" to "lidlpay_terms_positivebutton"
        )
    }

    private fun trackViewEvent() {
        trackEventUseCase.track(
            "view_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_fingerprintterms_view",
            "itemName" to "lidlpay_fingerprintterms_view"
        )
    }

    /**
     * canScrollVertically(-1) is true once content is scrolled past the top, and (1) is true while
     * more remains below. Each true result gives its edge a 4dp shadow, and otherwise the shadow
     * is 0.
     */
    private fun applyScrollElevation(
        scrollView: ScrollView,
        upperLimit: AppBarLayout,
        lowerLimit: CardView
    ) {
        val canStartScroll = scrollView.canScrollVertically(SCROLL_UP_DIRECTION)
        val canEndScroll = scrollView.canScrollVertically(SCROLL_DOWN_DIRECTION)

        upperLimit.elevation = if (canStartScroll) dp(4f) else 0f
        lowerLimit.cardElevation = if (canEndScroll) dp(4f) else 0f
    }

    /**
     * Keeps the scroll listener attached only between resume and pause of the view lifecycle.
     */
    private class ElevationObserver(
        private val scrollView: ScrollView,
        private val listener: ViewTreeObserver.OnScrollChangedListener
    ) : DefaultLifecycleObserver {
        /**
         * ViewTreeObserver keeps a list, not a set, so the listener is removed on pause before a
         * later resume adds it again.
         */
        override fun onResume(owner: LifecycleOwner) {
            scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        }

        override fun onPause(owner: LifecycleOwner) {
            scrollView.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
    }


    /**
     * cancelPendingInputEvents drops the click queued on the host widget. A tap on the link inside
     * the checkbox label then opens the link without also toggling the checkbox.
     */
    private class LinkClickableSpan(private val action: (View) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            action(widget)
        }
    }

    companion object {
        private const val ARG_PAYMENT_TYPE = "payment_type"
        private const val ARG_START_MESSAGE = "start_message"

        /**
         * With no arguments this creates a Card screen with no start message.
         */
        fun newInstance(
            onStartMessage: String? = null,
            paymentType: PaymentType = PaymentType.Card
        ) = EnrollmentTermsAndConditionsFragment().apply {
            arguments = bundleOf(
                ARG_START_MESSAGE to onStartMessage,
                ARG_PAYMENT_TYPE to paymentType.ordinal
            )
        }

        /**
         * Sign convention of View.canScrollVertically: a negative value checks toward the top, a
         * positive one toward the bottom.
         */
        private const val SCROLL_UP_DIRECTION = -1
        private const val SCROLL_DOWN_DIRECTION = 1
    }
}
