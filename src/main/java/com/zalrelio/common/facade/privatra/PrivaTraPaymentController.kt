/*
 * Contract for payment state: an active flag as LiveData, QR-code visibility as a nullable flow,
 * and onboarding abort as a shared flow set through setOnboardingAborted, which accepts null.
 */
package com.zalrelio.common.facade.privatra

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface PrivaTraPaymentController {
    val isPaymentActive: LiveData<Boolean>
    val isPaymentQRCodeShown: Flow<Boolean?>
    val isOnboardingAborted: SharedFlow<Boolean?>

    fun activatePayment()
    fun onPrivaTraLoaded()
    fun setOnboardingAborted(isAborted: Boolean?)
    fun deactivatePayment()
}
