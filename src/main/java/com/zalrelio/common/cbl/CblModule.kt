/*
 * Hilt module in the singleton component that gives injected code a SettingsPersister, obtained
 * from SettingsPersister_.getInstance_ with the application context.
 */
package com.zalrelio.common.cbl

import android.content.Context
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CblModule {

    /**
     * Unscoped, so Hilt calls this for each injection.
     */
    @Provides
    fun provideSettingsPersister(@ApplicationContext context: Context): SettingsPersister = SettingsPersister_.getInstance_(context)

}
