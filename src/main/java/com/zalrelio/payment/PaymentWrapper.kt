/*
 * Wraps the PaymentsSdk singleton for the app's payment flow. Constructing a PaymentWrapper
 * initializes the SDK with the context and every supplied provider, so an instance must exist
 * before a pre-authorization starts. startPaymentPreAuth asks the SDK for a pre-auth dialog
 * fragment for the given customer, reference and vendor ids, and shows it through the
 * ViewManager's current fragment manager. The outcome arrives later in a callback that only logs
 * it: authorized and cancelled at debug level, anything else as an error.
 */
package com.zalrelio.payment

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDialogFragment
import com.zalrelio.payment.provider.PaymentEnvironmentProvider
import com.zalrelio.payment.provider.PaymentLiteralsProvider
import com.zalrelio.payment.provider.PaymentPersonalDataProvider
import com.zalrelio.payment.provider.PaymentSessionDataProvider
import com.zalrelio.payment.provider.PaymentTenderProvider
import com.zalrelio.payment.provider.PaymentTokenProvider
import com.zalrelio.payment.provider.PaymentWalletOutLoginNav
import com.zalrelio.uicore.navigation.ViewManager
import eu.solratec.schwarz.payments.PaymentsSdk
import eu.solratec.schwarz.payments.presentation.pay.preauth.PreAuthResult

class PaymentWrapper(
    private val context: Context,
    private val literalsProvider: PaymentLiteralsProvider,
    private val personalDataProvider: PaymentPersonalDataProvider,
    private val tokenProvider: PaymentTokenProvider,
    private val sessionDataProvider: PaymentSessionDataProvider,
    private val tenderProvider: PaymentTenderProvider,
    private val paymentEnvironmentProvider: PaymentEnvironmentProvider,
    private val paymentWalletOutLoginNav: PaymentWalletOutLoginNav,
    private val viewManager: ViewManager
) {

    /**
     * Runs on every construction, so a second wrapper calls initialize again on the same SDK
     * instance.
     */
    init {
        getPaymentSDK().initialize(
            tokenProvider,
            context,
            paymentEnvironmentProvider,
            literalsProvider,
            personalDataProvider,
            sessionDataProvider,
            tenderProvider,
            paymentWalletOutLoginNav
        )
    }

    /**
     * Because customer has a default but comes first, callers omitting it must pass referenceId
     * and vendorId by name.
     */
    fun startPaymentPreAuth(
        customer:String = "emobility",
        referenceId:String,
        vendorId:String
    ) {
        val fragment: AppCompatDialogFragment = getPaymentSDK().preAuth().createPreAuthFragment(
            customer,
            referenceId,
            vendorId
        ) { result ->
            when (result) {
                is PreAuthResult.Authorized -> {
                    Log.d(TAG, "Successfully authorized for payment")
                }
                is PreAuthResult.Cancelled -> {
                    Log.d(TAG, "User cancelled payment authorization")
                }
                else -> {
                    // Logs only the simple name of the result's superclass, not the result's own
                    // details.
                    Log.e(TAG, result.javaClass.superclass.simpleName)
                }
            }
        }

        // When no fragment manager is available, apply is skipped and the created fragment is
        // never shown.
        viewManager.getContextDependentFragmentManager()?.apply {
            fragment.show(this, fragment.tag)
        }
    }

    /**
     * Fetched on each use rather than stored, so the wrapper holds no SDK reference of its own.
     */
    private fun getPaymentSDK() = PaymentsSdk.Companion.getInstance()

    companion object {
        internal val TAG = PaymentWrapper::class.java.simpleName
    }
}
