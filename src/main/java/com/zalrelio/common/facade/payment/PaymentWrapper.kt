/*
 * Declares the payment SDK boundary: screens returned as intents or fragments, suspend calls for
 * biometric checks, token retrieval and card changes, and a stored activation flag.
 * getPaymentToken and changeCard both suspend and report their outcome as a PaymentResult.
 */
package com.zalrelio.common.facade.payment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface PaymentWrapper {

    fun getPaymentActivity(
        context: Context,
        loyaltyId: String,
        isChangingCard: Boolean
    ): Intent

    /**
     * The outcome arrives through the result callback rather than a return value, even though the
     * call also suspends.
     */
    suspend fun getBiometricVerificationScreen(
        activity: FragmentActivity,
        passcode: String,
        result: (success: Boolean) -> Unit,
    )

    fun getPaymentWallet(
        shouldShowBack: Boolean,
        paymentWalletType: PaymentWalletType?,
    ): Fragment

    fun getSCAScreen(): Intent

    fun showPaymentWallet(context: Context)

    suspend fun getPaymentToken(activity: AppCompatActivity, loyaltyId: String, customer: String): PaymentResult

    suspend fun changeCard(activity: AppCompatActivity, loyaltyId: String, customer: String): PaymentResult
    fun getStoreCustomer(): String
    fun initializePaymentSDK()
    suspend fun getPaymentIsActivated(): Boolean
    suspend fun updatePaymentActiveStatus(isActive: Boolean)
}
