package com.zalrelio.crm.infrastructure.rest

import org.json.JSONException
import org.json.JSONObject

/**
 * Wrapper for JSONObject which will deliver the errorCode and errorMessage presented in the body of the json object
 * It can return the error code as a Int and the error message as a String,
 * it will return "" if there is not
 */
internal class ErrorBodyParser(private val body: String?) {
    /**
     * Returns 0 when the body is null, is not valid JSON, or has no non-zero errorCode. Malformed
     * JSON is only printed, never rethrown, and each call parses the body again.
     */
    fun getErrorCode(): Int {
        var responseCode = 0
        try {
            if (body != null) {
                val errorResponseBody = JSONObject(body)
                if (errorResponseBody.optInt("errorCode") != 0) {
                    responseCode = errorResponseBody.optInt("errorCode")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return responseCode
    }

    /**
     * Returns "" when the body is null or malformed or errorMessage is missing or empty. A message
     * of only spaces is still returned.
     */
    fun getErrorMessage(): String {
        var responseCode = ""
        try {
            if (body != null) {
                val errorResponseBody = JSONObject(body)
                if (errorResponseBody.optString("errorMessage").isNotEmpty()) {
                    responseCode = errorResponseBody.optString("errorMessage")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return responseCode
    }
}
