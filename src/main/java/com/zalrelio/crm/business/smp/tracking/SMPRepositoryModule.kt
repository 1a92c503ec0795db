/*
 * Registers SMP repository bindings in Hilt's application-wide graph: an SMPService obtained from
 * its AndroidAnnotations bean accessor with the application context feeds, along with AccountData
 * and DispatcherHelper, into one SMPRepository that the @Singleton scope keeps for the app's
 * lifetime.
 */
package com.zalrelio.crm.business.smp.tracking

import android.content.Context
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.crm.business.smp.SMPRepository
import com.zalrelio.crm.business.smp.networking.SMPService
import com.zalrelio.crm.business.smp.networking.SMPService_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SMPRepositoryModule {
    @Provides
    @Singleton
    fun provideSmpRepository(
        accountData: AccountData,
        smpService: SMPService,
        dispatcherHelper: DispatcherHelper
    ): SMPRepository {
        return SMPRepository(accountData, smpService, dispatcherHelper)
    }

    /**
     * Unscoped, so Hilt invokes this on each injection request.
     */
    @Provides
    fun provideSmpService(@ApplicationContext context: Context): SMPService {
        return SMPService_.getInstance_(context)
    }
}
