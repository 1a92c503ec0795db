/*
 * Builds a ServiceError from the HTTP status code and the message, with the error body text
 * appended.
 */
package eu.solratec.schwarz.payments.data.network

import retrofit2.HttpException

fun HttpException.toServiceError(): ServiceError {
    return ServiceError(code(), message() + response()?.errorBody()?.string())
}
