/*
 * An HTTP failure as a Throwable with optional status code and text.
 */
package eu.solratec.schwarz.payments.data.network

data class ServiceError(val statusCode: Int?, val errorMessage: String?) : Throwable()
