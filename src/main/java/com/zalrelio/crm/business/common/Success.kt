package com.zalrelio.crm.business.common

/**
 * Data emitted successfully
 */
data class Success<T>(val data: T?) : LoyaltyResult<T>()
