/*
 * Starts MPay setup by asking the push token helper to fetch a push token with the application
 * context, and returns nothing.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases

import android.app.Application

import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade
import javax.inject.Inject

class InitMPayForKCardUseCase @Inject constructor(
    private val application: Application,
    private val mPayPushTokenHelper: MPayPushTokenHelperFacade
) {
    operator fun invoke() {
        mPayPushTokenHelper.fetchPushToken(application)
    }
}
