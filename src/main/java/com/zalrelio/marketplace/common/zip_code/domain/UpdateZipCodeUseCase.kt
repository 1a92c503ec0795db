/*
 * A suspending callable that forwards a new zip code to the repository's update.
 */
package com.zalrelio.marketplace.common.zip_code.domain

class UpdateZipCodeUseCase(private val zipCodeRepository: ZipCodeRepository) : suspend (String) -> Unit {
    override suspend fun invoke(zipCode: String) = zipCodeRepository.update(zipCode)
}
