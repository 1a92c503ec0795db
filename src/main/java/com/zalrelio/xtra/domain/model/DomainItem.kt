/*
 * Common read-only shape for items; id, title, type, channel and currency are required, while
 * points, lock reason and validity timestamps may be null.
 */
package com.zalrelio.xtra.domain.model

interface DomainItem {
    val id: String
    val title: String
    val description: String?
    val type: String
    val channel: String
    val imageUrl: String?
    val currency: String
    val requiredPoints: Int?
    val lockReason: String?
    val isLocked: Boolean
    val isActivated: Boolean
    val validFromTimestamp: Long?
    val validUntilTimestamp: Long?
    val buttonActive: Boolean
    val disclaimer: String?
    val userPoints: Int?
    val pointsNeeded: Int?
}
