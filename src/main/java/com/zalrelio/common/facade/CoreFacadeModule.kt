/*
 * Hilt module that hands out the AndroidAnnotations CoreFacade singleton, built from the
 * application context, so both injection systems share one instance.
 */
package com.zalrelio.common.facade

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CoreFacadeModule {

    @Provides
    fun provideCoreFacade(@ApplicationContext context: Context): CoreFacade {
        return CoreFacade_.getInstance_(context)
    }
}
