/*
 * Hosts the web page where a customer adds a payment method and turns the URLs that page navigates
 * to into result screens. A Dagger subcomponent injects the presenter and helpers when the
 * fragment attaches. onViewCreated reads the arguments, sets up the toolbar and asks the presenter
 * to load. The presenter then calls back through the contract View methods, mainly
 * openEnrollmentUrl and showScaRedirect. The WebViewClient reports page starts and finishes to the
 * presenter and intercepts result and PDF URLs. The ready flag, the tooltip anchor and the balloon
 * link the menu, the SCA tooltip and the cleanup in onDestroyView.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentEnrollmentWebviewBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.enrollment.PaymentProcessResultFragment
import eu.solratec.schwarz.payments.presentation.enrollment.ProcessStatus
import eu.solratec.schwarz.payments.presentation.enrollment.WebProcess
import eu.solratec.schwarz.payments.presentation.enrollment.result.EnrollmentResultFragment
import eu.solratec.schwarz.payments.presentation.enrollment.result.ResultStatus
import eu.solratec.schwarz.payments.presentation.enrollment.sca.FromScreen
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment
import eu.solratec.schwarz.payments.presentation.utils.tooltip.applyBalloonStyle
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.runTransactionOnStart
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getTintedDrawable
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isImeVisible
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isScreenReaderActive
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.theme.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EnrollmentWebViewFragment : Fragment(R.layout.payments_sdk_fragment_enrollment_webview),
    EnrollmentWebViewContract.View {

    /**
     * Supplies the fragment's lifecycleScope as the CoroutineScope for anything in this
     * subcomponent that injects one, so that work is cancelled when the fragment is destroyed.
     */
    @Module
    interface PaymentWebViewFragmentModule {
        companion object {
            @Provides
            fun provideCoroutineScope(fragment: EnrollmentWebViewFragment): CoroutineScope = fragment.lifecycleScope
        }
    }

    /**
     * Built per fragment instance with the fragment bound through the factory, so the module above
     * can reach its lifecycleScope.
     */
    @Subcomponent(modules = [PaymentWebViewFragmentModule::class])
    interface Component {

        fun inject(fragment: EnrollmentWebViewFragment)

        @Subcomponent.Factory
        interface Factory {
            fun create(
                @BindsInstance fragment: EnrollmentWebViewFragment,
            ): Component
        }
    }

    @Inject
    lateinit var presenter: EnrollmentWebViewContract.Presenter

    @Inject
    lateinit var tracker: EnrollmentWebViewTracker

    private var binding: PaymentsSdkFragmentEnrollmentWebviewBinding? = null

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var sessionDataProvider: SchwarzPaySessionDataProvider

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var securityIdProfilerHelper: SecurityIdProfilerHelper

    /**
     * Becomes true only in showScaRedirect. It controls whether the SCA info menu item is visible
     * and whether onPageFinished may track the SCA view.
     */
    private var ready: Boolean = false
    private var started: Boolean = false
    private lateinit var paymentType: PaymentType
    private var customer: String = ""
    /**
     * Ensures the SCA view is tracked at most once per fragment instance, however many pages
     * finish loading after ready is set.
     */
    private var pageTracked: Boolean = false

    private val themeManager: ThemeManager = ThemeManager.getInstance()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent()
            .enrollmentWebViewComponentFactory()
            .create(this)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity theme is set before super.onCreate and before onCreateView inflates the
        // layout, so the button style reaches the views inflated afterwards.
        activity?.setTheme(themeManager.getButtonStyle())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PaymentsSdkFragmentEnrollmentWebviewBinding.inflate(inflater, container, false)
        binding?.let {
            // Pad the root so the content stays clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(it.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Returning the insets unconsumed lets child views still receive them.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
        return binding!!.root
    }

    /**
     * Dismisses the tooltip and removes the focus listener before the view goes, so neither keeps
     * a reference to a destroyed view. Binding and anchor are cleared last so later callbacks find
     * null.
     */
    override fun onDestroyView() {
        balloon?.dismiss()
        balloon = null
        focusListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnWindowFocusChangeListener(it)
        }
        focusListener = null
        super.onDestroyView()
        anchorView = null
        binding = null
    }

    /**
     * The tooltip shown by showScaTooltip. It is kept so onDestroyView can dismiss it.
     */
    private var balloon: Balloon? = null
    /**
     * View of the SCA info menu item that the tooltip points at. It stays null until
     * onCreateMenu's posted lookup runs.
     */
    private var anchorView: View? = null
    /**
     * Kept only so onDestroyView can unregister the same listener instance that onViewCreated
     * added.
     */
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    /**
     * Must run after paymentType has been read in onViewCreated, because the lateinit property
     * picks the navigation icon.
     */
    private fun setupToolbar() {
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding!!.toolbarEnrollmentWebview)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val drawableRes = if (paymentType == PaymentType.Card) {
            R.drawable.payments_sdk_ic_navigation_card
        } else {
            R.drawable.payments_sdk_ic_navigation_default
        }
        binding!!.toolbarEnrollmentWebview.apply {
            title = literalsProvider.get("schwarzpay_addpaymentmethod_title")
            navigationIcon = activity?.getTintedDrawable(
                drawableRes,
                themeManager.getTextColorId(requireContext()),
            )
            setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            showContextMenu()
        }
        // Registered with viewLifecycleOwner and RESUMED, so the menu items exist only while the
        // view is resumed and are removed automatically afterwards.
        registerMenuProvider()
    }

    private fun registerMenuProvider() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.payments_sdk_menu_enrollment_webview, menu)

                // The lookup is posted to the main looper so it runs after menu creation returns
                // and the toolbar has had a chance to create the item's view. Each time the menu
                // is created, anchorView is looked up again.
                Handler(Looper.getMainLooper()).post {
                    anchorView = requireActivity().findViewById(R.id.payments_sdk_menu_sca_info)
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                // The SCA info item is only shown once the web is ready
                val menuItem = menu.findItem(R.id.payments_sdk_menu_sca_info)
                menuItem.isVisible = ready
                super.onPrepareMenu(menu)
            }

            override fun onMenuItemSelected(
                item: MenuItem,
            ): Boolean {
                // A tap on the SCA info item is tracked and handed to presenter.onClose, the same
                // route the tooltip click takes.
                when (item.itemId) {
                    R.id.payments_sdk_menu_sca_info -> {
                        tracker.trackScaTooltipTap(paymentType, customer)
                        presenter.onClose()
                    }
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment type travels as an ordinal. A missing argument falls back to 0, and
        // fromOrdinal maps it back.
        paymentType = PaymentType.fromOrdinal(
            arguments?.getInt(ARG_PAYMENT_TYPE, 0) ?: 0
        )
        customer = requireArguments().getString(ARG_CUSTOMER, "")
        // Device profiling and focus tracking only run when the session's country code is "de",
        // compared ignoring case. For other countries no listener is added, and onDestroyView
        // finds focusListener null.
        if (sessionDataProvider.getCountryCode().equals("de", true)) {
            securityIdProfilerHelper.startProfiling(requireContext())
            if (binding != null) {
                // Reports every window focus change to the profiler as focus lost or regained.
                val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                    securityIdProfilerHelper.setFocusLost(!hasFocus)
                }
                focusListener = listener
                view.viewTreeObserver?.addOnWindowFocusChangeListener(
                    listener,
                )
            }
        }
        setupToolbar()
        // The boolean passed is true only for the Iban payment type.
        presenter.loadEnrollment(paymentType == PaymentType.Iban, customer)
    }

    override fun setLoading(show: Boolean) {
        // Runs on the UI thread, so the presenter may call this from another thread. The isAdded
        // check skips the update once the fragment is detached.
        activity?.runOnUiThread {
            if (isAdded) {
                binding?.pwvProgressBarContainer?.isVisible = show
            }
        }
    }

    /**
     * Does not touch the WebView. When a screen reader is active it tracks the event and shows a
     * non-cancelable notice whose only button just dismisses it.
     */
    override fun resetWebView() {
        val screenReaderActive = requireContext().isScreenReaderActive()
        if (screenReaderActive) {
            Log.d("", "ACCESSIBILITY_ACTIVATED")
            tracker.trackReadMessageView()
            AlertDialog.Builder(requireContext())
                .setMessage(literalsProvider.get("lidlpay_screenreadmessage_title"))
                .setPositiveButton(literalsProvider.get("lidlpay_screenreadmessage_positivebutton")) { _, _ ->
                }.setCancelable(false)
                .show()
        }
    }

    override fun showError() {
        // The dialog cannot be cancelled, so the user leaves through its button, which triggers a
        // back press and leaves this screen.
        AlertDialog.Builder(requireContext())
            .setMessage(literalsProvider.get("schwarzpay_technicalerrorsmodal_text"))
            .setPositiveButton(literalsProvider.get("schwarzpay_technicalerrorsmodal_button")) { _, _ ->
                activity?.onBackPressedDispatcher?.onBackPressed()
            }.setCancelable(false)
            .show()
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it marks the page ready, invalidates
     * the menu so onPrepareMenu shows the SCA item, and schedules the tooltip.
     */
    override fun showScaRedirect() {
        if (isAdded) {
            if (!started) {
                started = true
            }
            ready = true
            requireActivity().invalidateOptionsMenu()
            showScaTooltip()
        }
    }

    /**
     * Tracks the tap and opens the SCA info bottom sheet for this payment type and customer,
     * tagged "ScaBottomSheetInfo".
     */
    override fun close() {
        tracker.trackScaMoreInfo(paymentType, customer)
        ScaInfoBottomSheetDialogFragment.newInstance(
            paymentType,
            customer,
            FromScreen.EnrollmentSca,
        ).show(requireActivity().supportFragmentManager, "ScaBottomSheetInfo")
    }

    override fun openEnrollmentUrl(
        enrollmentUrl: String,
        scaUrls: List<String>,
    ) {
        restorePaymentType()
        // JavaScript and DOM storage are enabled for the enrollment page. Remote debugging of web
        // contents is enabled only when the session reports a debug build.
        binding!!.pwvWebView.apply {
            if (sessionDataProvider.isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            loadUrl(enrollmentUrl)

            webViewClient = object : WebViewClient() {

                // Both overloads send the URL to handleInterceptedUrl: this one for API 24 and
                // newer, the deprecated one for older devices.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?,
                ): Boolean {
                    Log.d("", "SHOULD_OVERRIDE_URL_LOADING ${request?.url?.toString() ?: "request.url = null"}")
                    return handleInterceptedUrl(request?.url?.toString())
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    Log.d("", "SHOULD_OVERRIDE_URL_LOADING DEPRECATED ${url ?: "url = null"}")
                    return handleInterceptedUrl(url)
                }

                // Every finished page URL goes to the presenter, with null passed as an empty
                // string. Tracking waits until showScaRedirect has set ready.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Log.d("", "ENROLLMENT_URL FINISHED ${url ?: "url = null"}")
                    presenter.onUrlChanged(url ?: "")

                    if (ready && !pageTracked) {
                        pageTracked = true
                        tracker.trackScaView(paymentType, customer)
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Log.d("", "ENROLLMENT_URL STARTED ${url ?: "url = null"}")

                    // Each page start goes to the presenter together with the SCA URL list it was
                    // given, which lets the presenter recognise SCA pages.
                    presenter.onEnrollmentStarted(url ?: "", scaUrls)
                }
            }
            webChromeClient = object : WebChromeClient() {
            }
        }
    }

    // A card payment type is read again from the arguments before the enrollment page is tracked
    private fun restorePaymentType() {
        if (paymentType == PaymentType.Card) {
            paymentType = PaymentType.fromOrdinal(
                arguments?.getInt(ARG_PAYMENT_TYPE, 0) ?: 0
            )
            // Tracking uses the customer read fresh from the arguments, which defaults to an empty
            // string.
            tracker.trackAddCardView(paymentType, requireArguments().getString(ARG_CUSTOMER, ""))
        }
    }

    private fun handleInterceptedUrl(interceptedUrl: String?): Boolean {
        return when {
            interceptedUrl == null -> return false

            interceptedUrl.contains("/ok") -> showSuccessResult()

            interceptedUrl.contains("/ko") -> showFailureResult()

            interceptedUrl.contains("/pending") -> showPendingResult()

            interceptedUrl.contains(".pdf") -> openPdf(interceptedUrl)

            else -> return false
        }
    }

    /**
     * Offers a chooser when an installed app can view application/pdf for this URI. Otherwise the
     * URL goes to urlLauncher. In both cases the WebView does not load it.
     */
    private fun openPdf(interceptedUrl: String): Boolean {
        val target = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(interceptedUrl), "application/pdf")
        }

        if (target.canHandlePdf()) {
            startActivity(Intent.createChooser(target, "PDF Chooser"))
        } else {
            urlLauncher.launch(requireContext(), interceptedUrl)
        }
        return true
    }

    /**
     * Replaces whatever sits in this fragment's container (its id) with the result screen, going
     * through runTransactionOnStart bound to this fragment's lifecycle. The pending and failure
     * branches below follow the same pattern.
     */
    private fun showSuccessResult(): Boolean {
        val fragment = EnrollmentResultFragment.newInstance(
            resultStatus = ResultStatus.SUCCESS,
            paymentType = paymentType,
            customer = customer,
        )
        parentFragmentManager.runTransactionOnStart(lifecycle) {
            replace(id, fragment)
        }
        return true
    }

    private fun showPendingResult(): Boolean {
        val fragment = PaymentProcessResultFragment.newInstance(
            ProcessStatus.PENDING,
            WebProcess.Enrollment,
            paymentType,
        )
        parentFragmentManager.runTransactionOnStart(lifecycle) {
            replace(id, fragment)
        }
        return true
    }

    private fun showFailureResult(): Boolean {
        val fragment = EnrollmentResultFragment.newInstance(
            resultStatus = ResultStatus.FAILURE,
            paymentType = paymentType,
            customer = customer,
        )
        parentFragmentManager.runTransactionOnStart(lifecycle) {
            replace(id, fragment)
        }
        return true
    }

    /**
     * Counts only activities that match MATCH_DEFAULT_ONLY, using the ResolveInfoFlags overload on
     * API 33 and newer. Returns false when the fragment has no context or nothing resolves.
     */
    private fun Intent.canHandlePdf(): Boolean {
        val intents = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.packageManager?.queryIntentActivities(
                this,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
            )
        } else {
            @Suppress("DEPRECATION")
            context?.packageManager?.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
        }
        return intents.isNullOrEmpty().not()
    }

    /**
     * Waits 5000 ms in lifecycleScope, which is cancelled with the fragment. The tooltip is then
     * skipped if the view is gone, the keyboard is showing, or no anchor has been found.
     */
    private fun showScaTooltip() {
        lifecycleScope.launch {
            delay(5000)
            val currentView = view

            if (currentView != null && !currentView.isImeVisible()) {
                anchorView?.let {
                    val builder = Balloon.Builder(requireContext())
                        .setText(literalsProvider.get("schwarzpay_sca_tooltip"))
                    balloon = builder
                        .applyBalloonStyle(requireContext())
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setOnBalloonClickListener {
                            tracker.trackScaTooltipTap(paymentType, customer)
                            presenter.onClose()
                        }
                        .setLifecycleOwner(this@EnrollmentWebViewFragment)
                        .build()
                    // A negative yOff of 40 moves the tooltip up by that amount, closer to the
                    // menu item it points at.
                    balloon?.showAlignBottom(it, 0, yOff = -40)
                }
            }
        }
    }

    companion object {
        private const val ARG_PAYMENT_TYPE: String = "arg_payment_type"
        private const val ARG_CUSTOMER: String = "arg_customer"

        /**
         * Arguments are stored in a Bundle, so they survive recreation. onViewCreated and
         * restorePaymentType read them back under the same keys.
         */
        fun newInstance(
            paymentType: PaymentType,
            customer : String,
        ): EnrollmentWebViewFragment {
            return EnrollmentWebViewFragment().apply {
                arguments = bundleOf(
                    ARG_PAYMENT_TYPE to paymentType.ordinal,
                    ARG_CUSTOMER to customer,
                )
            }
        }
    }
}
