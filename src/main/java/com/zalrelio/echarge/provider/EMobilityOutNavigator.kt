/*
 * Bridges the e-mobility SDK to the app's login, payment and PrivaTra flows, acting as both its
 * own factory and the navigator it returns. create stores the pre-authorisation callback.
 * startPaymentPreAuth then picks a path by home store country: Germany goes through PrivaTra,
 * where a transaction status flow drives opening, approving and closing the PrivaTra screen, and
 * other countries call the payment wrapper directly. Every path reports through one gate,
 * waitingForCallback, so the stored callback fires at most once for each time the gate is armed.
 * reference and evseId carry the start call's arguments to a later initPrivaTraMerchantSdk call.
 */
package com.zalrelio.echarge.provider

import android.app.Activity
import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionStatus
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionUseCase
import com.zalrelio.common.facade.privatra.emobility.EMobilityOutListener
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.util.map
import com.zalrelio.payment.EMobilityPaymentWrapper
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.UseCase

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobLoggingResultCode
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider.SchwarzEmobPreauthResultCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class EMobilityOutNavigator(
    private val context: Application,
    private val loginHandler: LoginHandler,
    private val eMobilityPaymentWrapper: EMobilityPaymentWrapper,
    private val eMobilityWrapper: dagger.Lazy<EMobilityWrapper>,
    private val privaTraTransactionUseCase: PrivaTraTransactionUseCase,
    private val accountData: AccountData,
    private val privaTraManager: PrivaTraManager,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) : SchwarzEmobOutNavigatorProvider.Factory, SchwarzEmobOutNavigatorProvider, EMobilityOutListener {
    /**
     * Kept so initPrivaTraMerchantSdk can start the merchant flow later. Both are cleared after
     * approval.
     */
    private var reference: String? = null
    private var evseId: String? = null
    private var paymentTransactionJob: Job? = null
    private var privaTraRegistered = false
    /**
     * Armed just before a result may be delivered and reset by tryInvokeCallback once a result has
     * been passed on.
     */
    private var waitingForCallback = false
    private var preAuthCallback: ((result: SchwarzEmobPreauthResultCode) -> Unit)? = null

    override fun create(
        fragment: Fragment?,
        loginCallback: ((loginResultCode: SchwarzEmobLoggingResultCode) -> Unit)?,
        preauthCallback: ((preauthResultCode: SchwarzEmobPreauthResultCode) -> Unit)?
    ): SchwarzEmobOutNavigatorProvider {
        eMobilityWrapper.get().initializeEMobility()
        // Only a non-null callback replaces the stored one, so a later create with null keeps the
        // earlier callback.
        preauthCallback?.let {
            preAuthCallback = it
        }
        return this
    }

    override fun goToLogin() {
        loginHandler.launchInitialUrl(
            useCase = UseCase.CHANGE_CLIENT_ID,
            callback = loginCallback,
            clientIDType = CidaasClientIDType.EmobilityClientID
        )
    }

    override fun startPaymentPreAuth(reference: String, evseId: String, preAuthHours: Int) {
        this.reference = reference
        this.evseId = evseId
        if (getHomeStoreCountryCodeUseCase() == CountryCode.GERMANY) {
            setupPrivaTra(reference, evseId)
        } else {
            // In this branch the payment wrapper handles the whole pre-authorisation, and its
            // single result is mapped to the SDK's result code.
            privaTraRegistered = true
            eMobilityPaymentWrapper.startPaymentPreAuth(
                "emobility",
                preAuthHours,
                reference,
                evseId
            ) {
                // The gate is armed right before delivery, so the wrapper's result always reaches
                // the callback.
                waitingForCallback = true
                tryInvokeCallback(it.map())
            }
        }
    }

    override fun initPrivaTraMerchantSdk() {
        CoroutineScope(Dispatchers.Default).launch {
            // Does nothing once approval has cleared reference and evseId, or if
            // startPaymentPreAuth never ran.
            reference?.let { reference ->
                evseId?.let { evseId -> initialisePrivaTraMerchantSdk(reference, evseId) }
            }
        }
    }

    override fun onPrivaTraFlowClosed() {
        // If a success was already delivered, the gate is closed and this UserCanceled is dropped.
        paymentTransactionJob?.cancel()
        tryInvokeCallback(SchwarzEmobPreauthResultCode.UserCanceled)
    }

    private suspend fun initialisePrivaTraMerchantSdk(reference: String, evseId: String) {
        // Launched on Main, so status handling and the callback run on the main thread; the job is
        // kept so onPrivaTraFlowClosed can stop collection.
        paymentTransactionJob = CoroutineScope(Dispatchers.Main).launch {
            // Without a full account, nothing is collected and no result is reported.
            if (!privaTraManager.hasFullAccount()) return@launch
            privaTraTransactionUseCase(accountData.cidaasUserId, reference, evseId)
                .collect { transactionStatus ->
                    if (transactionStatus == PrivaTraTransactionStatus.REGISTERED) {
                        // REGISTERED arms the gate before the PrivaTra screen opens, so a later
                        // status or a close can report.
                        waitingForCallback = true
                        eMobilityWrapper.get().startPrivaTra()
                    } else if (transactionStatus is PrivaTraTransactionStatus.APPROVED) {
                        onResult(
                            SchwarzEmobPreauthResultCode.Success(
                                preAuthId = transactionStatus.authorisationId ?: "",
                                preAuthToken = ""
                            )
                        )
                        // Cleared so a later initPrivaTraMerchantSdk cannot restart the flow for
                        // the finished reference.
                        this@EMobilityOutNavigator.reference = null
                        this@EMobilityOutNavigator.evseId = null
                    } else if (transactionStatus == PrivaTraTransactionStatus.FAILED) {
                        onResult(SchwarzEmobPreauthResultCode.PreAuthError)
                    } else if (transactionStatus == PrivaTraTransactionStatus.ERROR) {
                        // ERROR reports without closing PrivaTra, and it only reaches the callback
                        // if an earlier REGISTERED armed the gate.
                        tryInvokeCallback(SchwarzEmobPreauthResultCode.GenericError)
                    }
                }
        }
    }

    private fun setupPrivaTra(reference: String, evseId: String) = CoroutineScope(Dispatchers.Default).launch {
        // The SDK is initialised before hasFullAccount is checked.
        privaTraManager.initPrivaTraSDK(context, null, null)
        // Without a full account Blue Code is opened for setup only. The merchant flow waits for
        // initPrivaTraMerchantSdk.
        if (!privaTraManager.hasFullAccount()) {
            privaTraRegistered = false
            eMobilityWrapper.get().startPrivaTra()
        } else {
            privaTraRegistered = true
            initialisePrivaTraMerchantSdk(reference, evseId)
        }
    }

    private fun startEMobility() {
        eMobilityWrapper.get().startEMobility()
    }

    /**
     * For example, after REGISTERED then APPROVED, the Success result passes and the gate closes,
     * so a later UserCanceled from onPrivaTraFlowClosed is not delivered.
     */
    private fun tryInvokeCallback(result: SchwarzEmobPreauthResultCode) {
        if (waitingForCallback) {
            preAuthCallback?.invoke(result)
            waitingForCallback = false
        }
    }

    private fun onResult(result: SchwarzEmobPreauthResultCode) {
        // The result is offered before PrivaTra is closed, and closing happens whether or not the
        // gate let the result through.
        tryInvokeCallback(result)
        eMobilityWrapper.get().closePrivaTra()
    }

    private val loginCallback = object : LoginCallback {
        override fun setResult(loginResult: LoginCallback.Result?) {
            // Only RESULT_OK continues into e-mobility; any other code, or a null result, is
            // ignored.
            when (loginResult?.resultCode) {
                Activity.RESULT_OK -> {
                    startEMobility()
                }
                else -> {
                }
            }
        }

        override fun getRequestCode(): Int? = null
    }
}
