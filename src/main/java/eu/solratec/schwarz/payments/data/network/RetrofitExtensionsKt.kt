/*
 * Maps an HttpException to a ServiceError: status code, plus message joined directly with the
 * error body text.
 */
@file:JvmName("RetrofitExtensionsKt")

package eu.solratec.schwarz.payments.data.network

import retrofit2.HttpException

internal fun HttpException.toServiceError(): ServiceError {
    return ServiceError(
        statusCode = this.code(),
        errorMessage = this.message() + this.response()?.errorBody()?.string(),
    )
}
