/*
 * Hilt module in the singleton component that provides MPayStatusHelper by calling
 * MPayStatusHelper_.getInstance_ with the application context.
 */
package com.zalrelio.mpay.helper

import android.content.Context

import com.zalrelio.mpay.MPayStatusHelper
import com.zalrelio.mpay.MPayStatusHelper_
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class HelperModule {
    /**
     * There is no scope annotation, so Hilt calls this on every injection, and whether instances
     * are shared rests on getInstance_.
     */
    @Provides
    fun provideMPayStatusHelper(@ApplicationContext context: Context): MPayStatusHelper{
        return MPayStatusHelper_.getInstance_(context)
    }
}
