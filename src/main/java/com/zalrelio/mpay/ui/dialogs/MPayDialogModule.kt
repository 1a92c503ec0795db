/*
 * A Hilt module that supplies the AndroidAnnotations-generated MPayDialogDisplayer wherever
 * MPayWarningDialogFacade is injected, built from the application context.
 */
package com.zalrelio.mpay.ui.dialogs

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import android.content.Context

import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade

@Module
@InstallIn(SingletonComponent::class)
class MPayDialogModule {

    @Provides
    fun provideMPayWarningDialogFacade(
        @ApplicationContext context: Context
    ): MPayWarningDialogFacade {
        return MPayDialogDisplayer_.getInstance_(context)
    }
}
