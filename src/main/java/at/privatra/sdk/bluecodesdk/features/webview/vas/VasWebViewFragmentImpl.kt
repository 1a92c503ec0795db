/*
 * Hosts a VAS web view in a fragment and feeds it from a view model and shared UI-state flows once
 * its view exists. createInstance stores the overlay options and the opened-from-main-VAS flag in
 * the arguments, which the view model factory and observeViewModel read back. onCreate starts
 * navigation handling, onCreateView inflates the binding, and onViewCreated runs observeViewModel.
 * That method starts view-scoped collectors that push location, card, merchant, contract,
 * host-config, tracking and fullscreen values into the web view. load remembers the last URL so it
 * can be replayed once the view exists or when an offline error clears.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentVasWebviewBinding
import at.privatra.sdk.bluecodesdk.features.webview.common.loadUI
import at.privatra.sdk.bluecodesdk.features.webview.common.loadUrl
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class VasWebViewFragmentImpl : VasWebViewFragment(), KoinComponent {
    private val viewModel: VasWebViewViewModel by viewModel {
        // Missing arguments give false, so the view model is then built as not opened from the
        // main VAS.
        parametersOf(arguments?.getBoolean("EXTRA_OPENED_FROM_MAIN_VAS") ?: false)
    }
    private val webRepository: WebRepository by inject()
    private val uiStateRepository: UiStateRepository by inject()
    private val navigationService: NavigationService by inject {
        parametersOf(this)
    }
    /**
     * Starts as true and backs isNavigationBarVisible, so callers can hold the flow before
     * observeViewModel begins copying the view model's value into it.
     */
    private val navigationBarVisibleFlow = MutableStateFlow(true)

    /**
     * Assigned only in onCreateView; navigateBack and unload read it without a guard, so they need
     * the view to have been created first.
     */
    private lateinit var binding: BcuiFragmentVasWebviewBinding
    /**
     * Last URL given to load, kept for the replay after view creation and for the reload after an
     * offline error clears.
     */
    private var loadedUrl: String? = null

    private fun observeViewModel() {
        arguments?.let {
            viewModel.overlayWebViewOptions = it.getString("EXTRA_OVERLAY_WEB_VIEW_OPTIONS")
        }

        // Observers
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Every collector runs in the view lifecycle scope, so it stops with the view, and a
        // recreated view starts a fresh set.
        lifecycleScope.launch {
            viewModel.isNavigationBarVisible.collect {
                navigationBarVisibleFlow.value = it
            }
        }

        // userAgent
        binding.webView.setUserAgent(viewModel.getUserAgent())

        // callback
        binding.webView.callback = viewModel.webViewCallback

        // location
        lifecycleScope.launch {
            viewModel.location.collect {
                binding.webView.setLocation(it)
            }
        }

        // onPageLoaded
        binding.webView.onPageLoaded = {
            viewModel.requestLocationForMainVas()
            viewModel.mainVasDidLoad()
        }

        // send canPay
        lifecycleScope.launch {
            uiStateRepository.canPayVas.collect {
                binding.webView.sendCanPay(it)
            }
        }

        // SDK Locked
        lifecycleScope.launch {
            uiStateRepository.vasSDKLockedTrigger.collect {
                binding.webView.sendSdkLocked()
            }
        }

        // deep link
        lifecycleScope.launch {
            uiStateRepository.vasDeepLinkTrigger.collect {
                binding.webView.sendVasDeepLink(it)
            }
        }

        // update merchant
        lifecycleScope.launch {
            uiStateRepository.vasMerchantTrigger.collect { merchant ->
                binding.webView.sendVasMerchant(merchant.orEmpty())
                // first() suspends until the contract-info flow yields a value, so this collector
                // takes no further merchants until then; a null value sends nothing.
                val contractInfo = uiStateRepository.vasUpdateContractInfoTrigger.first()
                contractInfo?.let {
                    binding.webView.sendContractInfo(it)
                }
            }
        }

        // update contract info
        lifecycleScope.launch {
            uiStateRepository.vasUpdateContractInfoTrigger.collect {
                binding.webView.sendContractInfo(it)
            }
        }

        // update VAS host config
        lifecycleScope.launch {
            uiStateRepository.vasUpdateVasHostConfigTrigger.collect {
                binding.webView.sendVasHostConfig(it)
            }
        }

        // overlay webview
        viewModel.overlayWebViewOptions?.let {
            // Applied once per view creation from the value copied out of the arguments at the
            // start of this method.
            binding.webView.setOverlayWebViewOptions(it)
        }

        // Load a URL requested before the view was created
        loadedUrl?.let { load(it) }

        // Observe selected card
        lifecycleScope.launch {
            webRepository.currentCardId.collect {
                // Null card ids are skipped, so the page keeps its previous card.
                it?.let { setCurrentCardId(it) }
            }
        }

        // Observe offline error
        lifecycleScope.launch {
            viewModel.webViewOfflineError.collect {
                // Ignored unless the VAS is mounted; true shows the local disconnected page, false
                // reloads the last URL, or does nothing if none was loaded.
                if (uiStateRepository.vasMounted.value == true) {
                    if (it) {
                        showConnectionError()
                    } else {
                        // Reload main vas
                        loadedUrl?.let { load(it) }
                    }
                }
            }
        }

        // Send external tracking event
        lifecycleScope.launch {
            viewModel.sendTrackingEvent.collect {
                binding.webView.sendTrackingEvent(it)
            }
        }

        // Send fullscreen option
        lifecycleScope.launch {
            viewModel.sendIsFullscreen.collect {
                binding.webView.sendIsFullscreen(it)
            }
        }

        // Send VAS assertion result
        lifecycleScope.launch {
            viewModel.sendVasAssertionResult.collect {
                binding.webView.sendVasAssertionResult(it)
            }
        }

        // Suggestion Enabled
        binding.webView.setHasSuggestionsEnabled(viewModel.hasSuggestionsEnabled)
    }

    override val isNavigationBarVisible: Flow<Boolean> get() = navigationBarVisibleFlow

    override fun load(url: String, params: String?) {
        // Stored before the binding is touched, so if the view does not exist yet and the
        // exception is swallowed, observeViewModel still loads this URL later.
        loadedUrl = url
        try {
            // Initialised web view but page not loaded yet. Need to initialise suggestion enabled
            if (!binding.webView.isInitialPageLoaded()) {
                binding.webView.setHasSuggestionsEnabled(viewModel.hasSuggestionsEnabled)
            }
            // Cleared for remote pages; showConnectionError sets it for the local disconnected
            // page.
            binding.webView.loadLocal = false
            binding.webView.loadUrl(url, context, params)
        } catch (ex: Exception) {
            // Ignore
        }
    }

    override fun navigateBack(): Boolean {
        // Returns whatever the web view reports, so the caller can fall back to its own back
        // handling when this is false.
        return binding.webView.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The navigation subscription runs in the fragment's scope, so it ends when the fragment
        // is destroyed. It is started before super.onCreate.
        lifecycleScope.launch(Dispatchers.Main) {
            // Uses the fragment's own scope rather than the view's, so navigation requests are
            // still handled while the view is destroyed and recreated.
            navigationService.subscribeNavigation(viewModel.navRequest)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here because the fragment manager adds the returned root
        // itself.
        binding = BcuiFragmentVasWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun setCurrentCardId(cardId: String) {
        try {
            binding.webView.setCurrentCardId(cardId)
        } catch (ex: Exception) {
            // Ignore
        }
    }

    override fun showConnectionError() {
        try {
            binding.webView.loadLocal = true
            // Passes the view model's fullscreen, offline-card and suggestion settings so the
            // disconnected page matches the current configuration.
            binding.webView.loadUI(
                WebViewResourceType.DISCONNECTED,
                null,
                null,
                viewModel.isVasFullscreenEnabled(),
                viewModel.getHasOfflineCards(),
                viewModel.hasSuggestionsEnabled,
            )
        } catch (ex: Exception) {
            // Ignore
        }
    }

    override fun unload() {
        binding.webView.unload()
    }

    companion object {
        /**
         * Only the two argument keys read by the view model factory and observeViewModel are
         * written, hence a bundle sized for two entries.
         */
        fun createInstance(overlayWebViewOptions: String?, openedFromMainVas: Boolean): VasWebViewFragment =
            VasWebViewFragmentImpl().apply {
                arguments =
                    Bundle(2).apply {
                        putString("EXTRA_OVERLAY_WEB_VIEW_OPTIONS", overlayWebViewOptions)
                        putBoolean("EXTRA_OPENED_FROM_MAIN_VAS", openedFromMainVas)
                    }
            }
    }
}
