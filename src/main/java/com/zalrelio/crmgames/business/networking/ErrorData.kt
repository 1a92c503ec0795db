/*
 * Holds a failure's code and message; either one may be null.
 */
package com.zalrelio.crmgames.business.networking

data class ErrorData(
    var errorCode: Int?,
    var errorMessage: String?
)
