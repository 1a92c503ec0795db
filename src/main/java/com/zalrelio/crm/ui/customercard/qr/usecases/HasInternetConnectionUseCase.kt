/*
 * Reports whether the device has a network connection, asked of the application context on each
 * call.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases

import android.app.Application

import com.zalrelio.util.isNetworkConnected
import javax.inject.Inject

class HasInternetConnectionUseCase @Inject constructor(private val context: Application) {
    operator fun invoke(): Boolean = context.isNetworkConnected()
}
