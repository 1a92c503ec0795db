/*
 * Adds the activated coupon, product and brand coupon counts into one running total. Each source's
 * errors become a failed Result, so one failing repository does not cancel the combined flow;
 * failures are mapped to null and filtered out, so subscribers only receive totals built from
 * three successful counts.
 */
package com.zalrelio.xtra.domain.usecase.activated_benefits

import com.zalrelio.xtra.contract.activated_benefits.GetActivatedBenefitsCountUseCase
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetActivatedBenefitsCountUseCaseImpl(
    private val couponRepository: XtraCouponRepository,
    private val productRepository: XtraProductRepository,
    private val xtraBenefitsRepository: XtraBenefitsRepository,
) : GetActivatedBenefitsCountUseCase {

    /**
     * After a caught error the source emits one failure and completes, and combine keeps that
     * failure as its latest value, so no further totals appear.
     */
    private fun Flow<Int>.asResult() =
        this
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }

    /**
     * Nothing is emitted until all three sources have produced a value; after that, any new count
     * recomputes the sum, e.g. 2, 1 and 4 give 7.
     */
    override operator fun invoke(): Flow<Int> =
        combine(
            couponRepository.getActivatedCouponsCount().asResult(),
            productRepository.getActivatedProductsCount().asResult(),
            xtraBenefitsRepository.getActivatedBrandCouponsCount().asResult(),
        ) { couponResult, productResult, brandBenefitResult ->
            val resultList = listOf(couponResult, productResult, brandBenefitResult)

            // No total is emitted while any of the counts has failed
            if (resultList.any { count -> count.isFailure }) {
                null
            } else {
                // getOrThrow cannot throw here because failures were ruled out above.
                resultList.sumOf { count -> count.getOrThrow() }
            }
        }.filterNotNull()
}
