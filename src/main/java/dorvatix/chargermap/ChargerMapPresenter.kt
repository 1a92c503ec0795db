/*
 * Runs the charger map screen. It turns location changes, taps and a stream of charge-point
 * results into ChargersViewState values passed to the view's onPaint, and sends tap and view
 * analytics events. A change in location enablement or permission runs refresh. Refresh reloads
 * the saved filter or logs the filter state, resets survey state, then collects the charge-point
 * flow. Each emission caches the unfiltered list, paints a filtered list or an empty or error
 * state, and may select the nearest point once. showChargePoint loads details on the IO dispatcher
 * and remembers the selection, so a later refresh can repaint the detail card.
 */
package dorvatix.chargermap

import android.location.Location
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.requirements.RequirementsHolder
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargemap.MapController
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.filter.FilterState
import dorvatix.model.ChargingStatus as AvailabilityStatus
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointConnector
import dorvatix.model.ChargePointDetails
import dorvatix.model.ChargePointAvailability as ChargePointStatus
import dorvatix.model.Favorite
import dorvatix.model.UserFilters
import dorvatix.consent.ChargeLogRepository as ChargingRepository
import dorvatix.ui3.TrackerHolder
import dorvatix.chargepoints.ChargePointsFlowUseCase
import dorvatix.chargepoints.ObserveLoginStateUseCase as IsUserLoggedInUseCase
import dorvatix.usecase.NameSupplier
import dorvatix.chargepoints.NearbyStoreFinder as NearbyChargePointFilter
import dorvatix.usecase.ResetService
import dorvatix.usecase.StatusFlowSource as StampcardFlowSource
import dorvatix.chargermap.ChargersViewState.ChargePointSelected
import dorvatix.chargermap.ChargersViewState.ChargePointsData
import dorvatix.chargermap.ChargersViewState.ChargerDetailData
import dorvatix.chargermap.ChargersViewState.EmptyData
import dorvatix.chargermap.ChargersViewState.ErrorData2
import dorvatix.chargermap.ChargersViewState.LoadingData
import dorvatix.chargermap.ChargersViewState.LoadingData.LoadingStage.ApplyingFilters
import dorvatix.chargermap.ChargersViewState.LoadingData.LoadingStage.LoadingIdle
import dorvatix.chargermap.ChargersViewState.NavigateToAssistance

/**
 * Map-screen analytics go through tracker and detail-screen analytics go through detailTracker.
 * All mutable state lives in the fields below and is read and written by the public methods and
 * the refresh coroutine.
 */
class ChargerMapPresenter(
    private val view: ChargerMapChannel,
    private val chargePointsDataSource: EMobilityService2,
    private val getChargePointsUseCase: ChargePointsFlowUseCase,
    private val filtersRepository: ChargingRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val tracker: ChargerTrackingEvents,
    private val detailTracker: TrackerHolder,
    private val eMobilityNavigator: Navigator,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val getSurveyUseCase: NameSupplier,
    private val setShowSurveyUseCase: ResetService,
    requirementsHolder: RequirementsHolder?,
    private val getStampcardUseCase: StampcardFlowSource,
    isLoggedInUseCase: IsUserLoggedInUseCase,
    private val getNearbyChargePointUseCase: NearbyChargePointFilter,
    private val mainScope: CoroutineScope,
    private val mapComponent: MapController,
) : ChargerMapContract {

    /**
     * This is the reference for "no filter": buildChargePointList skips connector checks when
     * currentFilter equals it, and applyFilter falls back to it when the repository returns a
     * failure.
     */
    private val defaultFilter = UserFilters()
    /**
     * Replaced only on the refreshing path of applyFilter; every other path reads it as it stands.
     */
    private var currentFilter = defaultFilter
    /**
     * Holds the last successfully emitted list, unfiltered. It keeps its old value when an
     * emission fails. Id lookups, search and the nearest-point check all read it.
     */
    private var chargePoints: List<ChargePoint> = emptyList()
    private var visibleChargePoints: List<ChargePoint> = emptyList()
    /**
     * selectedChargePoint and selectedDetails are set together only on a successful detail fetch,
     * and they are cleared together.
     */
    private var selectedChargePoint: ChargePoint? = null
    private var selectedDetails: ChargePointDetails? = null
    private var nearestPending = true
    private var hasLocationPermission = false

    /**
     * flatMapLatest switches the inner flow on each login value and cancels the previous one.
     * Logging out therefore stops the stampcard flow and emits the login literal once.
     */
    override val loggedInFlow =
        isLoggedInUseCase().flatMapLatest { value ->
            if (value) {
                MappedFlow(getStampcardUseCase())
            } else {
                flowOf(literalsProvider.get("emobility_usersettings_login"))
            }
        }

    override fun trackConnector(status: ConnectorStatus, type: ConnectorType, itemsQuantity: Int, distance: Int) {
        // Each when covers every enum constant, so neither needs an else branch. Adding a constant
        // to ConnectorStatus or ConnectorType stops compilation until it is mapped here.
        // UNAVAILABLE is reported as "offline".
        detailTracker.tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargersdetail_view",
            "itemName" to "emobility_chargersdetail_chargerbutton",
            "state" to when (status) {
                ConnectorStatus.AVAILABLE -> "available"
                ConnectorStatus.OCCUPIED -> "occupied"
                ConnectorStatus.UNAVAILABLE -> "offline"
            },
            "contentType" to when (type) {
                ConnectorType.CHAdeMO -> "CHAdeMO"
                ConnectorType.TYPE_2 -> "Type 2"
                ConnectorType.CCS -> "CCS"
            },
            "itemsQuantity" to "$itemsQuantity",
            "distance" to distance.toString(),
        )
    }

    override fun trackScanClick(distance: Int) {
        detailTracker.tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargersdetail_view",
            "itemName" to "emobility_chargersdetail_scanbutton",
            "distance" to distance.toString(),
        )
    }

    override fun trackContactTap(distance: Int) {
        detailTracker.tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargersdetail_view",
            "itemName" to "emobility_chargersdetail_contact",
            "distance" to distance.toString(),
        )
    }

    /**
     * Once this runs, applyFilter no longer repaints a detail card on refresh, and
     * hasSelectedChargePoint returns false.
     */
    override fun clearSelection() {
        selectedChargePoint = null
        selectedDetails = null
    }

    override fun getSelectedChargePoint(): ChargePoint? {
        return selectedChargePoint
    }

    override fun hasSelectedChargePoint(): Boolean {
        return selectedChargePoint != null
    }

    /**
     * Performs the same navigation as onScanClicked, but sends no tracking event.
     */
    override fun openNavigation() {
        eMobilityNavigator.navigateToScreenC(false, Navigator.AnimationMode.PUSH)
    }

    /**
     * Passing true takes the refreshing path in refresh. Passing false paints a loading state
     * first. This call suspends for as long as the charge-point flow is being collected.
     */
    override suspend fun onLocationEnabledChanged(enabled: Boolean) {
        refresh(enabled)
    }

    /**
     * Handled the same way as onLocationEnabledChanged: the flag is passed straight to refresh.
     */
    override suspend fun onLocationPermissionChanged(enabled: Boolean) {
        refresh(enabled)
    }

    override fun onScanClicked() {
        tracker.tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_scanbutton",
        )
        eMobilityNavigator.navigateToScreenC(false, Navigator.AnimationMode.PUSH)
    }

    override fun onStampcardClicked() {
        eMobilityNavigator.showStampcard()
        tracker.tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_stampcardbutton",
        )
    }

    override fun selectChargePoint(chargePoint: ChargePoint, location: Location?) {
        // Paints directly with the given point, with no lookup in the cached list. location may be
        // null.
        view.onPaint(NavigateToAssistance(chargePoint, location))
    }

    override fun selectChargePointById(chargePointId: String) {
        // An id that is not in the cached list is ignored, so nothing is painted. The false flag
        // marks a user selection, in contrast with the automatic one in findNearestChargePoint.
        chargePoints.find { it.chargePointId == chargePointId }?.let {
            view.onPaint(ChargePointSelected(it, false))
        }
    }

    override fun onChargePointClicked(chargePoint: ChargePoint, itemPosition: Int, displayPosition: Int) {
        // Paints the cached instance with the matching id, not the argument. Tracking runs only
        // when a match is found, yet it reads isFavorite from the argument. The position is
        // one-based: displayPosition 0 is reported as 1.
        chargePoints.find { it.chargePointId == chargePoint.chargePointId }?.let {
            view.onPaint(ChargePointSelected(it, false))
            tracker.trackNearbyTap(
                favorite = chargePoint.isFavorite,
                distance = itemPosition,
                position = displayPosition + 1,
                tenant = chargePoint.provider.name,
            )
        }
    }

    override fun onFavoriteClicked(favorite: Favorite, itemPosition: Int, displayPosition: Int) {
        chargePoints.find { it.chargePointId == favorite.chargePointId }?.let {
            view.onPaint(ChargePointSelected(it, false))
        }
        // Unlike onChargePointClicked, the tap is tracked even when the favorite's id is missing
        // from the cached list.
        tracker.trackFavoriteTap(
            distance = itemPosition,
            position = displayPosition + 1,
            tenant = favorite.provider.name,
        )
    }

    override fun showChargePoint(chargePoint: ChargePoint, actionPosition: Int, openCard: Boolean) {
        // The selection is cleared before the fetch. While loading, or after a failure,
        // applyFilter then cannot repaint a stale detail card.
        selectedChargePoint = null
        selectedDetails = null
        // Launched on mainScope, so this method returns at once. The selection fields are written
        // after withContext returns, in mainScope's context.
        mainScope.launch {
            tracker.tracker(
                "tap_item",
                "productName" to "emobility",
                "screenName" to "emobility_chargermap_view",
                "itemName" to "emobility_chargermap_poi",
                "state" to when (chargePoint.globalStatus) {
                    ChargePointStatus.Available -> "available"
                    ChargePointStatus.Occupied -> "occupied"
                    ChargePointStatus.Unavailable -> "offline"
                },
                "favorite" to if (chargePoint.isFavorite) "selected" else "notSelected",
            )
            view.onPaint(LoadingData(LoadingData.LoadingStage.LoadingSearching))
            // The data-source call runs on ioDispatcher and returns a Result. On success its value
            // is the ChargePointDetails shown in the card, and actionPosition is reported as the
            // distance.
            withContext(ioDispatcher) {
                chargePointsDataSource.cancelReservation(chargePoint.chargePointId)
            }.fold(
                onSuccess = {
                    selectedChargePoint = chargePoint
                    selectedDetails = it
                    detailTracker.tracker(
                        "view_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_chargersdetail_view",
                        "itemName" to "emobility_chargersdetail_view",
                        "favorite" to if (chargePoint.isFavorite) "selected" else "notSelected",
                        "distance" to actionPosition.toString(),
                        "state" to when (chargePoint.globalStatus) {
                            ChargePointStatus.Available -> "available"
                            ChargePointStatus.Occupied -> "occupied"
                            ChargePointStatus.Unavailable -> "offline"
                        },
                    )
                    ChargerDetailData(ChargePointData(chargePoint, it), openCard)
                },
                onFailure = {
                    ErrorData2(it)
                }
            ).also { view.onPaint(it) }
        }
    }

    override fun trackChargerSelection(position: Int) {
        detailTracker.tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargersdetailselection_view",
            "itemName" to "emobility_chargersdetailselection_chargerbutton",
            "position" to position,
        )
    }

    override fun onSearchClicked(location: Location?) {
        tracker.tracker(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_searchbutton",
        )
        // Passes the full cached list whatever the current filter is, so search can show points
        // the map has filtered out.
        eMobilityNavigator.showChargePoints(location, chargePoints)
    }

    override fun onLocationChanged(location: Location?) {
        // The fragment reports a location only once location permission is granted.
        hasLocationPermission = true
        // Only paints the menu update, with a location that may be null. It neither refreshes nor
        // searches for the nearest point.
        view.onPaint(ChargersViewState.UpdateGeneralMenuStations(location))
    }

    /**
     * Example: three points, and a filter whose only criterion is a 50 kW minimum. If only one
     * point has a connector rated at 50 kW or more, this returns ChargePointsData holding that one
     * point. An empty result, or an empty unfiltered list, gives EmptyData.
     */
    private fun buildChargePointList(list: List<ChargePoint>): ChargersViewState {
        val displayData =
            if (currentFilter != defaultFilter) {
                val filteredList = list.filter { chargePoint ->
                    chargePoint.connectors.any { connector -> connector.matchesFilter() }
                }
                visibleChargePoints = filteredList
                filteredList
            } else {
                list
            }
        return if (displayData.isNotEmpty()) {
            ChargePointsData(displayData)
        } else {
            EmptyData(literalsProvider.get("emobility_chargermap_noresultstext"))
        }
    }

    // A connector matches when it satisfies every criterion set in the current filter.
    private fun ChargePointConnector.matchesFilter(): Boolean {
        // Starts true and is ANDed with each criterion that is set. Null criteria and an empty
        // type set leave it unchanged.
        var valid = true
        // A set status criterion passes only when it is Available and the connector's status is
        // AVAILABLE.
        currentFilter.status?.let { availability ->
            valid = availability == AvailabilityStatus.Available &&
                    status == ConnectorStatus.AVAILABLE
        }
        currentFilter.current?.let { current ->
            valid = valid &&
                    (chargePointType != null && chargePointType == current)
        }
        // maxPowerRating is compared directly with power.kilowatts. For example, a 22 kW connector
        // fails a 50 kW minimum, whatever the other criteria say.
        currentFilter.minimumPower?.let { power ->
            valid = valid &&
                    (maxPowerRating >= power.kilowatts)
        }
        // An empty set means no connector-type constraint. Once types are set, a connector with a
        // null chargingModeType fails.
        currentFilter.connectorTypes.takeIf { it.isNotEmpty() }?.let {
            valid = valid && (chargingModeType != null && it.contains(chargingModeType))
        }
        return valid
    }

    private suspend fun refresh(refreshing: Boolean) {
        // The filter is applied before collection starts, so the cached list is repainted with the
        // reloaded filter before new emissions arrive. collectChargePoints suspends until the flow
        // ends or the scope is cancelled.
        applyFilter(refreshing)
        getSurveyUseCase()
        setShowSurveyUseCase.reset(false)
        collectChargePoints(refreshing)
    }

    /**
     * Because the function is inline, the lambda body is inlined into the suspending caller. That
     * lets a lambda of type () -> Unit still call the suspending findNearestChargePoint.
     */
    private suspend inline fun ChargersViewState.emitAndContinue(continuation: () -> Unit) {
        view.onPaint(this)
        continuation()
    }

    private suspend fun applyFilter(refreshing: Boolean) {
        if (refreshing) {
            // getOrDefault falls back to defaultFilter when the repository result is a failure.
            // The cached list, which may be empty, is then repainted under the new filter.
            currentFilter = filtersRepository.getLatestLog().getOrDefault(defaultFilter)
            view.onPaint(buildChargePointList(chargePoints))
            // The detail card is repainted only when both selectedChargePoint and selectedDetails
            // are non-null.
            selectedChargePoint?.let {
                selectedDetails?.let { details ->
                    view.onPaint(ChargerDetailData(ChargePointData(it, details), false))
                }
            }
        } else {
            trackFilterState()
        }
    }

    private suspend fun trackFilterState() {
        // A true result from fetchLogs is reported as FilterState.ON. getFilteringState uses the
        // same check to choose its loading text.
        val state = if (filtersRepository.fetchLogs()) FilterState.ON else FilterState.OFF
        tracker.tracker(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_chargermap_view",
            "itemName" to "emobility_chargermap_view",
            "state" to state.name,
        )
    }

    private suspend fun collectChargePoints(refreshing: Boolean) {
        // The refreshing path paints no loading state and passes false to the use case. The other
        // path paints ApplyingFilters or LoadingIdle first and passes true.
        if (refreshing) {
            getChargePointsUseCase.observeCurrentChargePointsFlow(false)
        } else {
            view.onPaint(LoadingData(getFilteringState()))
            getChargePointsUseCase.observeCurrentChargePointsFlow(true)
        }.map { result ->
            result.fold({ list ->
            chargePoints = list
            // Only successful lists replace chargePoints. A failure maps to ErrorAndEmptyData with
            // the no-results text and keeps the previous cache.
            buildChargePointList(list)
            }, { ChargersViewState.ErrorAndEmptyData(it, literalsProvider.get("emobility_chargermap_noresultstext")) })
        }.collect { it.emitAndContinue { findNearestChargePoint() } }
    }

    private suspend fun findNearestChargePoint() {
        // nearestPending makes the automatic selection happen at most once, and only after a
        // non-null result. A flow emission that finds no nearby point leaves it pending for the
        // next one. hasLocationPermission is set once a location has been reported to this
        // class.
        if (hasLocationPermission && chargePoints.isNotEmpty() && nearestPending) {
            // Uses the last location from the map controller's location provider, not the one
            // given to onLocationChanged. A null result paints nothing.
            getNearbyChargePointUseCase.findSingleNearbyStore(mapComponent.locationProvider.getLastLocation(), chargePoints)
                ?.let {
                    nearestPending = false
                    // The true flag marks this selection as automatic, while user taps pass false.
                    // The event below is tracked as poiautomatic.
                    view.onPaint(ChargePointSelected(it, true))
                    tracker.tracker(
                        "tap_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_chargermap_view",
                        "itemName" to "emobility_chargermap_poiautomatic",
                        "state" to when (it.globalStatus) {
                            ChargePointStatus.Available -> "available"
                            ChargePointStatus.Occupied -> "occupied"
                            ChargePointStatus.Unavailable -> "offline"
                        },
                        "favorite" to if (it.isFavorite) "selected" else "notSelected",
                    )
                }
        }
    }

    /**
     * Only the non-refreshing path of collectChargePoints reads this. When fetchLogs returns true,
     * the loading state carries the filtering text; otherwise it is LoadingIdle.
     */
    private suspend fun getFilteringState() =
        if (filtersRepository.fetchLogs()) {
            ApplyingFilters(literalsProvider.get("emobility_chargermap_filteringtext"))
        } else {
            LoadingIdle
        }
}
