/*
 * Provides both zip-code use cases to Hilt, each wrapping whatever ZipCodeRepository binding the
 * graph supplies.
 */
package com.zalrelio.marketplace.common.zip_code.domain
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ZipCodeDomainModule {

    /**
     * Unscoped, so every injection gets a new wrapper around the repository.
     */
    @Provides
    fun provideGetZipCodeUseCase(zipCodeRepository: ZipCodeRepository): GetZipCodeUseCase {
        return GetZipCodeUseCase(zipCodeRepository)
    }

    @Provides
    fun provideUpdateZipCodeUseCase(zipCodeRepository: ZipCodeRepository): UpdateZipCodeUseCase {
        return UpdateZipCodeUseCase(zipCodeRepository)
    }
}
