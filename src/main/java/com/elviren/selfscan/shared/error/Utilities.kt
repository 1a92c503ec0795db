/*
 * Classifies throwables as network failures by their type, as a plain function and as an extension
 * that delegates to it.
 */
package com.elviren.selfscan.shared.error

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * The JvmName gives the extension a distinct JVM method name, avoiding a clash with the top-level
 * function that has the same name and parameter.
 */
@JvmName("isNetworkRelated")
fun Throwable.isNetworkRelatedException(): Boolean = isNetworkRelatedException(this)

fun isNetworkRelatedException(throwable: Throwable): Boolean {
    val networkExceptions = setOf(
        SocketTimeoutException::class,
        SocketException::class,
        UnknownHostException::class,
        SSLHandshakeException::class,
        ConnectException::class,
    )

    // This matches an instance of any listed type, including its subclasses.
    return networkExceptions.any { it.isInstance(throwable) }
}
