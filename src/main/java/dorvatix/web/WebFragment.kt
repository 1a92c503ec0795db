/*
 * Shows a web page in a WebView, loading the URL from the fragment arguments with a bearer token
 * header when a valid access token is available. onAttach reads the URL and the token provider
 * from the e-mobility component. onViewCreated then sets up the toolbar and WebView and, in a
 * coroutine, fetches the token before loading the page. The toolbar's navigation button steps back
 * through web history and closes the fragment once it is on the starting URL.
 */
package dorvatix.web

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.LayoutIds2
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobFragmentEmobilityWebviewBinding as WebBinding
import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenResult as AccessTokenResult
import kotlinx.coroutines.launch
import dorvatix.di.getEmobilityComponent
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.state.viewLifecycleScope

class WebFragment : Fragment(LayoutIds2.schwarz_emob_fragment_emobility_webview) {

    private lateinit var url: String

    private lateinit var accessTokenProvider: SuspendAction

    private val bindingDelegate = FragmentViewBindingProperty(this, WebBinding::bind)

    private val binding: WebBinding by bindingDelegate


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scrmOnlineEmobilitySdkComponent =
            requireContext().getEmobilityComponent()
        val accessTokenHolder = scrmOnlineEmobilitySdkComponent.token
        accessTokenProvider = accessTokenHolder.component.accessTokenProvider
        // The "URL" argument is required: if it is missing, !! throws when the fragment attaches.
        url = requireArguments().getString("URL")!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupToolbar()
            with(webView.settings) {
                javaScriptEnabled = true
                // With no caching here and the cache cleared below, each opening of the screen
                // fetches the page from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = true
                domStorageEnabled = true
            }
            webView.clearCache(true)
            // A plain WebViewClient keeps links loading inside this WebView rather than opening an
            // external browser.
            webView.webViewClient = WebViewClient()

            // If viewLifecycleScope() returns null, the launch is skipped and no page is loaded at
            // all.
            viewLifecycleScope()?.launch {
                val headers = HashMap<String, String>()
                val accessTokenResult = accessTokenProvider.invoke()
                // Any result other than Valid still loads the page, just without an Authorization
                // header.
                if (accessTokenResult is AccessTokenResult.Valid) {
                    headers[AUTH_HEADER_KEY] =
                        BEARER_TOKEN_PREFIX + accessTokenResult.token
                }
                binding.webView.loadUrl(url, headers)
            }
        }
    }

    private fun WebBinding.setupToolbar() {
        toolbar.setNavigationOnClickListener {
            // Going back is allowed only away from the starting URL. For example, on the start
            // page a press closes the fragment even if canGoBack() is true.
            val canWebViewGoBack = webView.url != url && webView.canGoBack()
            if (canWebViewGoBack)
                webView.goBack()
            else {
                // The fragment removes itself and then pops the back stack.
                parentFragmentManager
                    .beginTransaction()
                    .remove(this@WebFragment)
                    .commit()
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object {
        private const val AUTH_HEADER_KEY = "Authorization"
        private const val BEARER_TOKEN_PREFIX = "Bearer "
    }
}
