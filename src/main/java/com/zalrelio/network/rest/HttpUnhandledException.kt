package com.zalrelio.network.rest

/**
 * An HTTP error response that no handler turned into a result: its status code and the error body
 * as the server sent it (read by the error parsers).
 */
class HttpUnhandledException(val httpCode: Int, val errorBody: String?) :
    Exception("HTTP $httpCode: $errorBody")
