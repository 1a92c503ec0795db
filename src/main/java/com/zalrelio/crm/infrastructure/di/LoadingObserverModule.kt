package com.zalrelio.crm.infrastructure.di

import android.content.Context
import com.zalrelio.crm.infrastructure.ui.LoadingObserver
import com.zalrelio.crm.infrastructure.ui.LoadingObserver_

class LoadingObserverModule {

    fun provideLoadingObserver(context: Context): LoadingObserver {
        return LoadingObserver_.getInstance_(context)
    }
}
