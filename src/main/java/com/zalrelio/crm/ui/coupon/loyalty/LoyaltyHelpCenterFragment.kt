/*
 * Shows the loyalty help-center screen as Compose content hosted in a ComposeView, with a toolbar
 * whose back button goes to the activity and a HelpCenterView below it. While the content
 * composes, it reads the marketplace flag, the home-store currency, the loyalty point name and
 * exchange amount from the store cache, and the current customer's available and blocked points.
 * getInstance stores a single padding flag in the arguments, and onCreateView reads it back to set
 * the toolbar's top inset.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.ui.views.HelpCenterView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.CurrencySymbolResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the three lateinit fields before onCreateView runs, so the composition reads them
 * without null checks; reading one before injection throws instead of returning null.
 */
@AndroidEntryPoint
class LoyaltyHelpCenterFragment : Hilt_LoyaltyHelpCenterFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var countryConfigManagerFacade: CoreFacade

    @Inject
    lateinit var getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = LoyaltyHelpCenterFragment::class.java.name

    /**
     * A new Toolbar is built and hidden on every read, so the visible toolbar is the
     * ComposableToolbar drawn in the Compose content.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).apply { gone() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which is
            // when the fragment's view goes away, and not merely when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ComposableToolbar(
                            ComposableToolbarData(
                                toolbarText = stringResource(R.string.loyalty_help_center_title)
                            ),
                            modifier = Modifier.padding(
                                top = if (arguments?.getBoolean(SHOULD_HAVE_EXTRA_PADDING) == true) 32.dp else 0.dp
                            ),
                            onBackClick = { activity?.onBackPressed() }
                        )

                        val isMarketplaceEnabled = getMarketplaceEnabledUseCase()
                        // Any null link in this chain falls back to an empty code, and that empty
                        // code is still passed to CurrencySymbolResolver.
                        val currencyCode =
                            countryConfigManagerFacade.countryConfigManagerFacade?.countryConfigForHomeStore?.currencyCode?.toString() ?: ""
                        val currencySymbol = CurrencySymbolResolver.resolve(currencyCode)
                        // The point name and the exchange amount both come from the cached loyalty
                        // point logic and default to empty strings when no loyalty data is cached.
                        val loyaltyPointsName = StoreDataCacheProxy.loyalty?.loyaltyPointLogic?.points ?: ""
                        val loyaltyPointsToCurrencyMapping =
                            StoreDataCacheProxy.loyalty?.loyaltyPointLogic?.amount ?: ""
                        // With no loyalty customer the count is 0 and is shown as "0"; blocked
                        // points use the same "0" default but are passed on exactly as stored.
                        val customerPoints = (loyaltyCustomerManager.loyaltyCustomer?.points ?: 0).toString()

                        val blockedLoyaltyPoints = loyaltyCustomerManager.loyaltyCustomer?.blockedLoyaltyPoints ?: "0"


                        // All six values are computed inside the composition, so they show the
                        // state at the moment the content composes.
                        HelpCenterView(
                            isUsingMarketplace = isMarketplaceEnabled,
                            currencySymbol = currencySymbol,
                            loyaltyPoint = loyaltyPointsName,
                            loyaltyAmount = loyaltyPointsToCurrencyMapping,
                            availableLoyaltyPoints = customerPoints,
                            blockedLoyaltyPoints = blockedLoyaltyPoints
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val SHOULD_HAVE_EXTRA_PADDING = "shouldHaveExtraPadding"
        /**
         * The flag is always written into the bundle, so a default call reads back false rather
         * than a missing key.
         */
        fun getInstance(shouldHaveExtraPadding: Boolean = false): LoyaltyHelpCenterFragment {
            return LoyaltyHelpCenterFragment().apply {
                arguments = bundleOf(
                    SHOULD_HAVE_EXTRA_PADDING to shouldHaveExtraPadding
                )
            }
        }
    }
}
