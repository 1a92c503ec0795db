package com.calbedex.android_sdk.network

/**
 * State of a request: running, finished with data, or failed.
 */
enum class RequestStatus {
    LOADING,
    SUCCESS,
    FAILED,
}
