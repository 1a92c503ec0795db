/*
 * Hilt module that builds the consent repository from the user-info API, token manager and remote
 * logger bindings, so callers depend only on the ConsentRepository interface.
 */
package com.zalrelio.marketplace.consent.data

import com.zalrelio.common.account.UserInfoApi
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.marketplace.consent.domain.ConsentRepository
import com.zalrelio.util.logging.RemoteLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ConsentDataModule {

    /**
     * Unscoped, so a new implementation is built for each injection.
     */
    @Provides
    fun provideConsentRepository(
        userInfoApi: UserInfoApi,
        cidaasTokenManager: CidaasTokenManager,
        remoteLogger: RemoteLogger
    ): ConsentRepository {
        return ConsentRepositoryImpl(userInfoApi, cidaasTokenManager, remoteLogger)
    }
}
