/*
 * Hosts the coupons screen inside a navigation host fragment and tells its base class to show no
 * toolbar. On creation it inflates the view binding, passes null to the loyalty button renderer's
 * shrink/extend listener and sets the layout. Only on a fresh start does it navigate the host to
 * the coupons destination. That navigation turns the OPEN_ACTIVATED intent extra into the
 * destination's openActivated argument.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.os.Bundle
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.CrmNavGraphDirections
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.LoyaltyActiveListActivityBinding
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CouponsListActivity : Hilt_CouponsListActivity() {

    private lateinit var binding: LoyaltyActiveListActivityBinding

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    /**
     * These base-class hooks make the navigation host the root frame and declare that there is no
     * toolbar parent and no visible toolbar.
     */
    override fun getRootFrame(): Int? = R.id.nav_host_fragment
    override fun getToolbarParentView(): ViewGroup? = null
    override fun isToolbarVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoyaltyActiveListActivityBinding.inflate(layoutInflater)
        loyaltyButtonRenderer.setOnShrinkExtendKCardButtonListener(listener = null)
        setContentView(binding.root)

        // Navigate only on first creation, when no saved state is restored and the activity's
        // fragment manager has no back stack entries. Navigating on every onCreate would add
        // another coupons screen each time.
        if (savedInstanceState == null && noLoadedFragments()) {
            // This must run after setContentView, because the host fragment only exists once the
            // layout is inflated. The cast throws if nav_host_fragment is missing or is not a
            // NavHostFragment.
            val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            hostFragment.navController.navigate(
                CrmNavGraphDirections.actionCouponsFragment(
                    hideBack = false,
                    openActivated = intent.getBooleanExtra(OPEN_ACTIVATED, false),
                    entryPoint = CouponEntryPoint.OTHER,
                )
            )
        }
    }

    /**
     * Counts only transactions in the activity's own fragment manager, not destinations the nav
     * host keeps in its child manager.
     */
    private fun noLoadedFragments(): Boolean = supportFragmentManager.backStackEntryCount <= 0

    companion object {
        /**
         * Intent extra key that onCreate reads. If the extra is absent, onCreate reads it as
         * false.
         */
        const val OPEN_ACTIVATED = "open_activated"
    }
}
