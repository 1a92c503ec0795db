package com.zalrelio.crm.business.common

/**
 * Error emitted errors
 */
data class Error<T>(val error: LoyaltyErrorData) : LoyaltyResult<T>()
