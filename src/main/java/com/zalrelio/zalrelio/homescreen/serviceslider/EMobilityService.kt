/*
 * Service entry for e-charging, visible while the enabled use case says so. A click checks
 * eligibility on the main thread. It then either starts e-mobility through the wrapper, sends the
 * user to login to switch the client ID, or does nothing for invalid credentials. The login step
 * is given a callback that holds this service.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.usecase.EMobilityEffect
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EMobilityService(
    private val eMobilityEnabledUseCase: EMobilityEnabledUseCase,
    private val eMobilityEligibilityUseCase: EMobilityEligibilityUseCase,
    private val eMobilityWrapper: EMobilityWrapper,
    private val loginHandler: LoginHandler
) : Service {
    /**
     * Invokes the use case on every read, so visibility follows its current answer.
     */
    override val isVisible: Boolean
        get() = eMobilityEnabledUseCase()
    override val serviceItemType: ServiceItemType
        get() = ServiceItemType.E_CHARGE
    override val title: Int
        get() = R.string.e_charge_entry_title
    override val icon: Int
        get() = R.drawable.ic_e_charge
    override val badgeValue: String? = null
    override val endIcon: Int? = null
    override val clickListener: View.OnClickListener
        get() = View.OnClickListener {
            // A new scope on the main dispatcher for each click lets the suspend eligibility check
            // run from a plain listener and keeps the login launch on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                when (eMobilityEligibilityUseCase()) {
                    EMobilityEffect.StartEmobility -> startEMobility()
                    EMobilityEffect.ReAuthEmobility -> {
                        loginHandler.launchInitialUrl(
                            useCase = UseCase.CHANGE_CLIENT_ID,
                            callback = loginCallback(),
                            clientIDType = CidaasClientIDType.EmobilityClientID
                        )
                    }
                    EMobilityEffect.InvalidCredentialsEmobility -> {}
                }
            }
        }

    private fun loginCallback() = EMobilityServiceLoginCallback(this)

    /**
     * Internal rather than private, so code outside this class but within the module can call it.
     */
    internal fun startEMobility() {
        eMobilityWrapper.startEMobility()
    }

    override suspend fun getServiceTypeNav(): LegacyNavigationDirections? {
        return LegacyNavigationDirections.EMobility
    }
}
