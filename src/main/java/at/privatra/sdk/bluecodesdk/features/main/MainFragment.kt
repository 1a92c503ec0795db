/*
 * Main screen that hosts a main web view fragment, a bottom sheet holding a VAS web view, and
 * optional custom header and footer fragments from the provider repository. onCreate subscribes
 * navigation to the view model's requests for the whole fragment lifetime. onCreateView inflates
 * the binding, and onViewCreated then adds the child fragments, builds the sheet behavior and
 * launches collectors bound to the view lifecycle. The collectors share this fragment's binding
 * and bottomSheetBehavior. The binding must exist before any of them run, and bottomSheetBehavior
 * stays null until onViewCreated.
 */
package at.privatra.sdk.bluecodesdk.features.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentPrivatraBinding
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.extensions.removeCornerAnimation
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationHandler
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.rust.eventhandler.LayoutHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
internal class MainFragment : NavigationHandler(), KoinComponent {
    /**
     * Resolved through Koin and scoped to this fragment, so it survives view recreation.
     */
    internal val viewModel: MainViewModel by viewModel()

    internal lateinit var binding: BcuiFragmentPrivatraBinding

    /**
     * Null until onViewCreated, so every use goes through a safe call.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<MaterialCardView>? = null

    /**
     * Resolved lazily with this fragment as its parameter, on first use in onCreate.
     */
    private val navigationService: NavigationService by inject { parametersOf(this) }
    private val providerRepository: ProviderRepository by inject()

    companion object {

        fun createInstance() =
            MainFragment()
    }

    // Interpolates the VAS web view height between the peek height (0) and the full view height (1).
    internal fun setVasHeightFraction(fraction: Float?) {
        // Null when no view exists, so calls made outside the view lifetime do nothing.
        val viewHeight = view?.height
        val peekHeight = bottomSheetBehavior?.peekHeight
        if (viewHeight != null && peekHeight != null && fraction != null) {
            // With peek 200, view 1000 and fraction 0.5, the height is 200 + 0.5 × 800 = 600 px.
            val height = peekHeight + fraction * (viewHeight - peekHeight)
            binding.vasWebView.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height.toInt()
            }
        }
    }

    internal fun updateVasHeightByState() {
        setVasHeightFraction(
            fraction = when (bottomSheetBehavior?.state) {
                BottomSheetBehavior.STATE_EXPANDED -> 1f
                BottomSheetBehavior.STATE_COLLAPSED -> 0f
                else -> null
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment scope, not the view scope, so navigation keeps working across view
        // recreation until onDestroy.
        lifecycleScope.launch {
            navigationService.subscribeNavigation(viewModel.navRequest)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BcuiFragmentPrivatraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // A non-null behavior means onViewCreated ran, so binding is initialized here.
        bottomSheetBehavior?.let { behavior ->
            behavior.removeCornerAnimation(binding.vasContainer)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rustWebViewFragment = RustWebViewFragment.createInstance(isMainView = true)
        // The transaction is only scheduled, so loadUI below runs on the new instance before it is
        // necessarily attached.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, rustWebViewFragment)
            .commitAllowingStateLoss()
        rustWebViewFragment.loadUI(
            viewModel.resource,
            context?.getColor(R.color.privatra_view_background),
            null
        )

        // from throws unless vasContainer's layout params carry a BottomSheetBehavior. Turning off
        // hiding leaves collapsed as the lowest state.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.vasContainer).apply {
            isHideable = false
        }

        // Each collector suspends while it collects, so each needs its own coroutine. The view
        // scope cancels them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { VasUrlCollector(this@MainFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { VasVisibilityCollector(this@MainFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { VasTopMarginCollector(this@MainFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { VasDragHandlerHeightCollector(this@MainFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { VasFullscreenCollector(this@MainFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { SetVasFullscreenCollector(this@MainFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { VasConnectionErrorCollector(this@MainFragment).collect() }

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the expanded state counts as fullscreen. The height then snaps to the exact
                // end value.
                viewModel.isVasFullscreen(newState == BottomSheetBehavior.STATE_EXPANDED)
                updateVasHeightByState()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the web view grows
                // with the drag.
                setVasHeightFraction(slideOffset)
            }
        })

        // Only added when the provider supplies a header. Its height is then reported through
        // LayoutHandler.
        providerRepository.customLayoutProvider?.getCustomHeader()?.let {
            childFragmentManager.beginTransaction().replace(R.id.headerContainer, it)
                .commitAllowingStateLoss()
            LayoutHandler.observeHeaderViewHeight(it)
        }

        viewLifecycleOwner.lifecycleScope.launch { HeaderVisibilityCollector(this@MainFragment).collect() }
        providerRepository.customLayoutProvider?.getCustomFooter()?.let {
            childFragmentManager.beginTransaction().replace(R.id.footerContainer, it)
                .commitAllowingStateLoss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            FooterVisibilityObserver()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.footerTopMargin.collect {
                // footerContainer's layout params must be MarginLayoutParams, and each emitted
                // value replaces the top margin.
                binding.footerContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = it }
            }
        }
    }
}
