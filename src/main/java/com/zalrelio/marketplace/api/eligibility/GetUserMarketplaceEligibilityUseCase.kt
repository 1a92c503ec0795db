/*
 * A synchronous yes-or-no check that callers invoke like a function.
 */
package com.zalrelio.marketplace.api.eligibility

interface GetUserMarketplaceEligibilityUseCase {
    operator fun invoke(): Boolean
}
