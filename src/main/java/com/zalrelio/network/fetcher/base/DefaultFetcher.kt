/*
 * The DTO is returned unchanged, null included, whatever the list flag is.
 */
package com.zalrelio.network.fetcher.base

import android.content.Context

abstract class DefaultFetcher<DTO>(
    context: Context
) : BaseFetcher<DTO, DTO>(context = context) {

    override suspend fun mapTo(list: Boolean, type: DTO?): DTO? {
        return type
    }
}
