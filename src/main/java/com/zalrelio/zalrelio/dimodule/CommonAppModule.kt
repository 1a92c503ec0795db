package com.zalrelio.zalrelio.dimodule

import android.content.Context

import com.google.android.gms.wallet.WalletConstants
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.login.LoginHelper_
import com.zalrelio.marketplace.google_pay.di.GooglePayEnvironment

class CommonAppModule {

    fun provideCblPersistenceManager(context: Context): CblPersistenceManager = CblPersistenceManager_.getInstance_(context)

    fun provideAuthErrorObserver(context: Context): LoginHelper =
        LoginHelper_.getInstance_(context)

    /**
     * Google Pay requests from this module always use the production environment, never the test
     * one.
     */
    @GooglePayEnvironment
    fun provideGooglePayEnvironment(): Int = WalletConstants.ENVIRONMENT_PRODUCTION

}
