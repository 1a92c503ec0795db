package com.zalrelio.zalrelio.tip.leafletv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.tip.leafletv2.LeafletScreenViewModel.NavTarget
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletAnalyticsManager
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.shareLeaflet
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LeafletScreen : Hilt_LeafletScreen(), KlFragment, BNoBottomBar,
	ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton
{
	companion object
	{
		const val LEAFLET_SCREEN_DATA = "LEAFLET_SCREEN_DATA"

		fun newInstance(screenData: LeafletScreenData) = LeafletScreen().apply {
			arguments = bundleOf(LEAFLET_SCREEN_DATA to screenData)
		}
	}

	@Inject lateinit var leafletAnalyticsManager: LeafletAnalyticsManager
	@Inject lateinit var viewManager: ViewManager

	// This is null when the fragment was created without newInstance. The destination then falls
	// back to HOME.
	private val leaflet: LeafletScreenData?
		get() = arguments?.getParcelable(LEAFLET_SCREEN_DATA)

	private val viewModel: LeafletScreenViewModel by viewModels()

	// The shell's toolbar is hidden because this screen draws its own UI.
	public override fun getCustomToolbar(): Toolbar =
		Toolbar_.build(context).apply { visibility = View.GONE }!!

	override fun getFragment(): Fragment = this

	override fun getFragmentTag(): String = LeafletScreen::class.java.simpleName

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		// Keeps the composition until the view's lifecycle is destroyed, so it survives detach and
		// is rebuilt with each new fragment view.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			MaterialTheme {
				Surface(
					modifier = Modifier
						.fillMaxSize()
						.semantics {
							testTagsAsResourceId = true
						}
				) {
					LeafletView(
						viewModel = viewModel,
						leafletScreenData = viewModel.leafletScreenData,
						leafletDestination = leaflet?.destination ?: LeafletDestination.HOME,
						analyticsManager = leafletAnalyticsManager,
						navigateUp = {
							if (activity is HomeLegacyNavigationActivity) {
								activity?.finish()
							} else if (findNavController().popBackStack().not()) {
								viewManager.back()
							}
						}
					)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs each time the view is recreated.
		viewModel.checkConnectivity()
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection is tied to the view lifecycle and stops when the view is destroyed. A
			// newer command cancels handling of the previous one.
			viewModel.navigationCommand.collectLatest {
				when (it) {
					is NavTarget.Share -> {
						// A null or empty flyerUrl makes Share do nothing.
						leaflet?.flyerUrl.let { url -> if (url != null && url.isNotEmpty())
							shareLeaflet(url)
						}
					}
				}
			}
		}
	}
}
