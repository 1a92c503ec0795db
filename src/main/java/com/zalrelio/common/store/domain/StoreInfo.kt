/*
 * Holds one store state: its id, its country, and two update flags.
 */
package com.zalrelio.common.store.domain

data class StoreInfo(
    val storeId: String,
    val countryCode: CountryCode,
    val countryUpdated: Boolean,
    val shouldRefreshCurrentScreen: Boolean,
)
