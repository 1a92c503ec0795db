/*
 * Nullable paging details: total item count, current page number and page size.
 */
package com.zalrelio.xtra.data.remote.model

data class MetaData(
    val totalCount: Int?,
    val page: Int?,
    val pageSize: Int?,
)
