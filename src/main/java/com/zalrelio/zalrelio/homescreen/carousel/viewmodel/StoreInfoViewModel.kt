/*
 * Starts collecting the store info flow as soon as the ViewModel is created, and flattens the
 * carousel lists of all entities into one list exposed as a read-only state flow. Each emission
 * from the repository replaces the whole list.
 */
package com.zalrelio.zalrelio.homescreen.carousel.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.zalrelio.homescreen.carousel.data.StoreInfoRepository
import com.zalrelio.zalrelio.homescreen.util.toHomeStoreInfo
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StoreInfoViewModel @Inject constructor(
    private val storeInfoRepository: StoreInfoRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    
    /**
     * Null means no emission has been collected yet, while an empty list means the entities held
     * no carousel items.
     */
    private val _storeCarouselItems = MutableStateFlow<List<Any>?>(null)
    val storeCarouselItems: StateFlow<List<Any>?> = _storeCarouselItems.asStateFlow()
    
    init {
        fetchStoreInfo()
    }
    
    private fun fetchStoreInfo() {
        // Collection runs on the injected IO dispatcher and is cancelled with viewModelScope when
        // the ViewModel is cleared.
        viewModelScope.launch(ioDispatcher) {
            // A null carousel adds nothing. For example, entities with carousels of 2 items, null
            // and 3 items give a list of 5.
            storeInfoRepository.storeInfo.collect { dbStoreInfo ->
                val carouselItems = dbStoreInfo
                    .map { it.toHomeStoreInfo() }
                    .flatMap { it.carousel ?: emptyList() }
                
                _storeCarouselItems.value = carouselItems
            }
        }
    }
}
