package com.zalrelio.uicore.commonview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.uicore.commonview.loyaltybutton.LoyaltyButtonState
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.servicelocator.UICoreFacade
import com.zalrelio.util.jacoco.Generated
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@Generated
@EBean(scope = EBean.Scope.Singleton)
open class LoyaltyButtonRenderer {

    @Bean
    protected lateinit var authController: AuthController

    @Bean
    protected lateinit var uiCoreFacade: UICoreFacade

    @Bean
    protected lateinit var viewManager: ViewManager

    var xtraButtonVisibilityListener: ((Boolean) -> Unit)? = null

    private val storeDataCacheProxy by lazy {
        StoreDataCacheProxy
    }

    private val _kCardVisibilityLiveData: MutableLiveData<LoyaltyButtonState> = MutableLiveData()
    val kCardVisibilityLiveData: LiveData<LoyaltyButtonState>
        get() = _kCardVisibilityLiveData

    private var _shrinkExtendKCardButtonListener: ShrinkExtendKCardButtonListener? = null
    val shrinkExtendKCardButtonListener: ShrinkExtendKCardButtonListener?
        get() = _shrinkExtendKCardButtonListener

    fun setOnShrinkExtendKCardButtonListener(listener: ShrinkExtendKCardButtonListener?) {
        _shrinkExtendKCardButtonListener = listener
    }

    @JvmOverloads
    fun renderLoyaltyCardButton(hide: Boolean = false) {
        val hideForModule = (
            checkNoLoyaltyCardButtonNavigation() ||
                viewManager.activeKlFragment is NoLoyaltyCardButton ||
                storeDataCacheProxy.isLoyaltyStore == false ||
                uiCoreFacade.bottomNavigation?.selectedModuleWithoutKCardButton() == true
            )

        val buttonState: LoyaltyButtonState = when {
            hide || hideForModule -> {
                LoyaltyButtonState.Hidden
            }
            !authController.isLoggedIn() -> {
                LoyaltyButtonState.SignIn
            }
            uiCoreFacade.loyaltyCustomerManager?.isLoyaltyCustomerActive() == false -> {
                LoyaltyButtonState.SignInKCard
            }
            else -> LoyaltyButtonState.KCard
        }
        _kCardVisibilityLiveData.postValue(buttonState)
    }

    private fun checkNoLoyaltyCardButtonNavigation(): Boolean {
        return try {
            (uiCoreFacade.bottomNavigation?.getChildFragmentManager()?.fragments?.getOrNull(0) is NoLoyaltyCardButton)
        } catch (e: Throwable) {
            false
        }
    }

    interface NoLoyaltyCardButton

    interface ShrinkExtendKCardButtonListener {
        /**
         * Call in a scroll listener to update K-Card button state
         */
        fun onShrinkExtendKCardButton(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    companion object {
        const val OFFSET_K_CARD_BUTTON_SCROLL = 20
        const val NEUTRAL_K_CARD_BUTTON_SCROLL = -1
    }
}
