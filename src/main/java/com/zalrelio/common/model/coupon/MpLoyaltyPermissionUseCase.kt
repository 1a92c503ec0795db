package com.zalrelio.common.model.coupon

/**
 * Whether the loyalty customer allowed the marketplace to use their loyalty data.
 */
interface MpLoyaltyPermissionUseCase {
    operator fun invoke(): Boolean
}
