/*
 * Exception for a missing internet connection, always wrapping a non-null cause.
 */
package com.calbedex.android_sdk.repository.exceptions

class NoInternetConnectionException(throwable: Throwable): Exception("Error: No internet connection!", throwable)
