/*
 * Hilt module, installed in the singleton component, that supplies KQRCodeParser from its
 * generated bean factory using the application context.
 */
package com.zalrelio.util.qr

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class KQRCodeModule {
    /**
     * Unscoped, so Hilt calls this method for every injection.
     */
    @Provides
    fun provideKQRCodeParser(@ApplicationContext context: Context): KQRCodeParser = KQRCodeParser_.getInstance_(context)
}
