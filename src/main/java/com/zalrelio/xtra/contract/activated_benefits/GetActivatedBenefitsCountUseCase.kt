package com.zalrelio.xtra.contract.activated_benefits

import kotlinx.coroutines.flow.Flow

/**
 * Emits the number of activated benefits.
 */
interface GetActivatedBenefitsCountUseCase {
    /**
     * Called directly as useCase() through the invoke operator.
     */
    operator fun invoke(): Flow<Int>
}
