/*
 * Shows a WebView flow for entering personal data, backed by a presenter created at attach time.
 * Once the view exists, the presenter is started and calls back into loadSsoPage. That configures
 * the WebView and loads either a bundled asset page (local environment) or an https URL built from
 * the parameters, sending a bearer header. Every navigation is intercepted: the exit URL hands its
 * id to the presenter, and any other URL is reloaded in place. Back presses walk the WebView
 * history first, then pop to the enrollment back-stack entry.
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
import androidx.core.net.toUri
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.databinding.PaymentsSdkFragmentPersonaldataWebviewBinding
import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.presentation.address.AddressManagerFragmentBuilder
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.viewBinding
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import javax.inject.Inject

class PersonalDataWebviewFragment : Fragment(R.layout.payments_sdk_fragment_personaldata_webview), PersonalDataWebviewContract.View {

    @Inject
    internal lateinit var presenterFactory: PersonalDataWebviewPresenter.Factory

    @Inject
    internal lateinit var literalsProvider: InternalSchwarzPayLiteralsProvider

    @Inject
    internal lateinit var uniqueAccountUrl: String

    @Inject
    internal lateinit var getEditAddressUrl: GetUniqueAccountEditAddressUrlUseCase

    @Inject
    internal lateinit var schwarzPayEnvironmentProvider: SchwarzPayEnvironmentProvider

    private val binding: PaymentsSdkFragmentPersonaldataWebviewBinding by viewBinding(PaymentsSdkFragmentPersonaldataWebviewBinding::bind)

    internal lateinit var presenter: PersonalDataWebviewContract.Presenter

    /**
     * With WebView history, back goes to the previous page. Otherwise the callback disables itself
     * and pops the stack down to the "stack_enrollment" entry, keeping that entry because flags
     * are 0.
     */
    private var onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                isEnabled = true
                binding.webView.goBack()
            } else {
                isEnabled = false
                parentFragmentManager.popBackStackImmediate("stack_enrollment", 0)
            }
        }
    }

    /**
     * Falls back to "inStore" when there are no arguments or the key is missing; it is forwarded
     * to the address manager.
     */
    private val origin: String
        get() = arguments?.getString("ORIGIN_KEY") ?: "inStore"

    /**
     * Injection must run before presenterFactory is read, so the presenter exists before any view
     * callback or back press touches it.
     */
    override fun onAttach(context: Context) {
        context.getPaymentsComponent().inject(this)
        presenter = presenterFactory.create(this, lifecycleScope)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            OnApplyWindowInsetsListener(::applySystemBarInsets)
        )

        presenter.start()
        setupToolbar()
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // re-added on the next onViewCreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showAddressManager(addressId: String?) {
        // A missing customer argument becomes an empty string rather than null.
        val customer = arguments?.getString("arg_customer").orEmpty()
        // Replaces this fragment inside its own container (id), and the back stack entry lets back
        // return to this web screen.
        parentFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(
                id,
                AddressManagerFragmentBuilder.newInstance(
                    addressId = addressId,
                    origin = origin,
                    customer = customer
                )
            )
            .commit()
    }

    override fun loadSsoPage(ssoUrlParams: PersonalDataWebviewContract.SSOUrlParams) {
        // The settings and the client are reinstalled on every load call, so the interceptor is in
        // place before the first request.
        setupWebView()

        // In the local environment, a bundled asset page is loaded instead of the network URL,
        // still with the same header.
        if (schwarzPayEnvironmentProvider.invoke() == Environment.LOCALHOST) {
            loadFakeResponseFromInternal(ssoUrlParams)
        } else {
            loadActualUrl(ssoUrlParams)
        }
    }

    private fun loadFakeResponseFromInternal(ssoUrlParams: PersonalDataWebviewContract.SSOUrlParams) {
        // The Authorization header is sent only with this initial load; pages reached later
        // through handleInterceptedUrl are loaded without it.
        val headers = hashMapOf("Authorization" to "Bearer ${ssoUrlParams.accessToken}")
        binding.webView.loadUrl("file:///android_asset/unique_account_redirect_ok.html", headers)
    }

    private fun loadActualUrl(ssoUrlParams: PersonalDataWebviewContract.SSOUrlParams) {
        val headers = hashMapOf("Authorization" to "Bearer ${ssoUrlParams.accessToken}")
        binding.webView.loadUrl(buildSsoUri(ssoUrlParams).toString(), headers)
    }

    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The deprecated string overload serves older API levels and the request overload
            // serves newer ones; both route to the same handler.
            webViewClient = object : WebViewClient() {
                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return handleInterceptedUrl(url, view)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return handleInterceptedUrl(request?.url?.toString(), view)
                }
            }
        }
    }

    // The exit URL marks the end of the web flow and carries the saved address id.
    private fun handleInterceptedUrl(url: String?, view: WebView?): Boolean {
        // Always returns true, so the WebView never navigates on its own; a null URL is simply
        // dropped.
        if (url == null) return true

        // This is a case-insensitive prefix match, so a query may follow. For example,
        // "…payExitUrl?id=42" passes "42", while the bare exit URL passes null.
        if (url.startsWith("com.example.app://payExitUrl", ignoreCase = true)) {
            val uri = url.toUri()
            presenter.onAddressSaved(uri.getQueryParameter("id"))
            return true
        }

        // Any other URL is loaded explicitly into the same WebView, without the bearer header.
        view?.loadUrl(url)

        return true
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            title = literalsProvider["schwarzpay_addaddress_title"]
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_back_round)
            setNavigationOnClickListener {
                // Routing through the dispatcher gives the toolbar icon the same handling as
                // system back, including WebView history.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun buildSsoUri(ssoUrlParams: PersonalDataWebviewContract.SSOUrlParams): Uri {
        // ADDRESS_MANAGER redirects to the bare exit URL. ADDRESS_EDIT uses the edit URL from the
        // use case, or the exit URL carrying the id if none is available.
        val redirectUri = when (ssoUrlParams.redirectUrl) {
            PersonalDataWebviewContract.Url.ADDRESS_MANAGER -> buildExitUrl()
            PersonalDataWebviewContract.Url.ADDRESS_EDIT -> resolveRedirectUrl(ssoUrlParams.addressId)
        }

        return Uri.Builder()
            .withHttpsAuthority(uniqueAccountUrl)
            .appendEncodedPath("personal-data")
            .appendQueryParams(ssoUrlParams)
            .appendRedirectUri(redirectUri)
            .build()
    }

    private fun Uri.Builder.withHttpsAuthority(authorityUrl: String): Uri.Builder {
        // Only the authority of uniqueAccountUrl is kept; its scheme, path and query are dropped,
        // and https is forced.
        val authority = Uri.parse(authorityUrl).authority
        return scheme("https").authority(authority)
    }

    private fun Uri.Builder.appendQueryParams(ssoUrlParams: PersonalDataWebviewContract.SSOUrlParams): Uri.Builder {
        return appendQueryParameter("client_id", "YOUR_CLIENT_ID")
            .appendQueryParameter("country_code", ssoUrlParams.country)
            .appendQueryParameter("language", "${ssoUrlParams.language}-${ssoUrlParams.country}")
    }

    private fun Uri.Builder.appendRedirectUri(redirectUrl: String): Uri.Builder {
        // The value is percent-encoded, so an exit URL with its own ?id= travels as one escaped
        // parameter.
        return appendQueryParameter("redirect_uri", redirectUrl)
    }

    private fun resolveRedirectUrl(addressId: String?): String {
        // A failed or null result from the use case falls back to the exit URL that carries the
        // address id.
        return getEditAddressUrl(addressId)
            .getOrNull() ?: buildExitUrl(addressId)
    }

    private fun buildExitUrl(addressId: String? = null): String {
        // A null or blank id gives the exit URL without a query, so the interceptor later reports
        // a null id.
        return if (addressId.isNullOrBlank()) {
            "com.example.app://payExitUrl"
        } else {
            "com.example.app://payExitUrl?id=$addressId"
        }
    }

    private fun applySystemBarInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = systemBars.bottom
        )
        // Insets are returned unconsumed, so child views still receive them after the root takes
        // them as padding.
        return insets
    }
}
