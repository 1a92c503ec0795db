/*
 * Binds the zip-code repository interface to its persister-backed implementation for Hilt, so code
 * that asks for ZipCodeRepository gets a ZipCodeRepositoryImpl.
 */
package com.zalrelio.marketplace.common.zip_code.data

import com.zalrelio.marketplace.common.zip_code.ZipCodePersister
import com.zalrelio.marketplace.common.zip_code.domain.ZipCodeRepository
import com.zalrelio.util.logging.RemoteLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ZipCodeDataModule {

    /**
     * Unscoped, so each injection builds a new instance with its own StateFlow.
     */
    @Provides
    fun provideZipCodeRepository(zipCodePersister: ZipCodePersister, remoteLogger: RemoteLogger): ZipCodeRepository {
        return ZipCodeRepositoryImpl(zipCodePersister, remoteLogger)
    }
}
