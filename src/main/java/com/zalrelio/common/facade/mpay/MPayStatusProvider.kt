/*
 * Declares payment status access: synchronous checks for payment, country, user and SCA state,
 * LiveData for availability and card display info, and profile and card loaders.
 */
package com.zalrelio.common.facade.mpay

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Job

interface MPayStatusProvider {
    fun canUsePayment(): Boolean
    fun canUsePaymentLiveData(): LiveData<Boolean>
    fun creditCardNumberLiveData(): LiveData<MPayCreditCardDisplayInfo>
    fun isMPayCountry(): Boolean
    fun isPrivatraCountry(): Boolean
    fun isUserEmpty(): Boolean
    fun isSCAShown(): Boolean
    fun setSCAShown(isShown: Boolean)
    fun getUserProfile(): Job
    fun hasPaymentProfile(): Boolean
    fun getUserCreditCardInfo()

}
