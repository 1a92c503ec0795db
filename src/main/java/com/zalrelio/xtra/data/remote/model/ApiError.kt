/*
 * Describes one API error by code and message, with an optional field.
 */
package com.zalrelio.xtra.data.remote.model

data class ApiError(val code: String, val message: String, val field: String?)
