/*
 * Exception for a failed load of data from the network, optionally wrapping its cause.
 */
package com.calbedex.android_sdk.repository.exceptions

class NetworkLoadException(throwable: Throwable? = null) :
    Exception("Error loading data from network", throwable)
