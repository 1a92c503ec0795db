package com.zalrelio.common.model.coupon

/**
 * Whether the signed-in user is an active loyalty customer.
 */
interface LoyaltyCustomerActiveUseCase {
    operator fun invoke(): Boolean
}
