/*
 * Loads leaflet entities from the repository as soon as the view model is created, maps each one
 * to a Leaflet and publishes the list through a read-only StateFlow for the UI. Collection starts
 * on the IO dispatcher, while mapping and emitting run on the main dispatcher. The A/B check is
 * separate and queries the availability use case on each call.
 */
package com.zalrelio.zalrelio.tip.leaflet.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zalrelio.zalrelio.homescreen.util.LeafletMapper
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leaflet.repository.LeafletRepositoryImpl
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class LeafletViewModel
    @Inject constructor(
        private val leafletRepositoryImpl: LeafletRepositoryImpl,
        private val leafletMapper: LeafletMapper,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
        @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
        private val getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase,
    ) : ViewModel() {
        // Null means the repository has not emitted yet; after its first emission this holds a
        // list, which may be empty.
        private val _leaflets = MutableStateFlow<List<Leaflet>?>(null)
        val leaflets: StateFlow<List<Leaflet>?> = _leaflets.asStateFlow()

        init {
            fetchLeaflets()
        }

        // Collects on the IO dispatcher, maps and publishes on the main dispatcher
        private fun fetchLeaflets() =
            viewModelScope.launch(ioDispatcher) {
                // Each repository emission replaces the whole published list, and collection lasts
                // as long as viewModelScope.
                leafletRepositoryImpl.getLeaflets().collect { leafletEntities ->
                    val tempList = mutableListOf<Leaflet>()
                    // A fresh tempList is built for each emission, so an earlier list is never
                    // changed after it is published.
                    withContext(mainDispatcher) {
                        leafletEntities.forEach {
                            tempList.add(leafletMapper.toLeaflet(it))
                        }
                        _leaflets.emit(tempList)
                    }
                }
            }

        // Returns true only when the use case yields NATIVE_NEW_POS; any other config gives false.
        fun isLeafletAbTestingEnabled(): Boolean =
            getNativeLeafletAvailabilityUseCase() == GetNativeLeafletAvailabilityUseCase.LeafletConfig.NATIVE_NEW_POS
    }
