/*
 * Two outcomes: Success allows null data, and Error allows a null Throwable.
 */
package com.zalrelio.network.fetcher.base

sealed class Result<out DTO> {
  data class Success<out DTO>(
      val data: DTO?,
      val cacheStrategy: CacheStrategy? = null
  ) : Result<DTO>()

  data class Error(val error: Throwable?) : Result<Nothing>()
}
