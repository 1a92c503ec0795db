/*
 * Hosts an SCA pre-auth page in a WebView and turns its redirects into activity results.
 * onViewCreated sets up the toolbar and menu, then hands the URL to the injected presenter, which
 * calls back through the ScaPreauthScreen methods to show the page and toggle the loading view.
 * The WebViewClient sends every navigation through handleUrl, which ends the flow with an ok, ko
 * or cancel result or opens PDFs outside the WebView. The info menu item and a delayed tooltip
 * share anchorView, and both lead to presenter.onOpenBrowser. Injection in onAttach must finish
 * before onViewCreated touches any injected field.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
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
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import dagger.BindsInstance
import dagger.Subcomponent
import eu.solratec.schwarz.payments.ConstraintIds
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.LayoutRes2
import eu.solratec.schwarz.payments.PaymentsStringIds
import eu.solratec.schwarz.payments.databinding.WebViewBinding
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaFromScreen
import eu.solratec.schwarz.payments.presentation.enrollment.sca.ScaInfoBottomSheetDialogFragment
import eu.solratec.schwarz.payments.presentation.utils.tooltip.applyStyle
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isImeVisible
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.isTouchExplorationActive
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScaPreAuthFragment : Fragment(LayoutRes2.payments_sdk_fragment_sca_pre_auth_webview), ScaPreauthScreen {

    private val binding by viewBinding(WebViewBinding::bind)

    @Inject
    lateinit var literalsProvider: LocalizedStrings

    @Inject
    lateinit var urlLauncher: ChromeTabHelper

    @Inject
    lateinit var sessionDataProvider: AppEnvironmentInfo

    /**
     * Only its show* methods are called here, each at a step noted in the comments below.
     */
    @Inject
    lateinit var tracker: ScaPreauthView

    @Inject
    lateinit var presenter: ScaPreauthListener

    /**
     * Current tooltip, kept so onDestroyView can dismiss it; it stays null until showTooltip
     * builds one.
     */
    private var balloon: Balloon? = null
    /**
     * Menu item view, found after the menu is laid out; showTooltip needs it non-null to anchor
     * to, and onDestroyView clears it.
     */
    private var anchorView: View? = null
    /**
     * Set after the first onPageFinished has been tracked, so later page loads in the same WebView
     * do not call showApproval again.
     */
    private var pageTracked = false

    companion object Factory {
        /**
         * Only url and customer are required; a null okUrl, koUrl or cancelUrl falls back to /ok,
         * /ko or /cancel in the accessors at the end of the class.
         */
        fun create(url: String, okUrl: String?, koUrl: String?, cancelUrl: String?, customer: String) = ScaPreAuthFragment().apply {
            arguments = bundleOf(
                "arg_url" to url,
                "arg_url_ok" to okUrl,
                "arg_url_ko" to koUrl,
                "arg_url_cancel" to cancelUrl,
                "arg_customer" to customer,
            )
        }
    }

    private fun setupToolbar() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity; the toolbar
        // must become the support action bar before setupMenu inflates items into it.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.apply {
            title = ""
            navigationIcon = ContextCompat.getDrawable(requireContext(), Drawables.toolbar_navigation_icon)
            setNavigationOnClickListener {
                // Sends the up arrow through the dispatcher, so it behaves like a system back
                // press.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            showContextMenu()
        }
        setupMenu()
        // Started last, so the 5-second wait in showTooltip begins only after the menu provider is
        // registered.
        showTooltip()
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity() as MenuHost

        // Registered against viewLifecycleOwner at RESUMED, so the item is present only while the
        // view is resumed and is removed automatically when the view is destroyed.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(PaymentsStringIds.PaymentsStringSecondary, menu)

                    // The menu item view only exists after the menu is laid out
                    Handler(Looper.getMainLooper()).post {
                        anchorView = requireActivity().findViewById(ConstraintIds.sca_info_menu_item)
                    }
                }

                override fun onPrepareMenu(menu: Menu) {
                    // Forces the info item visible each time the menu is prepared.
                    menu.findItem(ConstraintIds.sca_info_menu_item).isVisible = true
                    super.onPrepareMenu(menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        ConstraintIds.sca_info_menu_item -> {
                            // Same two calls as the tooltip click; a missing customer argument
                            // becomes an empty string.
                            tracker.showError(PaymentType.Card, arguments?.getString("arg_customer") ?: "")
                            presenter.onOpenBrowser()
                        }

                        else -> Unit
                    }
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    private fun handleUrl(url: String?): Boolean {
        return when {
            url?.contains(okUrl()) == true -> {
                activity?.apply {
                    // Each terminal branch sets the result and then triggers back navigation, so
                    // the host closes with that code; if the fragment is detached, activity is
                    // null and only true is returned.
                    setResult(android.app.Activity.RESULT_OK)
                    onBackPressedDispatcher.onBackPressed()
                }
                true
            }

            url?.contains(koUrl()) == true -> {
                activity?.apply {
                    // Result code -2 is returned for the ko redirect.
                    setResult(-2)
                    onBackPressedDispatcher.onBackPressed()
                }
                true
            }

            url?.contains(cancelUrl()) == true -> {
                activity?.apply {
                    setResult(android.app.Activity.RESULT_CANCELED)
                    onBackPressedDispatcher.onBackPressed()
                }
                true
            }

            // Any URL containing .pdf is handled outside the WebView: through a chooser when some
            // app can view PDFs, otherwise through the URL launcher.
            url?.contains(".pdf") == true -> {
                val content = Uri.parse(url)
                val pdfIntent = Intent(Intent.ACTION_VIEW).setDataAndType(content, "application/pdf")

                if (canResolveIntent(pdfIntent)) {
                    startActivity(Intent.createChooser(pdfIntent, "PDF Chooser"))
                } else {
                    urlLauncher.launch(requireContext(), url)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Checks whether at least one activity matches the intent with MATCH_DEFAULT_ONLY. It uses the
     * flags-object overload from API 33 and the int overload below it. With no context, the result
     * is null and the method returns false.
     */
    private fun canResolveIntent(intent: Intent): Boolean {
        val resolvedActivity: List<ResolveInfo>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager?.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
            } else {
                @Suppress("DEPRECATION")
                context?.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
        return resolvedActivity?.isNotEmpty() ?: false
    }

    /**
     * Runs on the fragment's lifecycleScope, so the coroutine is cancelled with the fragment, not
     * with the view. After 5 seconds it shows the tooltip only if the view still exists, the
     * keyboard is hidden and the anchor was found. A destroyed view makes view?.isImeVisible()
     * null, which is not false, so nothing is shown.
     */
    private fun showTooltip() {
        lifecycleScope.launch {
            delay(5_000L)

            if (view?.isImeVisible() == false && anchorView != null) {
                // A local copy keeps the anchor usable even if anchorView is cleared between the
                // check and its use.
                val anchor = anchorView ?: return@launch

                val customer = arguments?.getString("arg_customer") ?: ""

                balloon = Balloon.Builder(requireContext())
                    .setText(literalsProvider["schwarzpay_sca_tooltip"])
                    .applyStyle(requireContext())
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setOnBalloonClickListener {
                        // Clicking the tooltip does the same as selecting the info menu item.
                        tracker.showError(PaymentType.Card, customer)
                        presenter.onOpenBrowser()
                    }
                    .setLifecycleOwner(this@ScaPreAuthFragment)
                    .build()

                // Shown below the anchor with no horizontal offset and a vertical offset of -40.
                balloon?.showAlignBottom(anchor, 0, -40)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the subcomponent with this fragment bound as an instance, then fills the @Inject
        // fields; this runs before onViewCreated, which needs the presenter.
        context.getPaymentsComponent()
            .scaPreauthInjectorFactory()
            .createInjector(this)
            .inject(this)
    }

    override fun setLoading(show: Boolean) {
        // Posts to the UI thread so callers on any thread can toggle the view; nothing happens
        // once the fragment has no activity.
        activity?.runOnUiThread {
            binding.loadingView.isVisible = show
        }
    }

    override fun showCompleted() {
        // Acts only when touch exploration is active: it reports through tracker.showRetry and
        // shows a non-cancelable dialog whose single button just dismisses it.
        if (isTouchExplorationActive(requireContext())) {
            tracker.showRetry()
            AlertDialog.Builder(requireContext())
                .setMessage(literalsProvider["lidlpay_screenreadmessage_title"])
                .setPositiveButton(literalsProvider["lidlpay_screenreadmessage_positivebutton"]) { _, _ -> }
                .setCancelable(false)
                .show()
        }
    }

    override fun showMessage(url: String) {
        val webView = binding.webView

        // Remote debugging of WebView contents is switched on only for debug environments.
        if (sessionDataProvider.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.loadUrl(url)
        // Every navigation passes through handleUrl; the request-based override serves newer API
        // levels and the deprecated string override serves older ones.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return handleUrl(request?.url?.toString())
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrl(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("", "SCA_PRE_AUTH_URL FINISHED $${url ?: "url = null"}")
                // In ScaPresenterImpl, onFailure hides the loading view and onSuccess below shows
                // it, so the loading view covers each page load from start to finish.
                presenter.onFailure()

                // Track only the first finished page load
                if (!pageTracked) {
                    // requireArguments throws if the fragment has no arguments; Factory.create
                    // sets them.
                    val customer = requireArguments().getString("arg_customer", "")
                    pageTracked = true
                    tracker.showApproval(PaymentType.Card, customer)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("", "SCA_PRE_AUTH_URL STARTED ${url ?: "url = null"}")
                presenter.onSuccess()
            }
        }
        webView.webChromeClient = PreAuthChromeClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // A missing URL becomes an empty string instead of aborting; in ScaPresenterImpl,
        // onUrlLoaded shows the completed state and then the WebView page.
        val url = arguments?.getString("arg_url") ?: ""
        presenter.onUrlLoaded(url)
    }

    override fun onDestroyView() {
        // Dismisses and drops the tooltip and anchor so neither keeps a reference to the destroyed
        // view.
        balloon?.dismiss()
        balloon = null
        super.onDestroyView()
        anchorView = null
    }

    override fun finish() {
        // Reached through presenter.onOpenBrowser; it reports through tracker.showDeclined and
        // opens the SCA info bottom sheet on the activity's fragment manager, leaving this screen
        // open.
        val customer = requireArguments().getString("arg_customer", "")
        tracker.showDeclined(PaymentType.Card, customer)
        ScaInfoBottomSheetDialogFragment.create(PaymentType.Card, customer, ScaFromScreen.PreAuthSca).show(requireActivity().supportFragmentManager, "ScaBottomSheetInfo")
    }

    /**
     * Fallback markers that handleUrl matches when no explicit redirect URL was passed.
     */
    private fun cancelUrl(): String {
        return (arguments?.getString("arg_url_cancel") ?: "/cancel")
    }

    private fun koUrl(): String {
        return (arguments?.getString("arg_url_ko") ?: "/ko")
    }

    private fun okUrl(): String {
        return (arguments?.getString("arg_url_ok") ?: "/ok")
    }

    @Subcomponent(modules = [ScaPreAuthModule::class])
    internal interface Injector {
        fun inject(scaPreAuthFragment: ScaPreAuthFragment)

        @Subcomponent.Factory
        interface Factory {
            fun createInjector(@BindsInstance fragment: ScaPreAuthFragment): Injector
        }
    }
}
