/*
 * Shows the SEPA terms screen: a placeholder with an image, a title and a description whose terms
 * phrase is a tappable link that opens the terms URL through UrlLauncher. The Next button records
 * a tap event, then swaps this fragment for the enrollment web view for IBAN, passing the customer
 * read from the arguments. Dependencies are injected in onAttach, before onViewCreated builds the
 * UI that reads the literals. The scroll position sets the elevation of the app bar and the bottom
 * card. The scroll listener is active only between resume and pause of the view lifecycle.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewFragment
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.dpToPxFloat
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

internal class SepaEnrollmentTermsAndConditionsFragment : Fragment(R.layout.payments_sdk_fragment_enrollment_terms_and_conditions) {

    @Inject
    internal lateinit var literals: InternalSchwarzPayLiteralsProvider

    @Inject
    internal lateinit var trackEventUseCase: InternalSchwarzPayTrackEventUseCase

    @Inject
    internal lateinit var urlLauncher: UrlLauncher

    private val binding: PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding by viewBinding(PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding::bind)

    private val themeManager = ThemeManager.getInstance()

    /**
     * Open enrollment WebView
     */
    private fun openEnrollmentWebView() {
        // newInstance stores the customer under ARG_CUSTOMER. A missing key falls back to an empty
        // string.
        val customer = requireArguments().getString(ARG_CUSTOMER, "")

        // If the fragment is no longer attached to an activity, the tap does nothing.
        activity?.let { activity ->
            activity.supportFragmentManager
                .beginTransaction()
                .apply {
                    // Adding to the back stack lets Back return to this terms screen from the web
                    // view.
                    addToBackStack(null)
                    // The fragment's id is its container view id, so the web view takes over the
                    // same container.
                    replace(
                        this@SepaEnrollmentTermsAndConditionsFragment.id,
                        EnrollmentWebViewFragment.newInstance(
                            paymentType = PaymentType.Iban,
                            customer = customer!!,
                        )
                    )
                    commit()
                }
        }
    }

    private fun openTermsUrl() {
        launchUrl(
            literals.get("schwarzpay_sepaterms_url")
        )
    }

    /**
     * Launch failures are ignored.
     */
    private fun launchUrl(url: String, title: String = "") {
        // Any Throwable is swallowed, including the IllegalStateException that requireContext
        // throws when detached, so a link tap cannot crash the screen.
        try {
            urlLauncher.launch(requireContext(), url, title)
        } catch (e: Throwable) {
        }
    }

    /**
     * Setup "Next" button
     */
    private fun setupNextButton() {
        // The tap is tracked before navigating, so it is recorded even though this view is
        // replaced right after.
        binding.nextButton.setOnClickListener {
            trackTapEvent()
            openEnrollmentWebView()
        }
    }

    /**
     * Setup toolbar
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.payments_sdk_ic_back)
            // Back is routed through the activity's dispatcher, so any registered back callbacks
            // run as with the system back button.
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }

    private fun trackTapEvent() {
        trackEventUseCase(
            "tap_item",
            "productName" to "examplepay",
            "screenName" to "examplepay_terms_view",
            "itemName" to "examplepay_terms_positivebutton"
        )
    }

    /**
     * This runs from setupPlaceholder, so it fires once each time the view is created.
     */
    private fun trackViewEvent() {
        trackEventUseCase(
            "view_item",
            "productName" to "examplepay",
            "screenName" to "examplepay_fingerprintterms_view",
            "contentType" to "SEPA",
            "itemName" to "examplepay_fingerprintterms_view"
        )
    }

    /**
     * Depending on the scroll position elevate or decrease elevation of upper and lower limit.
     */
    private fun updateElevation(
        scrollView: ScrollView,
        upperLimit: AppBarLayout,
        lowerLimit: CardView,
    ) {
        // A direction of -1 checks for content above. At the top the app bar is flat (0); once
        // scrolled down it gets a 4dp shadow.
        upperLimit.elevation = when {
            scrollView.canScrollVertically(-1) -> 4f.dpToPxFloat()
            else -> 0f
        }

        // A direction of 1 checks for content below. The card keeps a 4dp shadow until the end is
        // reached, then drops to 0.
        lowerLimit.cardElevation = when {
            scrollView.canScrollVertically(1) -> 4f.dpToPxFloat()
            else -> 0f
        }
    }

    /**
     * Initialize [binding] with default values.
     */
    private fun initUI() {
        setupToolbar()
        setupNextButton()
        setupPlaceholder()
        setupScrollElevation()
    }

    /**
     * Observe scrolling changes to set elevation of the upper and lower limit of the screen.
     */
    private fun setupScrollElevation() {
        val scrollView = binding.scrollView
        val appBarLayout = binding.appBarLayout
        val bottomCard = binding.bottomCard

        val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            updateElevation(
                scrollView = scrollView,
                upperLimit = appBarLayout,
                lowerLimit = bottomCard,
            )
        }

        // Scroll extents are only valid after layout. If the view is already laid out with no
        // pending pass, compute now; otherwise wait for the next layout.
        if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
            updateElevation(
                scrollView = scrollView,
                upperLimit = appBarLayout,
                lowerLimit = bottomCard,
            )
        } else {
            scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself, so it runs for the first layout only. Later
                    // changes come from the scroll listener.
                    v?.removeOnLayoutChangeListener(this)
                    updateElevation(
                        scrollView = scrollView,
                        upperLimit = appBarLayout,
                        lowerLimit = bottomCard,
                    )
                }
            })
        }

        // The scroll listener is attached when the view resumes and detached when it pauses.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Adding on resume and removing on pause keeps exactly one registration while visible.
            // It also stops updates while paused.
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
            }
        })
    }

    /**
     * Setup placeholder.
     */
    private fun setupPlaceholder() {
        trackViewEvent()

        val placeholder = binding.placeholderView

        placeholder.image = R.drawable.payments_sdk_ic_sepa

        placeholder.title = literals.get("schwarzpay_sepaterms_title")

        // The description view lives inside the placeholder. If it is not found, no link text is
        // set.
        placeholder.findViewById<MaterialTextView>(R.id.placeholderDescriptionTextview)?.apply {
            // Without LinkMovementMethod, the ClickableSpan would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()

            text = createSpannedTerms {
                openTermsUrl()
            }
        }

        binding.nextButton.text = literals.get("schwarzpay_sepaterms_nextbutton")
    }

    /**
     * The full literal is formatted with termsText as its argument, then split around the first
     * occurrence of termsText. For example, "Accept the Terms now" with termsText "Terms" becomes
     * "Accept the " + linked "Terms" + " now". If termsText does not occur, both substring calls
     * return the whole string.
     */
    private fun createSpannedTerms(
        onLinkClicked: (View) -> Unit,
    ) = buildSpannedString {
        val termsText = literals.get("schwarzpay_sepaterms_termstext")

        val termsStringFull = literals.get(
            key = "schwarzpay_sepaterms_text2",
            termsText
        )

        append(termsStringFull.substringBefore(termsText))

        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This cancels pending input events on the text view, such as a queued long press,
                // so only the link action fires for this tap.
                widget.cancelPendingInputEvents()
                onLinkClicked(widget)
            }
        }

        // The link is coloured with the theme's background colour from ThemeManager.
        val color = ForegroundColorSpan(
            themeManager.getBackgroundColor(requireContext())
        )

        inSpans(clickable, color) {
            append(termsText)
        }

        append(termsStringFull.substringAfter(termsText))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to finish here, before onViewCreated calls initUI, which reads literals
        // and trackEventUseCase.
        context.getPaymentsComponent().inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, once the view exists. The binding is bound to this view.
        initUI()
    }

    companion object {
        private const val ARG_CUSTOMER = "arg_customer"

        /**
         * The customer goes into the arguments bundle, so it survives fragment recreation and
         * openEnrollmentWebView can read it.
         */
        fun newInstance(
            customer: String,
        ) = SepaEnrollmentTermsAndConditionsFragment().apply {
            arguments = bundleOf(
                ARG_CUSTOMER to customer
            )
        }
    }
}
