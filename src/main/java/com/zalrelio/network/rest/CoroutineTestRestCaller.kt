/*
 * Test variant whose invoke returns the call's result directly, letting exceptions escape.
 */
package com.zalrelio.network.rest

open class CoroutineTestRestCaller : CoroutineRestCaller() {

    override suspend fun <T> invoke(apiCall: suspend () -> T): Result<T> = Result.success(apiCall())

}
