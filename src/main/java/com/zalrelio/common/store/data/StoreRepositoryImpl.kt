/*
 * Tracks the current home store as two state flows: a StoreInfo built at once from the store id,
 * and a StoreEntity that is looked up in a coroutine. Both are seeded at construction: StoreInfo
 * from the cached home store id, the entity from the persisted one. onStoreUpdate later replaces
 * both by launching coroutines on the external scope. The country code comes from the first two
 * characters of the id. getInstance builds one shared instance on first use.
 */
package com.zalrelio.common.store.data

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.StoreInfo
import com.zalrelio.common.store.domain.StoreRepository
import com.zalrelio.util.flow.ScopeProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StoreRepositoryImpl internal constructor(
    storeDataCacheProxy: StoreDataCacheProxy,
    private val externalScope: CoroutineScope,
    settingsPersister: SettingsPersister,
) : StoreRepository {

    private val _storeInfo = MutableStateFlow<StoreInfo?>(null)
    internal val _storeEntityInfo = MutableStateFlow<StoreEntity?>(null)

    init {
        storeDataCacheProxy.homeStoreId?.also {
            // Seeded synchronously, so collectors get a value at once; countryUpdated is false
            // because there is no earlier store to compare with.
            _storeInfo.value = StoreInfo(it, getCountryCode(it), countryUpdated = false, shouldRefreshCurrentScreen = true)
        }
        externalScope.launch {
            // If the persisted id is null or no entity is found, the entity flow stays null.
            settingsPersister.homeStoreId?.let { StoreEntity.findById(it) }?.also {
                _storeEntityInfo.emit(it)
            }
        }
    }

    override fun getCountryCode(storeId: String): CountryCode =
        runCatching {
            // Example: " DE123 " trims to "DE123" and gives "de"; an id shorter than two
            // characters throws, and runCatching turns that into UNKNOWN.
            storeId.trim().substring(0, 2).lowercase(Locale.ROOT)
        }.mapCatching {
            CountryCode.findByCountryCode(it)
        }.getOrNull() ?: CountryCode.UNKNOWN

    override val storeEntityInfo: StateFlow<StoreEntity?>
        get() = _storeEntityInfo.asStateFlow()

    override val storeInfo: StateFlow<StoreInfo?>
        get() = _storeInfo.asStateFlow()

    override fun onStoreUpdate(storeId: String, shouldRefreshCurrentScreen: Boolean) {
        val countryCode = getCountryCode(storeId)
        // countryUpdated is compared with whatever value is current when this coroutine runs; with
        // no earlier StoreInfo it is true.
        externalScope.launch {
            _storeInfo.emit(
                StoreInfo(
                    storeId = storeId,
                    countryCode = countryCode,
                    countryUpdated = _storeInfo.value?.countryCode != countryCode,
                    shouldRefreshCurrentScreen = shouldRefreshCurrentScreen
                )
            )
        }
        // A separate launch, so a slow entity lookup does not hold back the StoreInfo emission;
        // this code sets no order between the two updates.
        externalScope.launch {
            StoreEntity.findById(storeId)?.also {
                _storeEntityInfo.emit(it)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: StoreRepository? = null

        fun getInstance(): StoreRepository =
            instance ?: synchronized(this) {
                instance ?: StoreRepositoryImpl(
                    storeDataCacheProxy = StoreDataCacheProxy,
                    externalScope = ScopeProvider.applicationScope,
                    settingsPersister = SettingsPersister()
                ).also {
                    instance = it
                }
            }
    }

}
