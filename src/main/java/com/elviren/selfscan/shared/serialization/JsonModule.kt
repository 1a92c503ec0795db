/*
 * Provides one shared Json instance through Hilt's singleton component for network payloads.
 */
package com.elviren.selfscan.shared.serialization

import kotlinx.serialization.json.Json
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object JsonModule {

    @Provides
    @Singleton
    fun provideNetworkJson(): Json {
        return Json {
            // Unknown keys are skipped instead of failing decoding, and lenient mode relaxes
            // syntax rules.
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
