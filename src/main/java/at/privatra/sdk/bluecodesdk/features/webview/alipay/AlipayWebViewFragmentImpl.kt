/*
 * Hosts a web view that accepts load requests at any time, even before its view is inflated. Each
 * request is recorded and then attempted. If the binding does not exist yet, the attempt fails
 * quietly and onViewCreated replays it after applying the user agent and callback. Navigation
 * requests from the view model go to the navigation service.
 */
package at.privatra.sdk.bluecodesdk.features.webview.alipay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentAlipayWebviewBinding
import at.privatra.sdk.bluecodesdk.features.webview.common.loadUrl
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class AlipayWebViewFragmentImpl : AlipayWebViewFragment(), KoinComponent {

    private lateinit var binding: BcuiFragmentAlipayWebviewBinding

    private val viewModel: AlipayWebViewViewModel by viewModel()

    private val navigationService: NavigationService by inject { parametersOf(this) }

    /**
     * The last requested load is kept so that onViewCreated can repeat it once the binding exists.
     */
    private var pendingUrl: String? = null
    private var pendingParams: String? = null
    private var pendingHeaders: Map<String, String?>? = null


    override fun load(url: String, params: String?, headers: Map<String, String?>?) {
        pendingUrl = url
        pendingParams = params
        pendingHeaders = headers

        try {
            // Before onCreateView, reading the lateinit binding throws and the catch swallows it.
            // Null header values are sent as empty strings, so {"X-Id": null} goes out as {"X-Id":
            // ""}.
            binding.webView.loadUrl(url, context, params, null, headers?.mapValues { it.value.orEmpty() })
        } catch (_: Exception) {
        }
    }

    override fun navigateBack(): Boolean {
        return binding.webView.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Collection runs in the fragment's lifecycle scope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            navigationService.subscribeNavigation(
                navRequestFlow = viewModel.navRequest
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BcuiFragmentAlipayWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before userAgent is read below, because it copies the argument into the
        // view model.
        arguments?.bindData(viewModel)

        viewModel.userAgent?.let {
            binding.webView.setUserAgent(it)
        }
        // The callback is attached before the replay so that events from a replayed load reach the
        // view model.
        binding.webView.callback = viewModel.webViewCallback

        // Replay a load requested before the view existed
        pendingUrl?.let { url ->
            load(url, pendingParams, pendingHeaders)
        }
    }

    companion object {
        private const val EXTRA_USER_AGENT = "EXTRA_USER_AGENT"

        private fun Bundle.bindData(model: AlipayWebViewViewModel) {
            model.setUserAgent(getString(EXTRA_USER_AGENT))
        }

        /**
         * A null userAgent is stored as null, so the view model receives null and setUserAgent on
         * the web view is skipped.
         */
        fun createInstance(userAgent: String?): AlipayWebViewFragment {
            return AlipayWebViewFragmentImpl().apply {
                arguments = Bundle(1).apply {
                    putString(EXTRA_USER_AGENT, userAgent)
                }
            }
        }
    }
}
