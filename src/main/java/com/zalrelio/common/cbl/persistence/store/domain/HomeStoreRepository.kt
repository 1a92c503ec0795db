/*
 * Home store source with an observable info flow, a nullable country lookup by store id, and an
 * update hook.
 */
package com.zalrelio.common.cbl.persistence.store.domain

import kotlinx.coroutines.flow.Flow

interface HomeStoreRepository {
    val homeStoreInfo: Flow<HomeStoreInfo?>
    fun getCountryCode(storeId: String): String?
    fun onStoreUpdate(storeId: String)
}
