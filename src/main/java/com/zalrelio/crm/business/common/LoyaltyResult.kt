package com.zalrelio.crm.business.common

/**
 * sealed class for loyalty result, either data or error
 */
sealed class LoyaltyResult<T>
