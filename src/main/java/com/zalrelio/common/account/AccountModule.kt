/*
 * Hands the AndroidAnnotations-managed AccountData to the Hilt singleton graph, using
 * AccountData_.getInstance_ with the application context rather than constructing it.
 */
package com.zalrelio.common.account

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class AccountModule {
    @Provides
    fun provideAccountData(@ApplicationContext context: Context): AccountData {
        return com.zalrelio.common.account.AccountData_.getInstance_(context)
    }
}
