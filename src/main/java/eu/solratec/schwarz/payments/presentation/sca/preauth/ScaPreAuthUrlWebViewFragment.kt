/*
 * Shows a pre-authorization web page in a WebView and turns navigation to the configured result
 * URLs into an activity result. After onAttach injects the presenter and helpers, onViewCreated
 * sets up the toolbar and info menu and hands the start URL to the presenter, which calls back
 * openUrl to configure and load the WebView. Each navigation request goes through handleUrl. It
 * matches the OK, KO and cancel URLs from the arguments by substring, sets the result and pops
 * back, or opens PDFs outside the WebView. Page start and finish events are forwarded to the
 * presenter, and a delayed tooltip points at the info menu item.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

import android.annotation.SuppressLint
import android.app.Activity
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
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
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
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentScaPreAuthWebviewBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher
import eu.solratec.schwarz.payments.presentation.enrollment.sca.FromScreen
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment
import eu.solratec.schwarz.payments.presentation.utils.tooltip.applyBalloonStyle
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isScreenReaderActive
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isImeVisible
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScaPreAuthUrlWebViewFragment : Fragment(R.layout.payments_sdk_fragment_sca_pre_auth_webview),
    ScaPreAuthUrlWebViewContract.View {

    private val binding by viewBinding(PaymentsSdkFragmentScaPreAuthWebviewBinding::bind)

    /**
     * The lateinit fields below are filled by inject in onAttach; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    internal lateinit var urlLauncher: UrlLauncher

    internal lateinit var sessionDataProvider: SchwarzPaySessionDataProvider

    internal lateinit var tracker: SCAPreAuthFragmentTracker

    internal lateinit var presenter: ScaPreAuthUrlWebViewContract.Presenter

    /**
     * Set asynchronously after the menu is inflated and cleared in onDestroyView; while it is
     * null, no tooltip is shown.
     */
    private var anchorView: View? = null
    /**
     * Limits screen-view tracking to the first finished page of this fragment instance; it is not
     * reset in onDestroyView.
     */
    private var pageLoaded: Boolean = false

    /**
     * Kept so onDestroyView can dismiss the balloon; null until the delayed tooltip has been
     * built.
     */
    private var tooltip: Balloon? = null

    /**
     * Must run from onViewCreated, because it uses the binding and registers a menu provider tied
     * to viewLifecycleOwner. The navigation icon only forwards to the back dispatcher, so it
     * leaves the activity result untouched, like system back.
     */
    private fun setupToolbar() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.apply {
            title = ""
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.payments_sdk_left_24)
            setNavigationOnClickListener { _ ->
                this@ScaPreAuthUrlWebViewFragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            showContextMenu()
        }
        // Register the menu provider
        registerMenuProvider()

        // Show tooltip after a 5-second delay
        showTooltipDelayed()
    }

    private fun registerMenuProvider() {
        val menuHost: MenuHost = requireActivity() as MenuHost
        // Bound to viewLifecycleOwner with RESUMED, so the info item is shown only while the view
        // is resumed and the provider is removed when the view is destroyed.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_sca_bottom_sheet, menu)

                    // Schedule the code to run after the menu is fully inflated
                    Handler(Looper.getMainLooper()).post {
                        anchorView = requireActivity().findViewById(R.id.item_menu_tooltip_info)
                    }
                }

                override fun onPrepareMenu(menu: Menu) {
                    menu.findItem(R.id.item_menu_tooltip_info).isVisible = true
                    super.onPrepareMenu(menu)
                }

                // Tapping the info item does the same as tapping the tooltip: it tracks the tap
                // and calls presenter.onViewAttached. Other items return false, so other menu
                // handlers can still process them.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.item_menu_tooltip_info -> {
                            val customer = arguments?.getString(ARG_CUSTOMER) ?: ""
                            tracker.trackTooltipTap(PaymentType.Card, customer)
                            presenter.onViewAttached()
                            return true
                        }
                    }
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }


    /**
     * The tooltip is dismissed before the view goes away so the balloon does not outlive its
     * anchor, and anchorView is dropped so the old view hierarchy is not kept alive.
     */
    override fun onDestroyView() {
        tooltip?.dismiss()
        tooltip = null
        super.onDestroyView()
        anchorView = null
    }


    /**
     * Read from the arguments on every access; a missing or null argument falls back to the
     * default path. For example, newInstance with urlOK = null yields "/ok".
     */
    private val okUrl: String
        get() = arguments?.getString(ARG_URL_OK) ?: OK_PATH_DEFAULT

    private val koUrl: String
        get() = arguments?.getString(ARG_URL_KO) ?: KO_PATH_DEFAULT

    private val cancelUrl: String
        get() = arguments?.getString(ARG_URL_CANCEL) ?: CANCEL_PATH_DEFAULT

    /**
     * Injection happens here because onViewCreated uses the presenter straight away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent().scaPreAuthUrlWebViewComponentFactory().create(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applySystemBarInsets)
        // A missing URL argument is passed on as an empty string rather than null.
        val urlFromArguments = arguments?.getString(ARG_URL) ?: ""
        presenter.loadUrl(urlFromArguments)
    }

    /**
     * Each finish helper sets the activity result before triggering back, so the result is in
     * place when the activity or back stack reacts. Returning true tells the WebView that the
     * navigation was consumed.
     */
    private fun finishWithCancel(): Boolean {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.onBackPressedDispatcher?.onBackPressed()
        return true
    }

    private fun finishWithKo(): Boolean {
        // The KO outcome is reported with the literal result code -2, which differs from RESULT_OK
        // (-1) and RESULT_CANCELED (0).
        activity?.setResult(-2)
        activity?.onBackPressedDispatcher?.onBackPressed()
        return true
    }

    /**
     * Prefers an installed PDF viewer through a chooser; when no activity resolves the intent, the
     * URL goes to urlLauncher instead. Either way, the WebView does not load the PDF itself.
     */
    private fun openPdf(url: String): Boolean {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(url), "application/pdf")
        if (pdfIntent.canHandleIntent()) {
            startActivity(Intent.createChooser(pdfIntent, "PDF Chooser"))
        } else {
            urlLauncher.launch(requireContext(), url)
        }
        return true
    }

    private fun finishWithOk(): Boolean {
        activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressedDispatcher?.onBackPressed()
        return true
    }

    private fun handleUrl(url: String?): Boolean {
        when {
            url == null -> return false
            url.contains(okUrl) -> {
                return finishWithOk()
            }

            url.contains(koUrl) -> {
                return finishWithKo()
            }

            url.contains(cancelUrl) -> {
                return finishWithCancel()
            }

            url.contains(".pdf") -> {
                return openPdf(url)
            }

            else -> return false
        }
    }

    /**
     * Called by the presenter with the URL to display. Remote content debugging is switched on
     * only when the session reports debug, and the page gets JavaScript and DOM storage.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun openUrl(url: String) {
        val webView = binding.webView
        if (sessionDataProvider.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.loadUrl(url)
        webView.webViewClient = object : WebViewClient() {
            // Both overloads route to handleUrl, so interception works whichever variant the
            // platform version calls.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                return handleUrl(request?.url?.toString())
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrl(url)
            }

            // Every finished page calls presenter.onCancelled. Only the first one also records the
            // screen view, using the customer argument or an empty string.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("", "SCA_PRE_AUTH_URL FINISHED $" + (url ?: "url = null"))
                presenter.onCancelled()
                if (!pageLoaded) {
                    val customer = requireArguments().getString(ARG_CUSTOMER, "")
                    pageLoaded = true
                    tracker.trackPreAuthScreenView(PaymentType.Card, customer)
                }
            }

            // Every page start calls presenter.onAuthorized, including loads that handleUrl did
            // not intercept.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("", "SCA_PRE_AUTH_URL STARTED " + (url ?: "url = null"))
                presenter.onAuthorized()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

        }
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        binding.loadingView.isVisible = isVisible
    }

    /**
     * Runs through the activity's UI thread, so the presenter may call it from any thread; it does
     * nothing when the fragment is not attached.
     */
    override fun setProgressVisible(show: Boolean) {
        activity?.runOnUiThread {
            setLoadingVisible(show)
        }
    }

    /**
     * Reacts only when a screen reader is active: it tracks the event and shows a non-cancelable
     * dialog with localized texts, whose button just dismisses it. Otherwise the call has no
     * visible effect.
     */
    override fun showError() {
        if (requireContext().isScreenReaderActive()) {
            tracker.trackScreenReadMessageView()
            AlertDialog
                .Builder(requireContext())
                .setMessage(
                    literalsProvider.get("lidlpay_screenreadmessage_title")
                )
                .setPositiveButton(
                    literalsProvider.get("lidlpay_screenreadmessage_positivebutton")
                ) { _, _ -> }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Tracks the more-info view and shows the SCA info bottom sheet on top of this screen through
     * the activity's fragment manager; this fragment stays in place.
     */
    override fun closeScreen() {

        val customer = requireArguments().getString(ARG_CUSTOMER, "")
        tracker.trackMoreInfoView(PaymentType.Card, customer)
        val fragment = ScaInfoBottomSheetDialogFragment.newInstance(
            PaymentType.Card,
            customer,
            FromScreen.PreAuthSca
        )
        fragment.show(requireActivity().supportFragmentManager, "ScaBottomSheetInfo")
    }

    /**
     * The coroutine runs on lifecycleScope, so it is cancelled if the fragment is destroyed during
     * the five-second wait. It shows nothing if the view is gone, the keyboard is up, or
     * anchorView was never found.
     */
    private fun showTooltipDelayed() {
        lifecycleScope.launch {
            delay(5000)
            // Only show the tooltip if the keyboard is not visible
            if (view?.isImeVisible() == false) {
                anchorView?.let {
                    val customer = arguments?.getString(ARG_CUSTOMER) ?: ""
                    tooltip = Balloon.Builder(requireContext())
                        .setText(literalsProvider.get("schwarzpay_sca_tooltip"))
                        .applyBalloonStyle(requireContext())
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setOnBalloonClickListener {
                            tracker.trackTooltipTap(PaymentType.Card, customer)
                            presenter.onViewAttached()
                        }
                        .setLifecycleOwner(this@ScaPreAuthUrlWebViewFragment)
                        .build()
                    tooltip?.showAlignBottom(it, 0, -40)
                }
            }
        }
    }

    /**
     * Pads the root by all system bar insets so content is not drawn beneath the bars, and returns
     * the insets unconsumed so child views still receive them.
     */
    private fun applySystemBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Apply initial padding
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_URL_OK = "arg_url_ok"
        private const val ARG_URL_KO = "arg_url_ko"
        private const val ARG_URL_CANCEL = "arg_url_cancel"
        private const val ARG_CUSTOMER = "arg_customer"
        private const val OK_PATH_DEFAULT = "/ok"
        private const val KO_PATH_DEFAULT = "/ko"
        private const val CANCEL_PATH_DEFAULT = "/cancel"
        /**
         * Null result URLs are stored as null and are later replaced with the defaults by the
         * okUrl, koUrl and cancelUrl getters.
         */
        fun newInstance(
            url: String,
            urlOK: String?,
            urlKO: String?,
            urlCancel: String?,
            customer: String
        ): ScaPreAuthUrlWebViewFragment {
            return ScaPreAuthUrlWebViewFragment().apply {
                arguments = bundleOf(
                    ARG_URL to url,
                    ARG_URL_OK to urlOK,
                    ARG_URL_KO to urlKO,
                    ARG_URL_CANCEL to urlCancel,
                    ARG_CUSTOMER to customer
                )
            }
        }
    }

    /**
     * Asks the package manager for activities that match the intent with MATCH_DEFAULT_ONLY, using
     * the ResolveInfoFlags overload on Android 13 and later. A detached fragment has no context,
     * so the query yields null and the intent counts as unhandled.
     */
    private fun Intent.canHandleIntent(): Boolean {
        val flags = PackageManager.MATCH_DEFAULT_ONLY
        return !(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager?.queryIntentActivities(this, PackageManager.ResolveInfoFlags.of(flags.toLong()))
            } else {
                @Suppress("DEPRECATION")
                context?.packageManager?.queryIntentActivities(this, flags)
            }
            ).isNullOrEmpty()
    }

    /**
     * Dependency graph for this screen: the factory binds this fragment instance, and inject,
     * called from onAttach, fills the lateinit fields.
     */
    internal interface Component {
        fun inject(fragment: ScaPreAuthUrlWebViewFragment)

        interface Factory {
            fun create(fragment: ScaPreAuthUrlWebViewFragment): Component
        }
    }
}
