/*
 * Hilt module in the singleton component. It exposes CblPersistenceManager and LoginHelper by
 * passing the application context to each underscore class's getInstance_, and supplies the Google
 * Pay environment as a qualified Int.
 */
package com.zalrelio.zalrelio.dimodule

import android.content.Context

import com.google.android.gms.wallet.WalletConstants
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.login.LoginHelper_
import com.zalrelio.marketplace.google_pay.di.GooglePayEnvironment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CommonAppModule {

    @Provides
    fun provideCblPersistenceManager(@ApplicationContext context: Context): CblPersistenceManager = CblPersistenceManager_.getInstance_(context)

    /**
     * Binds LoginHelper. Hilt keys the binding on the return type, not on this method's name.
     */
    @Provides
    fun provideAuthErrorObserver(@ApplicationContext context: Context): LoginHelper =
        LoginHelper_.getInstance_(context)

    /**
     * The qualifier keeps this Int apart from any other Int binding; callers receive the
     * production wallet environment.
     */
    @GooglePayEnvironment
    @Provides
    fun provideGooglePayEnvironment(): Int = WalletConstants.ENVIRONMENT_PRODUCTION

}
