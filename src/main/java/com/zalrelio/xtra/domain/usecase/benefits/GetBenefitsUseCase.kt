/*
 * Passes the repository's benefits Flow through unchanged, so callers observe XtraBenefits by
 * invoking the use case.
 */
package com.zalrelio.xtra.domain.usecase.benefits

import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import kotlinx.coroutines.flow.Flow
import com.zalrelio.xtra.domain.model.XtraBenefits

class GetBenefitsUseCase(
    private val benefitsRepository: XtraBenefitsRepository
) {
    operator fun invoke(): Flow<XtraBenefits> {
        return benefitsRepository.getBenefits()
    }
}
