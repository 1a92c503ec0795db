/*
 * Backs the loyalty points history screen, which has two tabs. Tab state starts from the tab index
 * passed to the assisted factory, and updateSelectedTab rewrites it later. The list of ways to
 * collect points starts empty and is filled by one fetch at creation. The paged history is mapped
 * to UI states and cached in viewModelScope, and the repository's points summary is held as a
 * StateFlow started at once. Analytics and point fetching pass straight through to their
 * collaborators.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.xtra.R
import com.zalrelio.xtra.data.mapper.LoyaltyPointsHistoryMapper
import com.zalrelio.xtra.domain.model.CollectPoints
import com.zalrelio.xtra.domain.model.LoyaltyPointsHistory
import com.zalrelio.xtra.domain.repository.LoyaltyPointsHistoryRepository
import com.zalrelio.xtra.domain.usecase.GetLoyaltyPointsUseCase
import com.zalrelio.xtra.domain.usecase.LoyaltyPointsCollectionMethodsRepository
import com.zalrelio.xtra.presentation.util.LoyaltyPointsHistoryAnalyticsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = LoyaltyPointsHistoryViewModelFactory::class)
class LoyaltyPointHistoryViewModel @AssistedInject constructor(
    @Assisted private val tabIndex: Int,
    private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
    private val getLoyaltyPointsUseCase: GetLoyaltyPointsUseCase,
    private val loyaltyPointsHistoryAnalyticsManager: LoyaltyPointsHistoryAnalyticsManager,
    repository: LoyaltyPointsHistoryRepository,
    internal val loyaltyPointsHistoryMapper: LoyaltyPointsHistoryMapper,
    private val loyaltyPointsCollectionMethodsRepository: LoyaltyPointsCollectionMethodsRepository
): ViewModel() {

    /**
     * The lazy delegate must stay declared above _tabs. Property initializers run in order, and
     * _tabs calls getTabItems during construction, which reads this property.
     */
    private val localisedResources: Resources by lazy {
        getLocalisedResourcesUseCase.invoke()
    }

    private val _tabs = MutableStateFlow(getTabItems(tabIndex))
    val tabs: StateFlow<List<LoyaltyPointsHistoryTabItem>> = _tabs

    private val _collectionMethods = MutableStateFlow(listOf<CollectPoints>())
    val collectionMethods = _collectionMethods.asStateFlow()

    /**
     * Each tab is selected only when its position equals tabIndex. With 1, "collect points" is
     * selected and "overview" is not; any index other than 0 or 1 selects neither tab.
     */
    private fun getTabItems(tabIndex: Int): List<LoyaltyPointsHistoryTabItem> {
        return listOf(
            LoyaltyPointsHistoryTabItem(
                title = localisedResources.getString(R.string.my_loyalty_points_overview_tab),
                selected = tabIndex == 0
            ),
            LoyaltyPointsHistoryTabItem(
                title = localisedResources.getString(R.string.my_loyalty_points_collect_points_tab),
                selected = tabIndex == 1
            )
        )
    }

    /**
     * Items are mapped before cachedIn, so loaded pages are kept in viewModelScope and new
     * collectors do not reload or remap them.
     */
    val loyaltyHistoryItemsFlow = repository.getLoyaltyHistoryStream().map { loyaltyPointsHistory ->
        loyaltyPointsHistory.map { loyaltyHistoryItem ->
            loyaltyPointsHistoryMapper.mapToUIState(loyaltyHistoryItem)
        }
    }.cachedIn(viewModelScope)

    /**
     * Eagerly starts collecting at construction, seeded with the repository's current value so the
     * first read is not a placeholder.
     */
    val loyaltyHistoryInfoState: StateFlow<LoyaltyPointsHistory> = repository.loyaltyPoints.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = repository.loyaltyPoints.value
    )

    /**
     * This runs after all property initializers above, so collectionMethods emits an empty list
     * until the fetch returns.
     */
    init {
        viewModelScope.launch {
            _collectionMethods.emit(loyaltyPointsCollectionMethodsRepository.fetchCollectionMethods())
        }
    }

    fun getLoyaltyPoints() = getLoyaltyPointsUseCase.invoke()

    fun trackLoyaltyPointsHistoryPageVisit(pageType: String) {
        loyaltyPointsHistoryAnalyticsManager.trackPageVisit(pageType)
    }

    fun updateSelectedTab(index: Int) {
        viewModelScope.launch {
            // Selection is rebuilt by position, so an index outside 0..1 leaves no tab selected.
            _tabs.emit(_tabs.value.mapIndexed { i, it ->  it.copy(selected = index == i) })
        }
    }
}
