package com.zalrelio.zalrelio.storefinder.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.network.fetcher.SingleStoreFetcherAdapterImpl
import com.zalrelio.network.repository.StoreRepository
import com.zalrelio.network.repository.StoreRepositoryImpl
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the store StoreDetailFragment shows (written from the fragment's calls): the store of the
 * given id, or the home store when the fragment has none, from the back end through network's
 * StoreRepository. [storeResult] is Loading until the answer, then Success or Error.
 */
class StoreDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val storeRepository: StoreRepository = StoreRepositoryImpl(SingleStoreFetcherAdapterImpl(application))

    private val _storeResult = MutableStateFlow<StoreDetailState>(StoreDetailState.Loading)
    val storeResult: StateFlow<StoreDetailState> = _storeResult.asStateFlow()

    fun fetchStoreDetails(storeId: String?) {
        val id = storeId ?: SettingsPersister_.getInstance_(getApplication()).homeStoreId
        _storeResult.value = StoreDetailState.Loading
        if (id == null) {
            _storeResult.value = StoreDetailState.Error
            return
        }
        viewModelScope.launch {
            storeRepository.getStore(id)
            _storeResult.value = when (val state = storeRepository.storeState.value) {
                is RepositoryState.Content -> StoreDetailState.Success(state.content)
                else -> StoreDetailState.Error
            }
        }
    }
}
