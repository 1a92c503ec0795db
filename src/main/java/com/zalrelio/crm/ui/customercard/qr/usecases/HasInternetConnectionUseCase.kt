package com.zalrelio.crm.ui.customercard.qr.usecases

import android.app.Application

import com.zalrelio.util.isNetworkConnected

class HasInternetConnectionUseCase(private val context: Application) {
    /**
     * Reads connectivity on every invocation, so the result reflects the moment of the call.
     */
    operator fun invoke(): Boolean = context.isNetworkConnected()
}
