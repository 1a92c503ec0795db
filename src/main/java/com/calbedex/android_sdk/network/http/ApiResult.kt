/*
 * Holds a request's data or exception plus a status; Success and Error preset that status to
 * SUCCESS or FAILED.
 */
package com.calbedex.android_sdk.network.http

import com.calbedex.android_sdk.network.RequestStatus

open class ApiResult<T>(var data: T? = null, var error: Exception? = null, var status: RequestStatus) {

    class Success<T>(data: T?) : ApiResult<T>(data, status = RequestStatus.SUCCESS)

    class Error<T>(error: Exception?) : ApiResult<T>(error = error, status = RequestStatus.FAILED)
}
