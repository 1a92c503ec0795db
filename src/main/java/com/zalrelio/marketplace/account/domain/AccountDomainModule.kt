package com.zalrelio.marketplace.account.domain

import android.content.SharedPreferences
import com.zalrelio.marketplace.account.data.AccountRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import zalrelio.com.accountkit.oauth.AuthController

@Module
@InstallIn(SingletonComponent::class)
class AccountDomainModule {

    @Provides
    fun provideUpdateRefundAvailableUseCase(accountRepository: AccountRepository): RefreshAccountUseCase =
        RefreshAccountUseCase(accountRepository)

    /**
     * Takes what its factory hands over; the account is read from the repository, so the preferences stay unused.
     */
    @Provides
    fun provideGetAccountUseCase(
        accountRepository: AccountRepository,
        authController: AuthController,
        @Suppress("UNUSED_PARAMETER") sharedPreferences: SharedPreferences,
    ): GetAccountUseCase = GetAccountUseCase(accountRepository, authController)
}
