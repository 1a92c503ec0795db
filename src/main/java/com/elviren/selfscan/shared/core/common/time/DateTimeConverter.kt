package com.elviren.selfscan.shared.core.common.time

import java.time.Instant
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class DateTimeConverter @Inject constructor() {
    /**
     * Epoch milliseconds as an ISO-8601 instant in UTC, e.g. 0 gives "1970-01-01T00:00:00Z".
     */
    fun epochMsToUtcIso(epochMs: Long): String = DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(epochMs))
}
