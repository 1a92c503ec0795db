package com.zalrelio.common

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the customer card was opened from the offers tab; the card screens read it and reset it.
 */
@Singleton
class OpenedFromOffersTabState @Inject constructor() {
    @Volatile
    var isOpenedFromOffersTab: Boolean = false
}
