/*
 * Hosts a WebView-based authentication step for a card and routes its outcome to enrollment status
 * screens. onAttach gets a presenter from the payments component and attaches it. onViewCreated
 * then sets up the toolbar, the info menu and a delayed tooltip, and calls presenter.start with
 * the customer string from the arguments. The QrScreen overrides do the visible work: showError
 * loads the authentication URL, setLoading toggles the spinner, and dismiss, close and
 * showCameraPreview show a screen-reader alert, the info bottom sheet and a technical error
 * dialog. routeInterceptedUrl matches URLs the page navigates to and either replaces this fragment
 * with a success, failure or pending screen or sends PDFs to an external viewer.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.LoadingWebViewBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper
import eu.solratec.schwarz.payments.presentation.enrollment.AuthType
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentStatus
import eu.solratec.schwarz.payments.presentation.enrollment.EnrollmentStatusFragment
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaFromScreen
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment
import eu.solratec.schwarz.payments.presentation.utils.tooltip.applyStyle
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.commitWhenStarted
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isImeVisible
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isTouchExplorationActive
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScaQrFragment : Fragment(R.layout.loading_web_view), QrScreen {

    /**
     * None of these five are assigned in this class. They must be set before onViewCreated runs,
     * because reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    internal lateinit var tracker: ScaQrListener
    internal lateinit var urlLauncher: ChromeTabHelper
    internal lateinit var literalsProvider: LocalizedStrings
    internal lateinit var sessionDataProvider: AppEnvironmentInfo
    internal lateinit var presenter: QrScanView

    private var binding: LoadingWebViewBinding? = null
    /**
     * Non-null accessor for code that runs only between onCreateView and onDestroyView. Outside
     * that window binding is null and the !! throws NullPointerException.
     */
    private val requireBinding get() = binding!!
    /**
     * Kept so onDestroyView can dismiss the tooltip before the view it points at goes away.
     */
    private var tooltipBalloon: Balloon? = null
    /**
     * View of the sca_info toolbar item, used as the tooltip anchor. It stays null until the menu
     * is inflated and is cleared with the view.
     */
    private  var anchorView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory builds a presenter for this fragment, and the same fragment is passed to
        // attach. Doing this in onAttach puts it before onViewCreated, which calls
        // presenter.start.
        context.getPaymentsComponent()
            .scaQrPresenterFactory()
            .createPresenter(this)
            .attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingWebViewBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The balloon is dismissed and dropped before the view is torn down. Afterwards binding
        // and anchorView are cleared so no destroyed view stays referenced.
        tooltipBalloon?.dismiss()
        tooltipBalloon = null
        super.onDestroyView()
        binding = null
        anchorView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty customer if the key is missing. requireArguments itself throws if
        // no arguments were set, which newInstance prevents.
        val customer = requireArguments().getString(SCA_ARG_CUSTOMER, "")

        // Toolbar setup comes first because it also installs the menu and schedules the tooltip;
        // the presenter is started last.
        setupToolbar()
        tracker.trackScreenViewed(PaymentType.Card, customer)
        presenter.start(customer)
    }

    /**
     * Toolbar navigation goes through the activity's back dispatcher, so registered back callbacks
     * run. Nothing happens if the fragment is detached.
     */
    private fun onBackClicked(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The provider is bound to the view lifecycle at RESUMED. The info item therefore appears only
     * while this screen is resumed and is removed when the view is destroyed.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_payments, menu)
                    // The lookup is posted to the main looper so it runs after the current
                    // message, which gives the toolbar a chance to create the item's view.
                    // findViewById can still return null, and the tooltip code allows for that.
                    Handler(Looper.getMainLooper()).post {
                        anchorView = requireActivity().findViewById(R.id.sca_info)
                    }
                }
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        // Tapping info records the click with the same customer string and
                        // forwards it to the presenter, the same path the tooltip click takes.
                        R.id.sca_info -> {
                            val customer = requireArguments().getString(SCA_ARG_CUSTOMER, "")
                            tracker.trackInfoClicked(PaymentType.Card, customer)
                            presenter.onInfoClicked()
                            false
                        }
                        else -> false
                    }
                override fun onPrepareMenu(menu: Menu) {
                    // Forces the info item visible each time the menu is prepared.
                    menu.findItem(R.id.sca_info).setVisible(true)

                    super.onPrepareMenu(menu)
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).apply {
            // The binding's toolbar becomes the activity's action bar, which lets the MenuProvider
            // in setupMenu add items to it.
            setSupportActionBar(requireBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        requireBinding.toolbar.apply {
            // With an empty title, only the back arrow and the info action are shown.
            title = ""
            navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_white_24dp)
            setNavigationOnClickListener(::onBackClicked)
            showContextMenu()
        }
        setupMenu()
        showTooltipDelayed()
    }

    override fun setLoading(show: Boolean) {
        // Posted to the UI thread so callers on other threads can toggle the spinner. The call is
        // dropped if the fragment is no longer attached to an activity.
        activity?.runOnUiThread {
            setLoadingVisible(show)
        }
    }

    override fun dismiss() {
        // Acts only when touch exploration is on: it records the alert and shows a non-cancelable
        // message whose button just closes it. Otherwise nothing happens.
        with(requireContext()) {
            if (isTouchExplorationActive()) {
                tracker.trackScreenReaderAlertShown()
                with(AlertDialog.Builder(requireContext())) {
                    setMessage(literalsProvider.get("lidlpay_screenreadmessage_title"))
                    setPositiveButton(literalsProvider.get("lidlpay_screenreadmessage_positivebutton")) { dialog, which ->
                        onDialogDismissed(
                            dialog,
                            which
                        )
                    }
                    setCancelable(false)
                    show()
                }
            }
        }
    }

    override fun close() {
        // Records that the info was shown, then opens the bottom sheet on the activity's fragment
        // manager under the tag ScaBottomSheetInfo.
        val customer = requireArguments().getString(SCA_ARG_CUSTOMER, "")
        tracker.trackInfoShown(PaymentType.Card, customer)
        ScaInfoBottomSheetDialogFragment.newInstance(
            paymentType = PaymentType.Card,
            customer = customer,
            scaFromScreen = ScaFromScreen.QrSca
        ).show(requireActivity().supportFragmentManager, "ScaBottomSheetInfo")
    }

    override fun showCameraPreview() {
        // Non-cancelable error dialog whose only button leaves the screen through a back press in
        // onErrorDialogDismissed.
        with(AlertDialog.Builder(requireContext())) {
            setMessage(literalsProvider.get("schwarzpay_technicalerrorsmodal_text"))
            setPositiveButton(literalsProvider.get("schwarzpay_technicalerrorsmodal_button")) { dialog, which ->
                onErrorDialogDismissed(
                    dialog,
                    which
                )
            }
            setCancelable(false)
            show()
        }
    }

    override fun showError(scaUrl: String) {
        // Configures the WebView and loads scaUrl. Content debugging is switched on only when
        // sessionDataProvider reports a debug build, and that setting applies to every WebView in
        // the process.
        with(requireBinding.webView) {
            with(sessionDataProvider) {
                if (isDebug())
                    WebView.setWebContentsDebuggingEnabled(true)
            }

            // JavaScript and DOM storage are enabled before loading so the page can run scripts
            // and use web storage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            loadUrl(scaUrl)
            webViewClient =
                object : WebViewClient() {
                    // Both shouldOverrideUrlLoading variants end in routeInterceptedUrl: the
                    // request form serves newer API levels and the string form older ones.
                    // Returning true stops the WebView from loading the URL itself.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest?
                    ): Boolean {
                        Log.d(
                            TAG_WEB_VIEW,
                            "SHOULD_OVERRIDE_URL_LOADING ${request?.url?.toString()
                                ?: "request.url = null"}"
                        )
                        return routeInterceptedUrl(request?.url?.toString())
                    }

                    @Deprecated("Deprecated in Java")
                    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                        Log.d(TAG_WEB_VIEW, "SHOULD_OVERRIDE_URL_LOADING DEPRECATED ${url ?: "url = null"}")
                        return routeInterceptedUrl(url)
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        Log.d(TAG_WEB_VIEW, "SCA_URL FINISHED ${url ?: "url = null"}")
                        // Page start and finish are forwarded to the presenter, with an empty
                        // string in place of a null URL.
                        presenter.onPageFinished(url ?: "")
                    }

                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        Log.d(TAG_WEB_VIEW, "SCA_URL STARTED ${url ?: "url = null"}")
                        presenter.onPageStarted(url ?: "")
                    }
                }
            webChromeClient = ScaWebChromeClient()
        }
    }

    // Result pages of the SCA flow replace this screen; PDFs are opened outside the WebView.
    private fun routeInterceptedUrl(url: String?): Boolean =
        when {
            url == null -> false
            url.contains("/ok") -> showSuccessScreen()
            url.contains("/ko") -> showFailureScreen()
            url.contains("/pending") -> showPendingScreen()
            url.contains(".pdf") -> openPdf(url)
            else -> false
        }

    private fun showSuccessScreen(): Boolean {
        // Replaces this fragment in the container it occupies, since a fragment's id is its
        // container view id, and hands the commit to commitWhenStarted with this fragment's
        // lifecycle. Returning true keeps the WebView from loading the result URL.
        val fragment = EnrollmentStatusFragment.newInstance(EnrollmentStatus.SUCCESS, AuthType.SCA, PaymentType.Card)
        commitWhenStarted(parentFragmentManager, lifecycle) {
            replace(id, fragment)
        }
        return true
    }

    private fun showFailureScreen(): Boolean {
        // Same as showSuccessScreen, with the FAILURE status.
        val fragment = EnrollmentStatusFragment.newInstance(EnrollmentStatus.FAILURE, AuthType.SCA, PaymentType.Card)
        commitWhenStarted(parentFragmentManager, lifecycle) {
            replace(id, fragment)
        }
        return true
    }

    private fun showPendingScreen(): Boolean {
        // Same as showSuccessScreen, with the PENDING status.
        val fragment = EnrollmentStatusFragment.newInstance(EnrollmentStatus.PENDING, AuthType.SCA, PaymentType.Card)
        commitWhenStarted(parentFragmentManager, lifecycle) {
            replace(id, fragment)
        }
        return true
    }

    private fun showTooltipDelayed() {
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. After TOOLTIP_DELAY, 5000 ms, it gives up if the keyboard is showing.
        lifecycleScope.launch {
            delay(TOOLTIP_DELAY)
            if (view?.isImeVisible() == true) return@launch
            // Yields the menu anchor only while the view exists. If the view is gone or the anchor
            // was never found, no tooltip is shown.
            val balloon = view?.let { anchorView } ?: return@launch
            val customer = requireArguments().getString(SCA_ARG_CUSTOMER, "")

            tooltipBalloon = Balloon.Builder(requireContext())
                .setText(literalsProvider.get("schwarzpay_sca_tooltip"))
                .applyStyle(requireContext())
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setOnBalloonClickListener {
                    // A tap on the tooltip takes the same path as the info menu item.
                    tracker.trackInfoClicked(PaymentType.Card, customer)
                    presenter.onInfoClicked()
                }
                .setLifecycleOwner(this@ScaQrFragment)
                .build()

            // Shown below the anchor with no horizontal shift and a vertical offset of -40, which
            // moves it up toward the anchor.
            tooltipBalloon?.showAlignBottom(balloon, 0, -40)

        }
    }

    private fun openPdf(url: String): Boolean {
        // Looks for an activity that views PDFs: if one resolves, a chooser lets the user pick it;
        // otherwise the URL goes to urlLauncher. Returns true either way, so the WebView never
        // loads the PDF itself.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(url.toUri(), "application/pdf")
        if (intent.canHandleIntent(context))
            startActivity(Intent.createChooser(intent, "PDF Chooser"))
        else
            urlLauncher.launch(requireContext(), url)
        return true
    }


    private fun Intent.canHandleIntent(context: Context?): Boolean {
        val packageManager: PackageManager? = context?.packageManager

        // API 33 and later use the ResolveInfoFlags overload and older versions the int-flag one.
        // MATCH_DEFAULT_ONLY limits results to activities that accept implicit intents such as the
        // one startActivity sends.
        val componentName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager?.queryIntentActivities(
                this,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            )
        } else {
            packageManager?.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
        }
        // A null context gives a null list, so the result is false and openPdf falls back to
        // urlLauncher.
        return !componentName.isNullOrEmpty()
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        // Closing the dialog is all that is needed here.
    }

    private fun onErrorDialogDismissed(dialog: DialogInterface, which: Int) {
        // Leaves the screen after the technical error dialog by simulating a back press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        // Skipped once the fragment is detached or its view is destroyed, because the posted
        // runnable can run after the binding is cleared.
        if (isAdded)
            binding?.loadingView?.isVisible = isVisible
    }

    /**
     * Contract used in onAttach: the factory creates a presenter for this fragment, and attach
     * hands the fragment to it.
     */
    internal interface Presenter {

        interface PresenterFactory {

            fun createPresenter(fragment: ScaQrFragment): Presenter
        }

        fun attach(fragment: ScaQrFragment)
    }

    // Provides the coroutine scope bound to the fragment's lifecycle.
    interface ScaQrView {

        companion object {

            fun provideCoroutineScope(fragment: ScaQrFragment): CoroutineScope =
                fragment.lifecycleScope
        }
    }

    /**
     * Plain WebChromeClient with no overrides, so default behaviour applies.
     */
    internal class ScaWebChromeClient : WebChromeClient()

    companion object {

        /**
         * The customer string is stored under SCA_ARG_CUSTOMER and read back in onViewCreated, the
         * info menu, the tooltip and close.
         */
        fun newInstance(customer: String) = ScaQrFragment().apply {
            arguments = bundleOf(SCA_ARG_CUSTOMER to customer)
        }

        private const val SCA_ARG_CUSTOMER = "arg_customer"
        private const val TAG_WEB_VIEW = "ScaQrWebViewFragment"
        /**
         * Milliseconds to wait before trying to show the tooltip.
         */
        private const val TOOLTIP_DELAY = 5000L
    }
}
