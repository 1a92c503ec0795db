/*
 * Turns failures from network calls into ApiError values. Network-level exceptions yield null.
 * HTTP 400 and 404 responses are decoded from their JSON error body. Everything else becomes
 * UNHANDLED_ERROR carrying the exception message. mapToApiError is the entry point and calls
 * parseHttpErrorResponse, which takes the first listed error and passes its type string to
 * mapErrorTypeToApiError.
 */
package com.elviren.selfscan.shared.error

import com.elviren.selfscan.shared.core.network.model.ErrorResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class ErrorResponseMapper @Inject constructor(private val json: Json) {

    private fun mapErrorTypeToApiError(errorType: String?, itemNr: String?, barcode: String?): ApiError {
        // Several server strings share one type: ITEM_NOT_SALEABLE_RECALL_STATE maps like
        // ITEM_NOT_SALEABLE, UNKNOWN_TYPE maps like PRODUCT_NOT_FOUND, and the server spelling
        // ITEM_NOT_WEIGHTED becomes ITEM_NOT_WEIGHED.
        val aet = when (errorType) {
            "DUPLICATED_UNIQUE_BARCODE" -> ApiErrorType.DUPLICATED_UNIQUE_BARCODE
            "PREPAID_NON_SCANNABLE" -> ApiErrorType.PREPAID_NON_SCANNABLE
            "ITEM_NOT_SALEABLE" -> ApiErrorType.ITEM_NOT_SALEABLE
            "DEPOSIT_BARCODE_NOT_ALLOWED" -> ApiErrorType.DEPOSIT_VOUCHER
            "ITEM_NOT_SALEABLE_RECALL_STATE" -> ApiErrorType.ITEM_NOT_SALEABLE
            "INVALID_ITEM_PRODUCT_GROUP" -> ApiErrorType.INVALID_ITEM_PRODUCT_GROUP
            "PRODUCT_NOT_FOUND" -> ApiErrorType.PRODUCT_NOT_FOUND
            "ITEM_NOT_WEIGHTED" -> ApiErrorType.ITEM_NOT_WEIGHED
            "UNKNOWN_TYPE" -> ApiErrorType.PRODUCT_NOT_FOUND
            "BEST_BEFORE_DATE_IN_THE_PAST" -> ApiErrorType.BEST_BEFORE_DATE_IN_THE_PAST
            null -> ApiErrorType.UNHANDLED_ERROR
            else -> ApiErrorType.UNHANDLED_ERROR
        }
        // Only unhandled types keep the raw server string as message, so an unrecognised type
        // stays visible; a null type gives a null message.
        val message = if (aet == ApiErrorType.UNHANDLED_ERROR) errorType else null
        return ApiError(aet, itemNr, barcode, message)
    }

    private fun parseHttpErrorResponse(throwable: HttpException): ApiError {
        return try {
            // A missing body leaves every later value null, so the result is UNHANDLED_ERROR with
            // no item, barcode or message.
            val errorBody = throwable.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { json.decodeFromString<ErrorResponse>(it) }
            val error = errorResponse?.errors?.firstOrNull()
            mapErrorTypeToApiError(
                error?.type,
                error?.details?.itemNr,
                error?.details?.barcode
            ).also { Timber.v("mapToApiError mapped error to: $it") }
        } catch (e: Throwable) {
            // Malformed JSON or a failed body read ends here with a bare UNHANDLED_ERROR.
            Timber.w(e, "Error mapping to CartApiError")
            ApiError(ApiErrorType.UNHANDLED_ERROR)
        }
    }

    /**
     * Null signals a network-level failure; any other throwable yields a non-null ApiError.
     */
    fun mapToApiError(throwable: Throwable): ApiError? {
        Timber.v("mapToApiError: $throwable")

        // Check if throwable is a known network exception
        if (isNetworkRelatedException(throwable)) {
            Timber.v("mapToApiError: isNetworkRelatedException, returning null")
            return null
        }

        // Only 400 and 404 bodies are parsed; a 500, for example, skips the body and gets the
        // HttpException message.
        return if (throwable is HttpException && throwable.code() in listOf(400, 404)) {
            parseHttpErrorResponse(throwable)
        } else {
            ApiError(ApiErrorType.UNHANDLED_ERROR, message = throwable.message)
        }
    }
}
