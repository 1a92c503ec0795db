/*
 * Hilt module in the singleton component that supplies SessionRepository by casting the
 * application Context to Application and returning SessionRepositoryImpl.getInstance.
 */
package com.zalrelio.marketplace.common.session.data

import android.app.Application
import android.content.Context
import com.zalrelio.marketplace.common.session.domain.SessionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class SessionDataModule {
    @Provides
    fun provideSessionRepository(@ApplicationContext context: Context): SessionRepository {
        return SessionRepositoryImpl.getInstance(context as Application)
    }
}
