/*
 * A callable that returns the repository's zip-code StateFlow for observing.
 */
package com.zalrelio.marketplace.common.zip_code.domain

import kotlinx.coroutines.flow.StateFlow

class GetZipCodeUseCase(private val zipCodeRepository: ZipCodeRepository) : () -> StateFlow<String> {
    override fun invoke(): StateFlow<String> = zipCodeRepository.zipCode
}
