/*
 * Runs a card strong-customer-authentication step inside a WebView for the customer string passed
 * in the arguments. Dependencies come from a Dagger subcomponent in onAttach. onViewCreated then
 * asks the presenter for the URL, and the presenter drives the screen back through loadUrl,
 * setProgressVisible, showError, clearWebView and finishFlow. Navigations the page triggers are
 * checked against markers: /ok, /ko and /pending replace this fragment with a result screen, and
 * .pdf links go to a viewer. The toolbar info item and a delayed tooltip both report a tap and
 * call presenter.onCloseRequested.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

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
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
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
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentQrScaWebviewBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.enrollment.PaymentProcessResultFragment
import eu.solratec.schwarz.payments.presentation.enrollment.ProcessStatus
import eu.solratec.schwarz.payments.presentation.enrollment.WebProcess
import eu.solratec.schwarz.payments.presentation.enrollment.sca.FromScreen
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment
import eu.solratec.schwarz.payments.presentation.utils.tooltip.applyBalloonStyle
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.runTransactionOnStart
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isImeVisible
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isScreenReaderActive
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the View side of ScaQrWebViewContract; every presenter callback expects the view to
 * exist, because getBinding throws outside it.
 */
class ScaQrWebViewFragment :
    Fragment(R.layout.payments_sdk_fragment_qr_sca_webview),
    ScaQrWebViewContract.View {
    /**
     * Set in onCreateView and cleared in onDestroyView; only valid between those two calls.
     */
    private var binding: PaymentsSdkFragmentQrScaWebviewBinding? = null

    /**
     * Created by scheduleTooltip, and dismissed and dropped in onDestroyView so it cannot outlive
     * the view.
     */
    private var tooltipBalloon: Balloon? = null
    /**
     * Filled by the posted lookup in onCreateMenu; scheduleTooltip gives up if it is still null
     * when its delay ends.
     */
    private var tooltipAnchor: View? = null

    @Inject
    internal lateinit var presenter: ScaQrWebViewContract.Presenter

    @Inject
    lateinit var urlLauncher: UrlLauncher

    @Inject
    lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    lateinit var sessionDataProvider: SchwarzPaySessionDataProvider

    @Inject
    internal lateinit var tracker: ScaQrWebViewTracker

    /**
     * Injection runs right after super.onAttach, so every lateinit field is ready before
     * onCreateView and onViewCreated use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        context
            .getPaymentsComponent()
            .scaQrWebViewComponentFactory()
            .create(fragment = this)
            .inject(fragment = this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentsSdkFragmentQrScaWebviewBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * The balloon is dismissed before super so its popup goes away while the anchor view still
     * exists; the anchor is cleared so no stale view is kept.
     */
    override fun onDestroyView() {
        tooltipBalloon?.dismiss()
        tooltipBalloon = null
        super.onDestroyView()
        binding = null
        tooltipAnchor = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty string, which is then passed unchanged to tracking
        // and to the presenter.
        val customer = requireArguments().getString(ARG_CUSTOMER, "")
        setupToolbar()

        // Pads the root by the system bar insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Tracking happens before the fetch, so a view event is recorded even if fetching the URL
        // fails.
        tracker.trackViewItem(PaymentType.Card, customer)
        presenter.fetchScaUrl(customer = customer)
    }

    /**
     * Needs the host activity to be an AppCompatActivity; any other host makes the cast throw.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(getBinding().toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        getBinding().toolbar.apply {
            title = ""
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                // Goes through the back dispatcher so registered back callbacks run before the
                // default behavior.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            showContextMenu()
        }
        setupMenu()

        // Started after setupMenu so the info item view has had a chance to be found by the time
        // the delay ends.
        scheduleTooltip()
    }


    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu is added while the view is resumed
        // and removed when it drops below that.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater
                ) {
                    menuInflater.inflate(R.menu.menu_sca_qr_webview, menu)

                    // The menu item view exists only after the menu has been laid out
                    Handler(Looper.getMainLooper()).post {
                        val view =
                            requireActivity().findViewById<View>(R.id.menu_info)
                        tooltipAnchor = view
                    }
                }

                override fun onPrepareMenu(menu: Menu) {
                    val infoItem = menu.findItem(R.id.menu_info)
                    // Forces the info item visible on every prepare, regardless of how the menu
                    // resource declares it.
                    infoItem.isVisible = true

                    super.onPrepareMenu(menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.menu_info -> {
                            val customer = requireArguments().getString(ARG_CUSTOMER, "")
                            tracker.trackTooltipTap(PaymentType.Card, customer)
                            // Same handling as a tap on the tooltip balloon: a tracker event, then
                            // presenter.onCloseRequested.
                            presenter.onCloseRequested()
                            return true
                        }
                    }
                    // Returning false marks any other item as not consumed, so dispatch continues
                    // to other handlers.
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }


    /**
     * The dialog is not cancelable, so the only way out is its button, which triggers a back
     * press.
     */
    override fun showError() {
        AlertDialog.Builder(requireContext())
            .setMessage(literalsProvider.get("schwarzpay_technicalerrorsmodal_text"))
            .setPositiveButton(literalsProvider.get("schwarzpay_technicalerrorsmodal_button")) { _, _ -> activity?.onBackPressedDispatcher?.onBackPressed() }
            .setCancelable(false)
            .show()
    }

    override fun setProgressVisible(show: Boolean) {
        // Posting to the UI thread lets the presenter call this from any thread; nothing happens
        // if the activity is gone or the fragment is no longer added.
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            getBinding().loadingView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): PaymentsSdkFragmentQrScaWebviewBinding = binding!!

    override fun loadUrl(scaUrl: String) {
        getBinding().webView.apply {
            // The setting is static and applies to every WebView in the process; it is turned on
            // only when the session reports debug.
            if (sessionDataProvider.isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            // JavaScript and DOM storage are switched on for every URL loaded here.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            loadUrl(scaUrl)

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    Log.d(
                        "ScaQrWebViewFragment",
                        "SHOULD_OVERRIDE_URL_LOADING ${request?.url?.toString() ?: "request.url = null"}"
                    )
                    // Returning true stops the WebView from loading the URL, because the fragment
                    // has handled it; false lets the page navigate normally.
                    return handleInterceptedUrl(request?.url?.toString())
                }

                // Older platform path that gives only the URL string; it uses the same handler, so
                // both APIs behave alike.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    Log.d(
                        "ScaQrWebViewFragment",
                        "SHOULD_OVERRIDE_URL_LOADING DEPRECATED ${url ?: "url = null"}"
                    )
                    return handleInterceptedUrl(url)
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    super.onPageFinished(view, url)
                    Log.d("ScaQrWebViewFragment", "SCA_URL FINISHED ${url ?: "url = null"}")
                    // A null URL reaches the presenter as an empty string.
                    presenter.onUrlChanged(url ?: "")
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    Log.d("ScaQrWebViewFragment", "SCA_URL STARTED ${url ?: "url = null"}")
                    // Reports each page start to the presenter, with null mapped to an empty
                    // string.
                    presenter.onPageStarted(url ?: "")
                }
            }

            webChromeClient = object : WebChromeClient() {}
        }
    }

    private fun handleInterceptedUrl(interceptedUrl: String?): Boolean =
        when {
            interceptedUrl == null -> {
                false
            }

            interceptedUrl.contains("/ok") -> {
                showSuccessScreen()
            }

            interceptedUrl.contains("/ko") -> {
                showFailureScreen()
            }

            interceptedUrl.contains("/pending") -> {
                showPendingScreen()
            }

            interceptedUrl.contains(".pdf") -> {
                openPdf(interceptedUrl)
            }

            else -> {
                false
            }
        }

    /**
     * replace uses this fragment's own container id, so the result screen takes its place; the
     * returned true cancels the WebView navigation.
     */
    private fun showFailureScreen(): Boolean {
        val resultFragment =
            PaymentProcessResultFragment.newInstance(
                ProcessStatus.FAILURE,
                WebProcess.SCA,
                PaymentType.Card
            )
        // Hands the transaction and this fragment's lifecycle to runTransactionOnStart instead of
        // committing it directly.
        parentFragmentManager.runTransactionOnStart(lifecycle) { replace(id, resultFragment) }
        return true
    }

    /**
     * Opens a chooser when any installed activity can view PDFs, otherwise passes the URL to
     * urlLauncher; both branches return true, so the WebView never loads the PDF itself.
     */
    private fun openPdf(interceptedUrl: String): Boolean {
        val intent =
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(interceptedUrl), "application/pdf")
        if (canHandleIntent(intent)) {
            startActivity(Intent.createChooser(intent, "PDF Chooser"))
        } else {
            urlLauncher.launch(requireContext(), interceptedUrl)
        }
        return true
    }

    private fun showPendingScreen(): Boolean {
        val resultFragment =
            PaymentProcessResultFragment.newInstance(
                ProcessStatus.PENDING,
                WebProcess.SCA,
                PaymentType.Card
            )
        parentFragmentManager.runTransactionOnStart(lifecycle) { replace(id, resultFragment) }
        return true
    }

    private fun showSuccessScreen(): Boolean {
        val resultFragment =
            PaymentProcessResultFragment.newInstance(
                ProcessStatus.SUCCESS,
                WebProcess.SCA,
                PaymentType.Card
            )
        parentFragmentManager.runTransactionOnStart(lifecycle) { replace(id, resultFragment) }
        return true
    }

    /**
     * Does nothing unless a screen reader is active; then it tracks the event and shows a
     * non-cancelable dialog whose button only closes it.
     */
    override fun clearWebView() {
        if (requireContext().isScreenReaderActive()) {
            tracker.trackReadMessageView()
            AlertDialog.Builder(requireContext())
                .setMessage(literalsProvider.get("lidlpay_screenreadmessage_title"))
                .setPositiveButton(literalsProvider.get("lidlpay_screenreadmessage_positivebutton")) { _, _ -> }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Reports whether any activity resolves the intent with MATCH_DEFAULT_ONLY; a detached
     * fragment has no package manager, which yields null and so false.
     */
    private fun canHandleIntent(intent: Intent): Boolean {
        val packageManager: PackageManager? = context?.packageManager

        val resolveInfos =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager?.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(
                        PackageManager.MATCH_DEFAULT_ONLY.toLong()
                    )
                )
            } else {
                packageManager?.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            }

        return !resolveInfos.isNullOrEmpty()
    }

    /**
     * Records the more-info click, then shows the SCA info bottom sheet on the activity's fragment
     * manager under a fixed tag.
     */
    override fun finishFlow() {
        val customer = requireArguments().getString(ARG_CUSTOMER, "")
        tracker.trackMoreInfoClick(PaymentType.Card, customer)
        ScaInfoBottomSheetDialogFragment
            .newInstance(PaymentType.Card, customer, FromScreen.QrSca)
            .show(requireActivity().supportFragmentManager, "ScaBottomSheetInfo")
    }

    /**
     * Waits 5000 ms in the fragment's lifecycleScope. That scope follows the fragment rather than
     * its view, so the view is checked again after the delay. The tooltip is skipped if the
     * keyboard is showing or the menu anchor was never found.
     */
    private fun scheduleTooltip() {
        lifecycleScope.launch {
            delay(5000)
            val view = view ?: return@launch
            if (view.isImeVisible()) return@launch

            val anchor = tooltipAnchor ?: return@launch

            val customer = requireArguments().getString(ARG_CUSTOMER, "")

            tooltipBalloon = Balloon.Builder(requireContext())
                .setText(literalsProvider.get("schwarzpay_sca_tooltip"))
                .applyBalloonStyle(requireContext())
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setOnBalloonClickListener {
                    tracker.trackTooltipTap(PaymentType.Card, customer)
                    presenter.onCloseRequested()
                }
                .setLifecycleOwner(this@ScaQrWebViewFragment)
                .build()

            tooltipBalloon?.showAlignBottom(
                anchor,
                xOff = 0,
                yOff = -40 // small overlap
            )
        }
    }

    companion object {
        const val ARG_CUSTOMER = "arg_customer"

        /**
         * Stores the customer under ARG_CUSTOMER; every later read of it falls back to an empty
         * string when it is absent.
         */
        fun newInstance(customer: String): ScaQrWebViewFragment =
            ScaQrWebViewFragment().apply {
                arguments = bundleOf(ARG_CUSTOMER to customer)
            }
    }

    /**
     * Dagger subcomponent created in onAttach; the fragment is bound as an instance so its module
     * can build providers from it.
     */
    @Subcomponent(modules = [ScaQrWebViewFragmentModule::class])
    interface Component {
        fun inject(fragment: ScaQrWebViewFragment)

        @Subcomponent.Factory
        interface Factory {
            fun create(
                @BindsInstance fragment: ScaQrWebViewFragment
            ): Component
        }
    }

    @Module
    interface ScaQrWebViewFragmentModule {
        @Module
        companion object {
            @Provides
            fun provideLifecycleScope(fragment: ScaQrWebViewFragment): CoroutineScope = fragment.lifecycleScope
        }

    }
}
