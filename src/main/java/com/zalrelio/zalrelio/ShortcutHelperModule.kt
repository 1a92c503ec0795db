/*
 * Provides ShortcutHandler to Hilt's singleton component through ShortcutHandler_.getInstance_, so
 * its injected context is the application context.
 */
package com.zalrelio.zalrelio

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class ShortcutHelperModule {
    @Provides
    fun provideShortcutHandler(@ApplicationContext context: Context): ShortcutHandler {
        return ShortcutHandler_.getInstance_(context)
    }
}
