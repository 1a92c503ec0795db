/*
 * Returns true when no header with this name is present; OkHttp matches header names without
 * regard to case.
 */
package eu.solratec.schwarz.payments.data.network

import okhttp3.Headers

fun Headers.isHeaderMissing(name: String): Boolean = this[name] == null
