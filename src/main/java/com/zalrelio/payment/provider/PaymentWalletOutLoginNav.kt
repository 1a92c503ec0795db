/*
 * Gives the payment SDK the login Intent that LoginHandler builds for the context the SDK passes
 * in.
 */
package com.zalrelio.payment.provider

import android.content.Context
import android.content.Intent

import com.zalrelio.common.auth.LoginHandler

import eu.solratec.schwarz.payments.presentation.wallet.main.SchwarzPayWalletOutLoginNavigator

class PaymentWalletOutLoginNav(private val loginHandler: LoginHandler) :
    SchwarzPayWalletOutLoginNavigator {

    override fun getLoginIntent(context: Context): Intent =
        loginHandler.getLoginIntent(context)
}
