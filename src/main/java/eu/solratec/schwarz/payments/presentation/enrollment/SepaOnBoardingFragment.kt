/*
 * Shows the onboarding screen for SEPA payments: a title, an icon, a description with a tappable
 * link, five step texts and a next button that puts the email verification screen on the back
 * stack. Dependencies are injected in onAttach, before onViewCreated reads them. If the SEPA
 * requirement is not yet accepted, a dialog that cannot be cancelled either launches the
 * requirement activity or leaves. Either way the screen is left through the back dispatcher, whose
 * callback finishes a ProcessContainer host or else passes the back press on.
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
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.textview.MaterialTextView
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentSepaOnBoardingBinding
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSepaRequirementsProvider
import eu.solratec.schwarz.payments.presentation.ProcessContainer
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.enrollment.verifyemail.VerifyEmailFragmentBuilder
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.bindScrollElevation
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager

class SepaOnBoardingFragment : Fragment(R.layout.payments_sdk_fragment_sepa_on_boarding) {

    private val binding by viewBinding(PaymentsSdkFragmentSepaOnBoardingBinding::bind)

    private val themeManager = ThemeManager.getInstance()

    /**
     * Like the three fields below, this is set by the payments component in onAttach, and reading
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var literals: InternalSchwarzPayLiteralsProvider

    lateinit var urlLauncher: UrlLauncher

    lateinit var sepaRequirementsProvider: InternalSepaRequirementsProvider

    lateinit var trackEventUseCase: InternalSchwarzPayTrackEventUseCase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This has to run before onViewCreated, which reads every injected field.
        context.getPaymentsComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so views inflated after this point use the
        // button style.
        activity?.setTheme(themeManager.getButtonStyle())
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        activity?.let {
            it.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }

        with(binding) {
            with(placeholderView) {
                title = literals.get("schwarzpay_onboarding_title")

                // If the description view is not found, the link text is not set.
                // LinkMovementMethod is what lets the ClickableSpan receive taps.
                findViewById<MaterialTextView>(R.id.placeholderDescriptionTextview)?.let { view ->
                    view.movementMethod = LinkMovementMethod.getInstance()
                    view.text = createSpannedLink {
                        urlLauncher.launch(
                            view.context,
                            literals.get("lidlpay_onboarding_url"),
                        )
                    }
                }
                image = themeManager.getIconDrawable()
            }

            with(enrollSteps) {
                descriptionText.text = literals.get("schwarzpay_onboarding_text2")
                step1Text.text = literals.get("schwarzpay_onboarding_step1text")
                step2Text.text = literals.get("schwarzpay_onboarding_step2text")
                step3Text.text = literals.get("schwarzpay_onboarding_step3text")
                step4Text.text = literals.get("schwarzpay_onboarding_step4text")
                step5Text.text = literals.get("schwarzpay_onboarding_step5text")
            }

            // The view event is sent each time the view is created, including when it is recreated
            // after returning from the verification screen.
            trackViewItem()

            with(button) {
                // Falls back to an empty string when there are no arguments or no customer.
                val customer = arguments?.getString("arg_customer") ?: ""
                text = literals.get("schwarzpay_onboarding_nextbutton")
                setOnClickListener {
                    trackPositiveTap()
                    // The new screen replaces this fragment in the container that holds this
                    // fragment's id. Because the transaction is on the back stack, back returns
                    // here.
                    parentFragmentManager.beginTransaction().apply {
                        addToBackStack(null)
                        replace(
                            this@SepaOnBoardingFragment.id,
                            VerifyEmailFragmentBuilder.newInstance(getOrigin(), customer),
                        )
                        commit()
                    }
                }
            }

            // Going through the dispatcher makes toolbar navigation behave exactly like the system
            // back button.
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            lifecycle.bindScrollElevation(scrollView, appBar, cardView)
        }

        // This is registered in onViewCreated, which comes before STARTED, as the registration
        // requires. The result is ignored, and any result leaves the screen on the next
        // main-thread message.
        val requestSepaRequirement =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
                binding.root.post {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }

        // While the requirement is unaccepted, the dialog appears each time the view is created.
        // There is no way to dismiss it without choosing an option.
        if (!sepaRequirementsProvider.isSepaAccepted()) {
            AlertDialog.Builder(requireContext())
                .setTitle(literals.get("schwarzpay_2FAonboarding_title"))
                .setMessage(literals.get("schwarzpay_2FAonboarding_text"))
                .setPositiveButton(
                    literals.get("schwarzpay_2FAonboarding_positivebutton")
                ) { _, _ ->
                    requestSepaRequirement.launch(
                        sepaRequirementsProvider.createSepaIntent(
                            requireActivity(),
                        ),
                    )
                }
                .setNegativeButton(
                    literals.get("schwarzpay_2FAonboarding_negativebutton")
                ) { _, _ ->
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun getOrigin(): String {
        // Falls back to "inStore" when the argument is missing.
        return arguments?.getString("ORIGIN_KEY") ?: "inStore"
    }

    /**
     * Product and screen names are fixed, so only the event type and item name vary between calls.
     */
    private fun trackEvent(event: String, item: String) {
        trackEventUseCase.invoke(
            event,
            "productName" to "lidlpay",
            "screenName" to "lidlpay_onboarding_view",
            "itemName" to item
        )
    }

    private fun trackPositiveTap() {
        trackEvent(
            "tap_item",
            "lidlpay_onboarding_positivebutton"
        )
    }

    private fun trackViewItem() {
        trackEvent(
            "view_item",
            "lidlpay_onboarding_view"
        )
    }

    /**
     * Example: if the formatted text is "Tap Learn more for details" and the link is "Learn more",
     * it appends "Tap ", then the link with both spans over 4..14, then " for details".
     */
    private fun createSpannedLink(onLinkClicked: (View) -> Unit): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder().apply {
            val link = literals.get("schwarzpay_onboarding_morebutton")
            val learnMore = literals.get("schwarzpay_onboarding_text", link)
            append(learnMore.substringBefore(link))
            val spans = arrayOf(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Cancelling pending input events stops a click or long-press queued on
                        // the text view from also firing after the link tap.
                        widget.cancelPendingInputEvents()
                        onLinkClicked(widget)
                    }
                },
                ForegroundColorSpan(themeManager.getBackgroundColor(requireContext())),
            )
            // The link text carries both the click and the colour span
            val start = length
            append(link)
            for (span in spans) {
                // With INCLUSIVE_EXCLUSIVE, text inserted at the link's start grows the span, but
                // the text appended after it does not.
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append(learnMore.substringAfter(link))
        }
        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(spannableStringBuilder)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback is disabled first, so the re-dispatched onBackPressed skips it instead
            // of calling it again.
            isEnabled = false

            if (activity is ProcessContainer) activity?.finish() else activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
