/*
 * Subclasses supply the request in derivedCall and turn its DTO into C in mapTo.
 */
package com.zalrelio.network.fetcher.base

import android.content.Context
import com.zalrelio.network.rest.BaseRestInvoker

abstract class BaseFetcher<DTO, C>(
    val context: Context
) {
    abstract suspend fun derivedCall(): BaseRestInvoker<DTO>

    abstract suspend fun mapTo(list: Boolean, type: DTO?): C?
}
