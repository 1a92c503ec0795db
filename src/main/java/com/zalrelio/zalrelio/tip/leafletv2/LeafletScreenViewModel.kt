/*
 * Keeps the leaflet screen's state as read-only flows: the load state, whether the main leaflet or
 * the category overview is shown, and the selected page index, next to the leaflet data read from
 * the saved state. Share requests go out as one-shot events on a shared flow. Picking a thumbnail
 * sets the page and returns to the main leaflet.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.zalrelio.tip.leafletv2.utils.LeafletCacheManager
import com.zalrelio.util.isNetworkConnected
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class LeafletScreenViewModel @Inject constructor(
    private val application: Application,
    private val leafletCacheManager: LeafletCacheManager,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     * With no replay or buffer, a share event emitted while nothing collects is dropped and is not
     * delivered to later collectors.
     */
    private val _navigationCommand = MutableSharedFlow<NavTarget>()
    val navigationCommand: Flow<NavTarget> get() = _navigationCommand
    /**
     * Null when the handle has no entry under this key, which makes caching a no-op.
     */
    internal var leafletScreenData: LeafletScreenData? = savedStateHandle.
        get<LeafletScreenData>("LEAFLET_SCREEN_DATA")

    internal sealed class NavTarget { data object Share : NavTarget() }

    private val _uiState = MutableStateFlow<LeafletUiState>(LeafletUiState.Loading)
    val uiState: StateFlow<LeafletUiState> get() = _uiState

    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.MainLeaflet)
    val screenState: StateFlow<ScreenState> get() = _screenState

    private val _selectedPageIndex = MutableStateFlow(0)
    val selectedPageIndex: StateFlow<Int> get() = _selectedPageIndex

    // cache the pages only when there is anything to cache
    internal fun cacheImages() {
        leafletScreenData?.pages?.let { pages -> leafletCacheManager.cacheLeafletPages(pages) }
    }

    internal fun checkConnectivity() {
        // Current cached images count as loadable even offline; Error is set only when there are
        // no such images and no network, and Success is never set here.
        if (leafletCacheManager.hasCurrentImages(leafletScreenData?.pages)) {
            _uiState.value = LeafletUiState.Loading
        } else if (!application.isNetworkConnected()) {
            _uiState.value = LeafletUiState.Error
        } else {
            _uiState.value = LeafletUiState.Loading
        }
    }

    internal fun onPageChanged(pageIndex: Int) {
        _selectedPageIndex.value = pageIndex
    }

    sealed class ScreenState {
        data object MainLeaflet : ScreenState()
        data object Overview : ScreenState()
    }

    internal fun onShare() {
        // emit is a suspending call, so it runs in a coroutine tied to the view model's lifetime.
        viewModelScope.launch {
            _navigationCommand.emit(NavTarget.Share)
        }
    }

    internal fun onSortByCategory() {
        _screenState.value = ScreenState.Overview
    }

    internal fun onCloseOverview() {
        _screenState.value = ScreenState.MainLeaflet
    }

    internal fun onThumbnailSelected(pageIndex: Int) {
        // Negative indices such as -1 are ignored and leave both the page and the screen
        // unchanged.
        if (pageIndex >= 0) {
            _selectedPageIndex.value = pageIndex
            _screenState.value = ScreenState.MainLeaflet
        }
    }
}
