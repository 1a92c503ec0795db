/*
 * Decides from the eligibility use case whether to start e-mobility right away, after a fresh
 * login under the e-mobility client ID, or not at all. The login path reaches startEMobility only
 * through the callback built by loginCallback.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class EMobilityServiceViewModel(
    private val eMobilityWrapper: EMobilityWrapper,
    private val eMobilityEligibilityUseCase: EMobilityEligibilityUseCase,
    private val loginHandler: LoginHandler,
    private val globalScope: CoroutineScope = GlobalScope
) : ViewModel() {

    /**
     * Hilt uses this constructor, so injected instances always run their work in GlobalScope.
     */
    @Inject
    constructor(
        eMobilityWrapper: EMobilityWrapper,
        eMobilityEligibilityUseCase: EMobilityEligibilityUseCase,
        loginHandler: LoginHandler,
    ) : this(eMobilityWrapper, eMobilityEligibilityUseCase, loginHandler, GlobalScope)

    private fun loginCallback(): LoginCallback {
        return object : LoginCallback {
            override fun getRequestCode(): Int? {
                return null
            }

            /**
             * Only RESULT_OK starts e-mobility; a null result or any other code ends the flow
             * without action.
             */
            override fun setResult(result: LoginCallback.Result?) {
                if (result?.resultCode == android.app.Activity.RESULT_OK) {
                    startEMobility()
                }
            }
        }
    }

    private fun startEMobility() {
        eMobilityWrapper.startEMobility()
    }

    /**
     * The work runs in globalScope rather than the ViewModel's own scope, so clearing the
     * ViewModel does not cancel it; the returned Job lets callers wait for it or cancel it.
     */
    fun handleLegacyNavigationDirection(): Job =
        globalScope.launch {
            when (eMobilityEligibilityUseCase()) {
                com.zalrelio.echarge.usecase.EMobilityEffect.ReAuthEmobility -> loginHandler.launchInitialUrl(
                    useCase = UseCase.CHANGE_CLIENT_ID,
                    callback = loginCallback(),
                    clientIDType = CidaasClientIDType.EmobilityClientID
                )
                com.zalrelio.echarge.usecase.EMobilityEffect.StartEmobility -> startEMobility()
                // No action is taken for invalid credentials.
                com.zalrelio.echarge.usecase.EMobilityEffect.InvalidCredentialsEmobility -> {}
            }
        }
}
