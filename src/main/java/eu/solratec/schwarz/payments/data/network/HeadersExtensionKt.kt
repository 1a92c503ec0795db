/*
 * Reports whether the given header is absent from OkHttp headers.
 */
@file:JvmName("HeadersExtensionKt")

package eu.solratec.schwarz.payments.data.network

import okhttp3.Headers

internal fun Headers.isHeaderMissing(name: String): Boolean = this[name] == null
