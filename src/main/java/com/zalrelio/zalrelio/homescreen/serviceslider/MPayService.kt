/*
 * Builds the home-screen slider entry for mobile payment. It picks between the mPay screen and the
 * Privatra flow based on what the status provider reports for the country. A click in a Privatra
 * country runs a coroutine that first checks for a loyalty customer, then initializes the SDK.
 * From the account state and a remote marketing-overlay flag, that coroutine opens a dialog, the
 * customer card or the profile screen, and logs an A/B event for partial or missing registration.
 * Visibility is recomputed on every read from the cache, the mPay user profile LiveData and the
 * same country checks.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.app.Application
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.remote_config.GetPrivaTraMarketingOverlayVisibilityUseCase
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MPayService(
    private val context: Context,
    private val screenNavigator: MPayNavigationHelper,
    private val storeDataCache: StoreDataCache,
    private val viewManager: ViewManager,
    private val privaTraManager: PrivaTraManager,
    private val getPrivaTraMarketingOverlayVisibilityUseCase: GetPrivaTraMarketingOverlayVisibilityUseCase,
    private val mPayStatusProvider: MPayStatusProvider,
    private val privaTraAnalyticsManager: PrivaTraAnalyticsManager,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
    private val featuresManager: FeaturesManager,
    private val privaTraDialogHolder: PrivaTraDialogHolderInterface,
    private val mPayServiceViewModel: MPayServiceViewModel,
    private val loginHelper: LoginHelper,
    private val customerCardFragmentsFactory: CustomerCardFragmentsFactory,
) : Service {
    /**
     * This is a getter with no backing field, so each access asks loginHelper for a login
     * fragment.
     */
    private val registrationFragment: KlFragment
        get() = loginHelper.getLoginFragment()

    /**
     * Switches to the injected main dispatcher before pushing the fragment, so the view change
     * runs on that dispatcher whatever dispatcher the caller suspends on. The profile screen is
     * told to return to HOME.
     */
    private suspend fun showPrivaTraProfileFragment() {
        withContext(dispatcherMain) {
            viewManager.showOnTop(
                PrivaTraProfileFragment.newInstance(
                    navigateToPoint = PrivaTraProfileFragment.PrivaTraReturnPoint.HOME,
                )
            )
        }
    }

    /**
     * Uses the same main-dispatcher switch as the profile screen. The factory is told the card was
     * opened from the slider or a teaser.
     */
    private suspend fun showCustomerCardFragment() {
        withContext(dispatcherMain) {
            viewManager.showOnTop(
                customerCardFragmentsFactory.createCustomerCardFragment(
                    isOpenedFromSliderOrTeaser = true
                )
            )
        }
    }

    /**
     * This is a getter, so every read builds a new listener instance.
     */
    override val clickListener: View.OnClickListener
        get() =
            View.OnClickListener {
                if (mPayStatusProvider.isPrivatraCountry()) {
                    // handlePrivaTraClick suspends, so each click starts its own coroutine on
                    // Main. The Privatra check comes first, so a country reported as both never
                    // reaches the mPay screen.
                    CoroutineScope(Dispatchers.Main).launch {
                        handlePrivaTraClick()
                    }
                } else {
                    showMPayFragmentIfApplicable()
                }
            }

    /**
     * Does nothing when the country is neither Privatra nor mPay.
     */
    private fun showMPayFragmentIfApplicable() {
        if (mPayStatusProvider.isMPayCountry()) {
            // The navigation helper decides which mPay screen opens first. HOME is only the return
            // point handed to it.
            val mPaySliderScreen = screenNavigator.getFirstScreen(
                MPayFragment.MPayReturnPoint.HOME
            )
            viewManager.showOnTop(mPaySliderScreen)
        }
    }

    @StringRes
    override val title: Int = R.string.home_mpay_service_title

    @DrawableRes
    override val icon: Int = R.drawable.ic_k_pay_icon_dark

    @DrawableRes
    override val endIcon: Int? = null

    override val badgeValue: String? = null

    override val serviceItemType: ServiceItemType
        get() = ServiceItemType.M_PAY

    /**
     * The destination comes from the view model. The cast throws ClassCastException unless context
     * is the Application.
     */
    override suspend fun getServiceTypeNav(): LegacyNavigationDirections? =
        mPayServiceViewModel.getDestination(context as Application)

    /**
     * A user without a loyalty customer is sent to the login fragment and returns early, so the
     * Privatra SDK is never initialized for them. Otherwise the SDK is initialized before any
     * account query below. Context must be the Application or the cast throws.
     */
    suspend fun handlePrivaTraClick() {
        if (!storeDataCache.hasLoyaltyCustomer()) {
            viewManager.showOnTop(registrationFragment)
            return
        }
        privaTraManager.initPrivaTraSDK(context as Application, null, null)
        // The == true comparisons count a null answer as false. For example, hasCreatedAccount
        // true with hasFullAccount null gives false, so that user goes to the not-fully-registered
        // branches.
        val isFullyRegistered = privaTraManager.hasCreatedAccount() == true &&
                privaTraManager.hasFullAccount() == true
        if (isFullyRegistered) {
            privaTraDialogHolder.openPrivaTraTutorialDialog()
        } else {
            // With the overlay flag off, the flow branches on hasCreatedAccount. A user whose
            // account exists but is not full gets the customer card. Anyone else, including a null
            // answer, gets the increase-attention dialog. Each path tracks its own A/B event after
            // the screen is shown.
            if (!getPrivaTraMarketingOverlayVisibilityUseCase.invoke()) {
                if (privaTraManager.hasCreatedAccount() == true) {
                    showCustomerCardFragment()
                    privaTraAnalyticsManager.trackAbEvent(
                        PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST
                    )
                } else {
                    privaTraDialogHolder.openPrivaTraIncreaseAttentionDialog(PrivatraOpenedFromEnum.HOME)
                    privaTraAnalyticsManager.trackAbEvent(
                        PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_NON_REGISTERED_ABTEST
                    )
                }
            } else {
                // With the overlay flag on, every user who is not fully registered gets the
                // profile screen. Only the tracked A/B event still depends on whether an account
                // was created.
                showPrivaTraProfileFragment()
                if (privaTraManager.hasCreatedAccount() == true) {
                    privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST)
                } else {
                    privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_NON_REGISTERED_ABTEST)
                }
            }
        }
    }

    // visibilty calculation for mpay and privatra PAYMENT services
    override val isVisible: Boolean
        get() = when {
            // If mPay is set up and available displays just mPay
            mPayStatusProvider.isMPayCountry() -> {
                // Reads the LiveData's current value synchronously. Before any profile has loaded
                // the value is null, and null != true, so the entry stays visible as long as the
                // cache conditions hold.
                val userProfile =
                    MPayUserProfileViewModel_.getInstance_(context).userProfileLiveData.value
                // All three conditions must hold. A loyalty customer with mobile payment available
                // but hasPaymentProfile == true hides the entry. The same customer with no profile
                // loaded yet sees it.
                storeDataCache.hasLoyaltyCustomer() &&
                    storeDataCache.isMobilePaymentAvailable &&
                    userProfile?.hasPaymentProfile != true
            }

            // Shows privatra when mPay is not available
            mPayStatusProvider.isPrivatraCountry() -> storeDataCache.isMobilePaymentAvailable
            else -> false
        }
}
