/*
 * Success case of Result; data may still be null here.
 */
package com.zalrelio.crmgames.business.networking

data class Success<T>(
    val data: T?
) : Result<T>()
