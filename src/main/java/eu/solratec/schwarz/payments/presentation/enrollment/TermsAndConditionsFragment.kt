/*
 * Shows the enrollment terms screen and moves on to the IBAN web view enrollment when the main
 * button is tapped. Injected strings, URL launcher and event tracker must be set in onAttach,
 * because onViewCreated reads them while it builds the toolbar, button, placeholder text and
 * scroll handling. The placeholder description gets a text with a tappable span that opens the
 * terms URL. A scroll listener updates the elevation of the app bar and bottom card, and
 * ScrollLimitObserver adds it on resume and removes it on pause or destroy. The customer string
 * set in newInstance is read back when the IBAN screen is opened.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import eu.solratec.schwarz.payments.ConstraintIds
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.Layouts
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView
import eu.solratec.schwarz.payments.presentation.enrollment.webview.EnrollmentWebViewFragment
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.DimensionUtils
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject

class TermsAndConditionsFragment : Fragment(Layouts.termsAndConditions) {

    private val binding: PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding by viewBinding(
        PaymentsSdkFragmentEnrollmentTermsAndConditionsBinding::bind,
    )

    /**
     * Supplies the color of the terms link in buildTermsText.
     */
    private val theme = ThemeManager.getInstance()

    @Inject
    lateinit var literals: LocalizedStrings

    @Inject
    lateinit var urlLauncher: ChromeTabHelper

    @Inject
    lateinit var trackEventUseCase: LocalRequirements

    companion object {

        /**
         * The "arg_customer" key must match the key that openIbanFragment reads, or the customer
         * falls back to an empty string.
         */
        fun newInstance(customer: String) = TermsAndConditionsFragment().apply {
            arguments = bundleOf("arg_customer" to customer)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, because the lateinit fields are read there and an unset
        // one throws on access.
        context.getPaymentsComponent().inject(this)
    }

    /* Lifecycle */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /* UI */

    private fun initUI() {
        setupToolbar()
        setupPrimaryButton()
        setupPlaceholder()
        setupScrollListeners()
    }

    private fun setupPrimaryButton() {
        binding.actionButton.setOnClickListener {
            trackTermsTap()
            openIbanFragment()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(requireContext(), Drawables.backIcon)
            setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun setupScrollListeners() {
        with(binding) {
            val scrollView = this.scrollView
            val appBar = this.appBarLayout
            val card = this.bottomCard

            // One listener instance is shared with ScrollLimitObserver, so the listener removed on
            // pause is the same object that was added on resume.
            val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                updateElevations(scrollView, appBar, card)
            }

            // canScrollVertically only gives real answers after layout, so elevations are computed
            // now if layout is done and otherwise after the first layout pass.
            if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
                updateElevations(scrollView, appBar, card)
            } else {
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
                        oldBottom: Int,
                    ) {
                        // The listener removes itself so that it runs only for the first layout;
                        // later changes come through the scroll listener.
                        view.removeOnLayoutChangeListener(this)
                        updateElevations(scrollView, appBar, card)
                    }
                })
            }

            val lifecycleObserver =
                ScrollLimitObserver(scrollView, onScrollChangedListener)
            // Bound to the view lifecycle rather than the fragment's, so registration follows the
            // view when it is destroyed and recreated, such as on return from the back stack.
            viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
    }

    /**
     * Ties the scroll listener to the fragment lifecycle so it is removed from the view tree
     * observer when the lifecycle pauses or is destroyed.
     */
    private class ScrollLimitObserver(
        private val scrollView: ScrollView,
        private val listener: ViewTreeObserver.OnScrollChangedListener,
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            scrollView.viewTreeObserver.removeOnScrollChangedListener(listener)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            scrollView.viewTreeObserver.removeOnScrollChangedListener(listener)
        }

        /**
         * The scroll listener is added on every resume and removed on pause, so only one copy is
         * registered with the view tree observer at a time.
         */
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        }
    }

    private fun updateElevations(scrollview: ScrollView, upperLimit: AppBarLayout, lowerLimit: CardView) {
        // Example: long content scrolled to the top gives the app bar 0 and the card 4dp,
        // mid-scroll gives both 4dp, and content that fits gives both 0.
        upperLimit.elevation =
            if (scrollview.canScrollVertically(-1)) DimensionUtils.dpToPx(4f) else 0f
        lowerLimit.cardElevation =
            if (scrollview.canScrollVertically(+1)) DimensionUtils.dpToPx(4f) else 0f
    }

    private fun setupPlaceholder() {
        // Runs on every view creation, including each return from the IBAN screen, because replace
        // destroys this view.
        trackTermsView()
        binding.placeholder.apply {
            setImage(Drawables.placeholderImage)
            setTitle(literals["schwarzpay_sepaterms_title"])

            // If the placeholder has no view with this id, the description and its link are simply
            // not set.
            findViewById<MaterialTextView>(ConstraintIds.description)?.let {
                // Without a link movement method, the ClickableSpan in the text never receives
                // taps.
                it.movementMethod = LinkMovementMethod.getInstance()
                it.text = buildTermsText { openTermsUrl() }
            }
        }

        binding.actionButton.text = literals["schwarzpay_sepaterms_nextbutton"]
    }

    private fun buildTermsText(onLinkClicked: (View) -> Unit): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        val termsTextPart = literals["schwarzpay_sepaterms_termstext"]
        // The terms phrase is formatted into the full text and then split around its first
        // occurrence. For example, "Accept the Terms now" with the phrase "Terms" becomes "Accept
        // the ", then a linked "Terms", then " now".
        val fullText = literals["schwarzpay_sepaterms_text2", termsTextPart]

        spannableStringBuilder.append(fullText.substringBefore(termsTextPart))

        // Clickable, colored terms link
        spannableStringBuilder.inSpans(
            LinkClickableSpan(onLinkClicked),
            ForegroundColorSpan(theme.getTextColor(requireContext())),
        ) {
            // inSpans applies both spans to exactly the range appended inside this block.
            append(termsTextPart)
        }

        spannableStringBuilder.append(fullText.substringAfter(termsTextPart))

        // Copies the builder into an immutable spanned text for the view.
        return SpannedString(spannableStringBuilder)
    }

    private fun openTermsUrl() {
        openUrl(
            literals["schwarzpay_sepaterms_url"],
        )
    }

    private fun openIbanFragment() {
        // The default means a missing argument yields an empty string, not null.
        val customer = requireArguments().getString("arg_customer", "")

        // If the fragment is no longer attached, activity is null and the tap does nothing.
        activity?.let {
            it.supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                // The id here is the container this fragment sits in, so the web view takes its
                // place there, and the back stack entry lets Back return to the terms screen.
                replace(
                    id,
                    EnrollmentWebViewFragment.newInstance(PaymentType.Iban, customer!!),
                )
                commit()
            }
        }
    }

    private fun openUrl(url: String, title: String = "") {
        // Any Throwable from the launch is caught and dropped, so a failed launch leaves the
        // screen as it is.
        try {
            urlLauncher.launch(requireContext(), url, title)
        } catch (e: Throwable) {
        }
    }

    /* Events */

    private fun trackTermsTap() {
        // The event tracker is called with an event name followed by key/value pairs; this event
        // records the tap on the main button.
        trackEventUseCase(
            "tap_item",
            "productName" to "storepay",
            "screenName" to "storepay_terms_view",
            "itemName" to "storepay_terms_positivebutton",
        )
    }

    private fun trackTermsView() {
        trackEventUseCase(
            "view_item",
            "productName" to "storepay",
            "screenName" to "storepay_fingerprintterms_view",
            "contentType" to "SEPA",
            "itemName" to "storepay_fingerprintterms_view",
        )
    }

    /* Classes */

    private class LinkClickableSpan(private val onLinkClicked: (View) -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Cancels input events still queued for the text view, such as a pending long press,
            // before the link callback runs.
            widget.cancelPendingInputEvents()
            onLinkClicked(widget)
        }
    }
}
