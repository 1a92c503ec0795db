/*
 * Pairs activate and deactivate calls with three LiveData streams that callers observe for loading
 * state, activation success and a QR code string.
 */
package com.zalrelio.common.facade.mpay

import android.content.Context
import androidx.lifecycle.LiveData

interface MPayPaymentController {
    fun activatePayment(context: Context)
    fun deactivatePayment()
    val paymentLoadingLiveData: LiveData<Boolean>
    val activatePaymentSuccessLiveData: LiveData<Boolean>
    val paymentQRCodeLiveData: LiveData<String>
}
