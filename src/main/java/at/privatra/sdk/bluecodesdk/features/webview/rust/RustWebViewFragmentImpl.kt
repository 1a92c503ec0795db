/*
 * Shows a WebView whose callback and options come from the view model, and lets callers load
 * content, navigate back and push payloads into the page. onCreateView inflates the binding once,
 * initializes the view model from the arguments, forwards view-model events to the page, then
 * replays any load requested before the view existed.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentRustWebviewBinding
import at.privatra.sdk.bluecodesdk.features.webview.common.loadUI
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RustWebViewFragmentImpl: RustWebViewFragment(), KoinComponent {

    companion object {
        // create an instance for this fragment
        fun createInstance(isMainView: Boolean): RustWebViewFragment = RustWebViewFragmentImpl().apply {
            // The main-view flag is the only argument; bindData reads it back with false as the
            // default.
            arguments = Bundle(1).apply {
                putBoolean("EXTRA_MAIN_VIEW", isMainView)
            }
        }

        private fun bindData(bundle: Bundle, viewModel: RustWebViewViewModel) {
            viewModel.initialize(bundle.getBoolean("EXTRA_MAIN_VIEW", false))
        }
    }

    private var binding: BcuiFragmentRustWebviewBinding? = null

    private val viewModel: RustWebViewViewModel by viewModel()

    private class LoadRequest(
        val resource: WebViewResourceType,
        val backgroundColor: Int?,
        val params: String?
    )

    // We need to store the loadUI call if the fragment is not yet initialized (and thus binding is not set)
    private var pendingRequest: LoadRequest? = null

    /**
     * Saving the request first matters: before onCreateView the binding is null, the !! throws and
     * the exception is swallowed, so the saved request is what gets loaded later; each call
     * replaces the earlier one.
     */
    override fun loadUI(resource: WebViewResourceType, backgroundColor: Int?, params: String?) {
        // Store what is requested so it can be replayed once the view is created
        pendingRequest = LoadRequest(resource, backgroundColor, params)
        try {
            binding!!.webView.loadUI(
                resource,
                backgroundColor,
                params,
                viewModel.isVasFullscreenEnabled,
                viewModel.hasOfflineCards,
                viewModel.hasSuggestionsEnabled
            )
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Like notifyWebView, this throws if called before onCreateView or after onDestroy, since
     * binding is null then.
     */
    override fun navigateBack(): Boolean = binding!!.webView.navigateBack()

    override fun notifyWebView(payload: String) {
        return binding!!.webView.notifyWebView(payload)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding survives view recreation and is cleared only in onDestroy, so inflation,
        // wiring and the event collector happen once per fragment instance.
        if (binding == null) {
            binding = BcuiFragmentRustWebviewBinding.inflate(inflater, container, false)
            arguments?.let {
                // Initialize mainView
                bindData(it, viewModel)
            }

            binding!!.webView.callback = viewModel.webViewCallback

            // Listen for WebView events
            lifecycleScope.launch {
                // Collection is tied to the fragment's lifecycleScope and ends when the fragment
                // is destroyed.
                viewModel.onWebViewEvent.collect { payload ->
                    binding!!.webView.notifyWebView(payload)
                }
            }

            // Initialization is complete so let's immediately call the pending request
            pendingRequest?.let {
                // The replay goes through loadUI again, which stores the same request once more
                // and now reaches the inflated WebView.
                loadUI(it.resource, it.backgroundColor, it.params)
            }
        }

        return binding!!.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
