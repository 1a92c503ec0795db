/*
 * Shows a web page inside a fragment with a toolbar. The address comes from the fragment arguments
 * and the token provider from the app component, both read in onAttach before any view exists.
 * Once the view is created, it fetches an access token in the view lifecycle scope and loads the
 * page, adding a bearer header only for a valid token.
 */
package dorvatix.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobFragmentEmobilityWebviewBinding
import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import dorvatix.common.FragmentViewBindingProperty
import dorvatix.state.viewLifecycleScope
import dorvatix.di.getEmobilityComponent

class WebViewFragment : Fragment(R.layout.schwarz_emob_fragment_emobility_webview) {

    @Inject
    lateinit var accessTokenProvider: SuspendAction

    /**
     * Set in onAttach, so it must not be read before the fragment is attached.
     */
    lateinit var url: String

    private val binding by FragmentViewBindingProperty(this, SchwarzEmobFragmentEmobilityWebviewBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        accessTokenProvider = requireContext().getEmobilityComponent().token.component.accessTokenProvider

        // Throws if the arguments hold no string under URL_KEY.
        url = requireArguments().getString(URL_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        with(binding) {
            webView.settings.apply {
                javaScriptEnabled = true
                // Together with clearing the cache, each load fetches fresh content instead of
                // reusing earlier responses.
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = true
                domStorageEnabled = true
            }
            webView.clearCache(true)

            // Setting a plain client keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.webViewClient = WebViewClient()
        }

        // If no view lifecycle scope is returned, the page is never loaded.
        viewLifecycleScope()?.launch {
            val mapHeaders = hashMapOf<String, String>()
            val tokenResult = accessTokenProvider.invoke()
            if (tokenResult is SchwarzEmobAccessTokenResult.Valid) {
                mapHeaders["Authorization"] =
                    "Bearer ${tokenResult.token}"
            }
            binding.webView.loadUrl(url, mapHeaders)
        }

    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Steps back through page history while the user has moved away from the starting
            // address. Otherwise the back arrow closes the fragment.
            if (binding.webView.url != url && binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                parentFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commit()
                parentFragmentManager.popBackStack()
            }
        }
    }

    companion object {
        private const val URL_KEY = "URL"
    }

}
