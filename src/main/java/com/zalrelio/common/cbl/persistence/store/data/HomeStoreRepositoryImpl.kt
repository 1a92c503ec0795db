/*
 * Keeps the current home store in a StateFlow that starts as null. onStoreUpdate derives a country
 * code from the first two characters of the store id, falling back to DEFAULT_COUNTRY_CODE. It
 * also flags whether that code differs from the previously held one.
 */
package com.zalrelio.common.cbl.persistence.store.data

import android.app.Application
import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreInfo
import com.zalrelio.common.cbl.persistence.store.domain.HomeStoreRepository
import com.zalrelio.util.flow.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeStoreRepositoryImpl(
    private val externalScope: CoroutineScope = ScopeProvider.applicationScope,
) : HomeStoreRepository {

    private val _homeStoreInfo = MutableStateFlow<HomeStoreInfo?>(null)

    override fun getCountryCode(storeId: String): String? {
        return runCatching {
            // For example, " AT123" trims to "AT123" and gives "AT". An id shorter than two
            // characters after trimming makes substring throw, which runCatching turns into null.
            storeId.trim().substring(0, 2)
        }.getOrNull()
    }

    override fun onStoreUpdate(storeId: String) {
        val countryCode = getCountryCode(storeId)

        // Emission runs on externalScope, so this returns before the new value is published.
        externalScope.launch {
            _homeStoreInfo.emit(
                HomeStoreInfo(
                    storeId = storeId,
                    countryCode = countryCode ?: DEFAULT_COUNTRY_CODE,
                    countryUpdated = isCountryUpdated(_homeStoreInfo.value?.countryCode, countryCode ?: DEFAULT_COUNTRY_CODE)
                )
            )
        }
    }

    /**
     * Returns true when the code has changed, e.g. "DE" then "AT" gives true.
     */
    private fun isCountryUpdated(oldCountryCode: String?, updatedCountryCode: String?) = oldCountryCode != updatedCountryCode

    override val homeStoreInfo: StateFlow<HomeStoreInfo?>
        get() = _homeStoreInfo.asStateFlow()

    companion object {
        @Volatile private var instance: HomeStoreRepository? = null
        const val DEFAULT_COUNTRY_CODE = "DE"

        // Double-checked locking: the volatile read skips the lock once an instance exists. The
        // app argument is not used, and the instance uses the default application scope.
        fun getInstance(app: Application): HomeStoreRepository =
            instance ?: synchronized(this) {
                instance ?: HomeStoreRepositoryImpl().also { instance = it }
            }
    }
}
