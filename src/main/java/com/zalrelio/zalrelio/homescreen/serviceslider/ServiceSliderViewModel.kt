/*
 * Supplies the home screen's service slider. It loads the enabled services from
 * ServiceSliderManager on the IO dispatcher, adds a spoken content description to each one, and
 * posts the list to services. A reload happens when either observer started at construction fires
 * (every store info value, and every switch to the HOME tab), on direct calls, and on ON_RESUME
 * events passed to updateServices. A tap resolves a navigation direction off the main thread and
 * emits it on legacyNavigationDir, and a flag drops further taps until that tap finishes. Coach
 * mark setup is passed straight to CoachMarkController.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.BottomNavigationTab
import com.zalrelio.common.store.domain.StoreRepository
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ServiceSliderViewModel @Inject constructor(
    private val serviceSliderManager: ServiceSliderManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val storeInfoRepository: StoreRepository,
    private val coachmark: CoachMarkController,
    bottomNavigation: BottomNavigation,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Flow of the selected bottom tab; observeActiveTab reacts only when it becomes HOME.
     */
    private val activeTab = bottomNavigation.activeTab

    private val _services = MutableLiveData<List<ServiceItem>>()
    val services: LiveData<List<ServiceItem>> = _services

    /**
     * Created with no replay and no extra buffer, so a direction emitted while nothing collects is
     * lost, and emit suspends until the current collectors have taken it.
     */
    private val _legacyNavigationDir = MutableSharedFlow<LegacyNavigationDirections>()
    val legacyNavigationDir = _legacyNavigationDir.asSharedFlow()

    // Guards against starting a second navigation while one is still being resolved
    private var isNavigationInProgress = false

    /**
     * Both observers start here, so services is filled once the first store info value or HOME tab
     * value arrives.
     */
    init {
        observeStoreChanges()
        observeActiveTab()
    }

    private fun observeActiveTab() {
        activeTab.onEach { tab ->
            when (tab) {
                BottomNavigationTab.HOME -> {
                    requestEnabledServices()
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun observeStoreChanges() {
        viewModelScope.launch {
            // Every store info value triggers a full reload, repeats included; the value itself is
            // not used.
            storeInfoRepository.storeInfo.collect {
                requestEnabledServices()
            }
        }
    }

    /**
     * Builds the accessibility label from the title plus the badge, using the context passed in
     * rather than the injected one. MSS and SHOPPING_LIST put the badge in singular or plural
     * form: badge "1" gives "... 1 article" and "3" gives "... 3 articles". A badge that is not an
     * integer string makes toInt throw. The other badged types append the raw badge, so a null
     * badge leaves the title followed by one space. DIGITAL_RECEIPT uses a fixed string and
     * UNKNOWN returns an empty string.
     */
    fun generateServiceItemContentDescription(context: Context, serviceItem: ServiceItem): String {
        var serviceName = ""
        val articleNumberString = serviceItem.badgeValue ?: ""
        when (serviceItem.serviceType) {
            ServiceItemType.MSS -> {
                val mssBadgeText = serviceItem.badgeValue?.let { badge ->
                    if (badge.toInt() == 1) "$badge article" else "$badge articles"
                } ?: ""
                serviceName =
                    context.getString(R.string.home_mss_service_title) + " " + mssBadgeText
            }

            ServiceItemType.MY_MEDIA -> {
                serviceName =
                    context.getString(R.string.home_my_media_service_title) + " " + articleNumberString
            }

            ServiceItemType.CLICK_AND_RESERVE -> {
                serviceName =
                    context.getString(R.string.home_click_reserve_service_title) + " " + articleNumberString
            }

            ServiceItemType.M_PAY -> {
                serviceName =
                    context.getString(R.string.home_mpay_service_title) + " " + articleNumberString
            }

            ServiceItemType.E_CHARGE -> {
                serviceName =
                    context.getString(R.string.e_charge_entry_title) + " " + articleNumberString
            }

            ServiceItemType.SHOPPING_LIST -> {
                val mssBadgeText = serviceItem.badgeValue?.let { badge ->
                    if (badge.toInt() == 1) "$badge item" else "$badge items"
                } ?: ""
                serviceName =
                    context.getString(R.string.home_shopping_list_service_title) + " " + mssBadgeText
            }

            ServiceItemType.DIGITAL_RECEIPT -> {
                serviceName = context.getString(R.string.groceries_text)
            }

            ServiceItemType.UNKNOWN -> {
                // Do nothing
            }
        }
        return serviceName
    }

    /**
     * Returns nothing; the result arrives through legacyNavigationDir. A call made while an
     * earlier call is still running is dropped, and a null direction emits nothing.
     */
    fun getLegacyNavigationDirection(item: ServiceItem) {
        if (isNavigationInProgress) {
            return
        }
        isNavigationInProgress = true
        viewModelScope.launch(ioDispatcher) {
            try {
                val navigationDirection: LegacyNavigationDirections? = item.serviceTypeNav()
                navigationDirection?.let {
                    _legacyNavigationDir.emit(navigationDirection)
                }
            } finally {
                // The flag is cleared whether or not a direction was emitted.
                isNavigationInProgress = false
            }
        }
    }

    fun initClickAndReserveCoachMark(activity: Activity, coordinates: FloatArray) {
        coachmark.initClickAndReserveCoachMark(activity, coordinates)
    }

    /**
     * Runs on the IO dispatcher, so the list is published with postValue. Each call starts its own
     * coroutine, so calls that overlap each post a list.
     */
    fun requestEnabledServices() {
        viewModelScope.launch(ioDispatcher) {
            val enabledServices = serviceSliderManager.getEnabledServices()
            val servicesWithUpdatedDescription = enabledServices.map { serviceItem ->
                val contentDescription = generateServiceItemContentDescription(context, serviceItem)
                serviceItem.copy(contentDescription = contentDescription)
            }
            _services.postValue(servicesWithUpdatedDescription)
        }
    }

    /**
     * Only ON_RESUME reloads; every other lifecycle event is ignored.
     */
    fun updateServices(it: Lifecycle.Event) {
        when (it) {
            Lifecycle.Event.ON_RESUME -> requestEnabledServices()
            else -> {}
        }
    }
}
