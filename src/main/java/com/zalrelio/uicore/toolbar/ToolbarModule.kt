/*
 * Hilt module that supplies ToolbarHandler in the singleton component. The provider has no scope
 * annotation, so every injection calls ToolbarHandler_.getInstance_ with the application context.
 */
package com.zalrelio.uicore.toolbar

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class ToolbarModule {
    @Provides
    fun provideToolbarHandler(@ApplicationContext context: Context) : ToolbarHandler {
        return ToolbarHandler_.getInstance_(context)
    }
}
