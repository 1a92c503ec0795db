package com.zalrelio.marketplace.common.zip_code.domain

/**
 * The use cases hold no state of their own and just wrap the repository they're given.
 */
class ZipCodeDomainModule {

    fun provideGetZipCodeUseCase(zipCodeRepository: ZipCodeRepository): GetZipCodeUseCase {
        return GetZipCodeUseCase(zipCodeRepository)
    }

    fun provideUpdateZipCodeUseCase(zipCodeRepository: ZipCodeRepository): UpdateZipCodeUseCase {
        return UpdateZipCodeUseCase(zipCodeRepository)
    }
}
