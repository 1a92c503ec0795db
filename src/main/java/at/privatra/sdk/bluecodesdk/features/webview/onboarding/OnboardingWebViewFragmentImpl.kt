/*
 * Fragment that hosts an OnboardingWebView, taking its user agent and callback from a Koin view
 * model. It passes the view model's navigation requests to a NavigationService built for this
 * fragment. load records the URL and parameters before trying to load them, so a request made
 * before the view exists, or before the view is recreated, is loaded again in onViewCreated.
 * Prefill data is collected for as long as the view lives.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentOnboardingWebviewBinding
import at.privatra.sdk.bluecodesdk.features.webview.common.loadUrl
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import kotlin.Lazy

internal class OnboardingWebViewFragmentImpl :
    OnboardingWebViewFragment(),
    KoinComponent {
    /**
     * Before onCreateView runs this is uninitialized, and reading it throws
     * UninitializedPropertyAccessException, which load catches.
     */
    internal lateinit var binding: BcuiFragmentOnboardingWebviewBinding
    private var url: String? = null
    private var params: Map<String, String>? = null
    internal val viewModel: OnboardingWebViewViewModel by viewModel()
    /**
     * The service is resolved lazily, on first access inside the onCreate coroutine.
     */
    private val navigationService: Lazy<NavigationService> =
        inject {
            parametersOf(this@OnboardingWebViewFragmentImpl)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs in the fragment's lifecycleScope, so it ends when the fragment is destroyed.
        lifecycleScope.launch {
            navigationService.value.subscribeNavigation(viewModel.navRequest)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BcuiFragmentOnboardingWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.setUserAgent(viewModel.userAgent)
        binding.webView.callback = viewModel.webViewCallback
        // Runs in the view's lifecycleScope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PrefillDataCollector(this@OnboardingWebViewFragmentImpl).collect() }

        // Load a URL that was requested before the view existed
        url?.let { load(it, params) }
    }

    /**
     * The URL is stored first so that it survives a failed attempt and is loaded again when the
     * view is created.
     */
    override fun load(url: String, paramsList: Map<String, String>?) {
        this.url = url
        this.params = paramsList
        try {
            binding.webView.loadUrl(url, context, paramsList = paramsList)
        } catch (e: Exception) {
            // The view may not exist yet; onViewCreated loads the stored URL
        }
    }

    override fun navigateBack(): Boolean = binding.webView.navigateBack()

    public companion object {
        // Each call returns a new fragment with no URL stored.
        public fun createInstance(): OnboardingWebViewFragment = OnboardingWebViewFragmentImpl()
    }
}
