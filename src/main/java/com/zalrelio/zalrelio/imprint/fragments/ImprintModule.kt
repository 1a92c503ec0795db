package com.zalrelio.zalrelio.imprint.fragments

import android.content.Context
import com.zalrelio.network.api.services.KlDataApi
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher

class ImprintModule {

    fun provideLabelsRepository(
            context: Context,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            klDataApi: KlDataApi
    ): ILabelsRepository {
        return LabelsRepositoryImpl(context, ioDispatcher, klDataApi)
    }
}
