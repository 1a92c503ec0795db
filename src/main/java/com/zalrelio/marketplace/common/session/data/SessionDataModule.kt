package com.zalrelio.marketplace.common.session.data

import android.app.Application
import android.content.Context
import com.zalrelio.marketplace.common.session.domain.SessionRepository

class SessionDataModule {
    /**
     * The cast throws unless the Application context itself is passed.
     */
    fun provideSessionRepository(context: Context): SessionRepository {
        return SessionRepositoryImpl.getInstance(context as Application)
    }
}
