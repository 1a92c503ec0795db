/*
 * Exposes the repository's magazine stream as a read-only state flow: a collector started at
 * construction maps each emitted list through the mapper and replaces the held value.
 */
package com.zalrelio.zalrelio.tip.magazine.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.zalrelio.homescreen.model.Magazine
import com.zalrelio.zalrelio.homescreen.util.MagazineMapper
import com.zalrelio.zalrelio.tip.magazine.data.MagazineRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MagazineViewModel @Inject constructor(
    private val magazineRepositoryImpl: MagazineRepositoryImpl,
    private val magazineMapper: MagazineMapper
) : ViewModel() {
    /**
     * Stays null until the repository first emits, so observers can tell not-yet-loaded from an
     * empty list.
     */
    private val _magazines = MutableStateFlow<List<Magazine>?>(null)
    val magazines = _magazines.asStateFlow()

    init {
        // Runs in viewModelScope, so collection ends when the ViewModel is cleared.
        viewModelScope.launch {
            magazineRepositoryImpl.magazineStateFlow.collect { magazines ->
                _magazines.value = magazines.map { magazineMapper.toMagazine(it) }
            }
        }
    }
}
