/*
 * Value holding a store id, country code and country-updated flag.
 */
package com.zalrelio.common.cbl.persistence.store.domain

data class HomeStoreInfo(
    val storeId: String,
    val countryCode: String,
    val countryUpdated: Boolean
)
