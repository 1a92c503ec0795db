/*
 * Hosts a Compose screen inside a fragment. It reads an "isLoyalty" flag from the arguments and
 * renders BestDealsOverviewScreen in a ComposeView. The screen gets callbacks for back, login and
 * navigation, and all of them act through the injected ViewManager and LoginHelper. Navigation
 * targets coming from the screen go through handleNavigation. That method either pushes an offer
 * detail pager, starts login, or pushes another instance of this fragment with its own flag.
 */
package com.zalrelio.zalrelio.offer.bestdeal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.offer.bestdeal.viewmodel.BestDealsViewModel
import com.zalrelio.zalrelio.offer.detail.fragments.OfferDetailPagerFragment
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState

/**
 * Wrapper fragment that delegates to BestDealsOverviewScreen.
 *
 * The actual content is in the composable BestDealsOverviewScreen.
 */
@TrackState(featureType = "Loyalty", pageName = "", pageType = "Loyalty Offers")
@AndroidEntryPoint
class BestDealsOverviewFragment : Hilt_BestDealsOverviewFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar {

    /**
     * Lateinit, so reading it before Hilt has injected the fragment throws; the Compose callbacks
     * only touch it when they are invoked.
     */
    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var loginHelper: LoginHelper

    override fun getFragmentTag(): String = BestDealsOverviewFragment::class.java.simpleName

    override fun getFragment(): Fragment = this

    /**
     * Each read builds a new toolbar and sets it to gone, so the host shows no visible toolbar for
     * this screen.
     */
    override val customToolbar: Toolbar
        get() {
            //Provide a custom toolbar that stays hidden
            return Toolbar_.build(requireContext()).apply {
                gone()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Nullable Boolean: it is null when the fragment has no arguments and false when the key
        // is absent. It is handed to the screen unchanged.
        val isLoyalty = arguments?.getBoolean("isLoyalty", false)

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the content is
            // torn down with the view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Keying remember on the fragment keeps the same lambda across recompositions, so
                // the screen receives stable callbacks. The trailing Unit fixes the lambda type to
                // () -> Unit.
                val onBack = remember(this@BestDealsOverviewFragment) {
                    {
                        viewManager.back()
                        Unit
                    }
                }

                val onLogin = remember(this@BestDealsOverviewFragment) {
                    {
                        loginHelper.startLoginFlow()
                        Unit
                    }
                }

                val onNavigate = remember(this@BestDealsOverviewFragment) {
                    { navCommand: BestDealsViewModel.NavigationTarget ->
                        handleNavigation(navCommand)
                    }
                }

                BestDealsOverviewScreen(
                    isLoyalty = isLoyalty,
                    onBackClicked = onBack,
                    onUnauthorizedAddToShoppingClick = onLogin,
                    onNavigationCommand = onNavigate
                )
            }
        }
    }

    /**
     * The BestDealsOverview branch stores its flag under "isLoyalty", which is the key
     * onCreateView reads back, so the two strings must stay equal.
     */
    private fun handleNavigation(navCommand: BestDealsViewModel.NavigationTarget) {
        when (navCommand) {
            is BestDealsViewModel.NavigationTarget.OfferDetail -> {
                viewManager.showOnTop(
                    OfferDetailPagerFragment.newInstance(
                        navCommand.position,
                        navCommand.offerData,
                        navCommand.category,
                        navCommand.cycleType
                    )
                )
            }
            // Matched without "is", so this target is a single object; it starts the same login
            // flow as the onLogin callback.
            BestDealsViewModel.NavigationTarget.Login -> {
                loginHelper.startLoginFlow()
            }
            is BestDealsViewModel.NavigationTarget.BestDealsOverview -> {
                val fragment = BestDealsOverviewFragment()
                val bundle = bundleOf(
                    "isLoyalty" to navCommand.isLoyalty
                )
                fragment.arguments = bundle
                viewManager.showOnTop(fragment)
            }
        }
    }
}
