/*
 * Shows an account personal-data web page inside a web view and returns the user to the address
 * flow when that page redirects to the exit URL. onAttach injects the fields and creates the
 * presenter, so it must run before onViewCreated calls presenter.onBack. That call loads addresses
 * and later answers through showScreen, showLoading or showError. showScreen installs the web view
 * client and loads a URL built from SsoUrlParams with a bearer Authorization header. Every
 * navigation the page makes goes through handleUrl. Back presses step back through web history
 * first, then pop the fragment back stack.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.LayoutRes2
import eu.solratec.schwarz.payments.data.environments.Environment2
import eu.solratec.schwarz.payments.databinding.WebViewScreenBinding3
import eu.solratec.schwarz.payments.domain.usecase.BlockProfileUseCase
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings
import eu.solratec.schwarz.payments.presentation.address.AddressManagerFragmentFactory
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider
import javax.inject.Inject

internal class PersonalDataFragment : Fragment(LayoutRes2.web_view_screen), PersonalDataView {

    @Inject
    lateinit var literalsProvider: LocalizedStrings

    @Inject
    lateinit var presenterFactory: PersonalDataPresenter.PresenterFactory

    /**
     * Assigned in onAttach from presenterFactory; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PersonalDataNavigator

    /**
     * Only the authority of this URL is used; appendAuthority always forces the https scheme.
     */
    @Inject
    lateinit var uniqueAccountUrl: String

    /**
     * resolveEditUrl uses the success value of this use case as the redirect target and falls back
     * to the exit URL on failure.
     */
    @Inject
    lateinit var getEditAddressUrl: BlockProfileUseCase

    @Inject
    lateinit var schwarzPayEnvironmentProvider: EnvironmentProvider

    /**
     * Created enabled and registered in onViewCreated against viewLifecycleOwner, so it is removed
     * when the view is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                isEnabled = true
                binding.webView.goBack()
            } else {
                // Flags 0 pops every entry above the one named "stack_enrollment" but keeps that
                // entry; disabling first stops this callback from taking further back presses.
                isEnabled = false
                parentFragmentManager.popBackStackImmediate("stack_enrollment", 0)
            }
        }
    }

    // The exit URL hands the chosen address back to the presenter; any other URL stays in the web view.
    private fun handleUrl(interceptedUrl: String?, view: WebView?): Boolean {
        // Returning true for a null URL blocks the navigation without loading anything.
        if (interceptedUrl == null) {
            return true
        } else if (interceptedUrl.startsWith("exampleapp://payexit.example", ignoreCase = true)) {
            val addressId = Uri.parse(interceptedUrl).getQueryParameter("id")
            presenter.onAddressSelected(addressId)
        } else {
            // Loading the URL here and returning true keeps navigation inside this web view; these
            // loads carry no Authorization header.
            view?.loadUrl(interceptedUrl)
        }

        return true
    }

    private fun loadSsoUrl(ssoUrlParams: SsoUrlParams) {
        // The LOCALHOST environment loads a bundled asset page instead of the remote URL, still
        // with the bearer header.
        if (schwarzPayEnvironmentProvider() == Environment2.LOCALHOST) {
            binding.webView.loadUrl(
                "file:///android_asset/unique_account_redirect_ok.html",
                mapOf("Authorization" to "Bearer " + ssoUrlParams.accessToken)
            )
        } else {
            binding.webView.loadUrl(
                buildSsoUri(ssoUrlParams).toString(),
                mapOf("Authorization" to "Bearer " + ssoUrlParams.accessToken)
            )
        }
    }

    private fun getOrigin(): String {
        // Falls back to "inStore" when there are no arguments or the key is missing.
        return arguments?.getString("ORIGIN_KEY") ?: "inStore"
    }

    private fun Uri.Builder.appendRedirectUri(redirectUrl: String) =
        appendQueryParameter("redirect_uri", redirectUrl)

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.title = literalsProvider.get("schwarzpay_addaddress_title")
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, Drawables.ic_back)
        toolbar.setNavigationOnClickListener {
            // Dispatching through the activity makes the toolbar arrow run backPressedCallback,
            // like a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Keeps only the host and port of uniqueAccountUrl; its path and query are discarded.
     */
    private fun Uri.Builder.appendAuthority() =
        scheme("https").authority(Uri.parse(uniqueAccountUrl).authority)

    private fun Uri.Builder.appendParams(ssoUrlParams: SsoUrlParams) =
        appendQueryParameter("client_id", "YOUR_CLIENT_ID")
            .appendQueryParameter("country_code", ssoUrlParams.country)
            .appendQueryParameter("language", "${ssoUrlParams.language}-${ssoUrlParams.country}")

    private fun resolveEditUrl(addressId: String): String {
        return getEditAddressUrl.invoke(addressId).getOrNull() ?: buildExitUrl(addressId)
    }

    private fun buildExitUrl(addressId: String?): String {
        // A null or blank id yields the bare exit URL, which handleUrl later turns into a null
        // address id.
        return if (addressId.isNullOrBlank()) "exampleapp://payexit.example" else "exampleapp://payexit.example?id=" + addressId
    }

    private fun setupWebView() {
        val webView = binding.webView
        // JavaScript and DOM storage are switched on before any page is loaded.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // The request-based overload and the deprecated string-based one used on older API
            // levels both delegate to handleUrl, so interception works on every API level.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return handleUrl(request?.url?.toString(), view)
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrl(url, view)
            }
        }
    }

    private fun buildSsoUri(ssoUrlParams: SsoUrlParams): Uri {
        // Only ADDRESS_EDIT gets an address-specific redirect; every other screen redirects to the
        // bare exit URL.
        val redirectUri = if (ssoUrlParams.redirectUrl == AddressScreen.ADDRESS_EDIT) {
            resolveEditUrl(ssoUrlParams.addressId)
        } else {
            buildExitUrl(null)
        }
        return Uri.Builder()
            .appendAuthority()
            .appendEncodedPath("personal-data")
            .appendParams(ssoUrlParams)
            .appendRedirectUri(redirectUri)
            .build()
    }

    override fun showLoading() {
        // The presenter calls this when loading addresses fails, and it finishes the whole host
        // activity.
        activity?.finish()
    }

    override fun showError(addressId: String?) {
        // Defaults to an empty string when the argument is missing.
        val customer = arguments?.getString("arg_customer").orEmpty()
        parentFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            // The id is this fragment's container, so the address manager takes its place;
            // addToBackStack(null) lets back return here.
            replace(id, AddressManagerFragmentFactory.newInstance(addressId, origin = getOrigin(), customer = customer))
            commit()
        }
    }

    override fun showScreen(ssoUrlParams: SsoUrlParams) {
        // The client is installed here, right before the load, so the first navigation is already
        // intercepted.
        setupWebView()
        loadSsoUrl(ssoUrlParams)
    }

    override fun onAttach(context: Context) {
        // Injection precedes presenter creation because presenterFactory is an injected field.
        context.getPaymentsComponent().inject(this)
        // The fragment's lifecycleScope is handed over, and presenter.onDestroyView cancels its
        // context.
        presenter = presenterFactory.create(this, lifecycleScope)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the address load; its result arrives later through showScreen or showLoading.
        presenter.onBack()
        setupToolbar()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    private val binding by viewBinding { view -> WebViewScreenBinding3.bind(view) }
}
