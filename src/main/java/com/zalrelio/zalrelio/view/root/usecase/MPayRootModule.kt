/*
 * Defines a payment menu entry kept out of the bottom bar. Its position, visibility and click
 * behaviour depend on the home store country and on cached loyalty and payment data. A click opens
 * the payment wallet when the device is connected and otherwise shows a no-internet dialog. init
 * only records the navigation handler that goToStart later uses.
 */
package com.zalrelio.zalrelio.view.root.usecase

import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.facade.payment.PaymentWalletType
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.view.root.NavigationHandler
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.mpay.MPayStatusHelper_
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.dialogs.MPayNoInternetDialog
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_
import com.zalrelio.payment.ui.WalletWrapperActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.util.isNetworkConnected

@StabilityInferred(parameters = 0)
class MPayRootModule(
    private val featuresManager: FeaturesManager
) : RootModule {

    private var navigationHandler: NavigationHandler? = null

    override fun init(context: Context, navigationHandler: NavigationHandler) {
        this.navigationHandler = navigationHandler
    }

    /**
     * Czechia home stores get ordinal 7 and all others get 1, so the entry's position follows the
     * store country.
     */
    override fun getOrdinal(): Int {
        return if (GetHomeStoreCountryCodeUseCase.getInstance()() == CountryCode.CZECHIA) 7 else 1
    }

    override fun goToStart(context: Context) {
        navigationHandler?.goToStart(this::class.java, context)
    }

    override fun getLabelId(context: Context): Int = 0

    /**
     * Connectivity is checked on each click, not when the listener is built.
     */
    override fun getClickListener(context: Context) = View.OnClickListener {
            if (!context.isNetworkConnected())
                showNoInternetDialog(context)
            else {
                showPaymentWallet(context)
            }
        }

    /**
     * Evaluates as (MPay country and (loyalty card with mobile payment, or a payment profile)) or
     * the Czechia check. For example, a Czechia store with mobile payment shows the entry even
     * with no card and no profile.
     */
    override fun isMenuItemVisible(context: Context): Boolean {
        val storeDataCache = StoreDataCache_.getInstance_(context)
        val hasLoyaltyCard = storeDataCache.hasLoyaltyCustomer()
        val userProfileViewModel = MPayUserProfileViewModel_.getInstance_(context)
        val isMPayCountry =
            MPayStatusHelper_.getInstance_(context).isMPayCountry(storeDataCache.homeStoreCountryCode)
        val paymentAvailable =
            storeDataCache.isMobilePaymentAvailable && (GetHomeStoreCountryCodeUseCase.getInstance()() == CountryCode.CZECHIA)
        return isMPayCountry && (hasLoyaltyCard && storeDataCache.isMobilePaymentAvailable || userProfileViewModel.hasPaymentProfile()) || paymentAvailable
    }

    override fun onStop(context: Context) {
    }

    override fun onResume(context: Context?) {
    }

    override fun getFrameId(): Int {
        return R.id.frame_kpay
    }

    override fun getMenuViewId(): Int {
        return R.id.kpay_root
    }

    /**
     * Separate from the click listener, which opens the wallet rather than this fragment.
     */
    override fun createStartupFragment(context: Context): KlFragment {
        return MPayNavigationHelper_.getInstance_(context).getFirstScreen(MPayFragment.MPayReturnPoint.MORE)
    }

    private fun showNoInternetDialog(context: Context?) {
        // Shows nothing when the view manager has no fragment manager for this context.
        ViewManager_.getInstance_(context).contextDependentFragmentManager?.let {
            MPayNoInternetDialog().safeShow(it, MPayNoInternetDialog.TAG)
        }
    }

    private fun showPaymentWallet(context: Context) {
        WalletWrapperActivity.newInstance(context, PaymentWalletType.ZALRELIO_PAY_WALLET)
    }

    override fun getIconId() = R.drawable.ic_k_pay_icon_dark

    override fun getStringId() = R.string.kaufand_pay

    override fun isBottomBarItem(context: Context?) = false

    companion object {
        private const val CZ_CODE = "CZ"
    }
}
