/*
 * Builds the state flow for a charge point's detail screen and handles adding and removing it as a
 * favorite. state() sorts the connectors once, then combines the charge point's favorite flag with
 * error keys from errorEvents, and rebuilds opening times, the animation asset and the banner on
 * every emission. addFavorite and removeFavorite only report failures, by emitting a literal key
 * into errorEvents; that key reaches the screen only while a state() flow is being collected.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail

import android.icu.util.Calendar
import android.icu.util.TimeZone

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

import dorvatix.chargelog.WrappedError
import dorvatix.chargers.ChargerNameSelector
import dorvatix.chargers.FilteredChargerFlow
import dorvatix.chargers.StatusOrdinalMapper
import dorvatix.chargers.TypeOrdinalMapper
import dorvatix.chargepoints.ActiveStateSetter
import dorvatix.chargepoints.EventSource2
import dorvatix.chargepoints.ItemLoader
import dorvatix.chargepoints.KeyFetcher
import dorvatix.error.NetworkException
import dorvatix.model.ChargePointDetails
import dorvatix.model.ChargePointDetailsConnector as Connector
import dorvatix.model.RegularHour
import dorvatix.model.SheetBanner
import dorvatix.model.Store2
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider
import dorvatix.theme2.ThemeResolver

internal class ChargerDetailPresenterImpl(
    private val getFavoriteUseCase: EventSource2,
    private val addFavoriteUseCase: ItemLoader,
    private val removeFavoriteUseCase: KeyFetcher,
    private val sheetBannerUseCase: ActiveStateSetter,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val sessionDataProvider: SchwarzEmobSessionDataProvider,
    assetProvider: ResourceAssetProvider,
) : ChargerDetailCallbacks {

    private val assetProvider: AssetResolver = assetProvider
    private val scheduleColors = ThemeResolver
    /**
     * There is no replay, so an error emitted while nothing collects is lost; the one-slot buffer
     * lets a single emit return without waiting for the collector.
     */
    private val errorEvents = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)

    fun state(
        chargePointId: String,
        connectors: List<Connector>,
        chargePointDetails: ChargePointDetails,
        showSheetBanner: Boolean,
    ): Flow<ChargerDetailState> {
        // Connectors are ordered by status, then type, then name, once per state() call rather
        // than once per emission.
        val sortedConnectors = connectors.sortedWith(
            compareBy(StatusOrdinalMapper, TypeOrdinalMapper, ChargerNameSelector),
        )

        // combine waits until both sources have emitted; the null from onStart gives the error
        // source a first value, so a state appears as soon as the favorite flag arrives. combine
        // keeps the latest error key, so after one error every later favorite change emits that
        // key again.
        return combine(
            FilteredChargerFlow(getFavoriteUseCase(), chargePointId),
            errorEvents.onStart<String?> { emit(null) },
        ) { isFavorite: Boolean, errorKey: String? ->
            val sheetBanner = sheetBannerUseCase.setActive(showSheetBanner) as SheetBanner?
            ChargerDetailState(
                errorKey = errorKey,
                isFavorite = isFavorite,
                connectors = sortedConnectors,
                storeOpeningTime = buildStoreOpeningTime(chargePointDetails.store),
                stationOpeningTimes = buildStationOpeningTimes(chargePointDetails.regularHours),
                favButtonAnimation = assetProvider.getLottie(SchwarzEmobLottieKey.FAV_ANIMATION),
                sheetBanner = sheetBanner,
            )
        }
    }

    private fun buildStationOpeningTimes(list: List<RegularHour>?): StationOpeningTimes? {
        // Uses the first time zone ID listed for the session's country code and falls back to the
        // default calendar when the country has none.
        val timeZone = TimeZone.getAvailableIDs(sessionDataProvider.countryCode)
            .toList()
            .firstOrNull()
            ?.let { TimeZone.getTimeZone(it) }
            ?.let { Calendar.getInstance(it) }
            ?: Calendar.getInstance()

        // Day of week counted from 0 for Sunday
        val dayRelativeToDateUtils = timeZone[Calendar.DAY_OF_WEEK] - 1

        // Only the first entry whose weekday matches today is used; a null list or no match yields
        // null.
        return list
            ?.firstOrNull { it.weekday == dayRelativeToDateUtils }
            ?.let {
                // The exact range 00:00 to 23:59 is shown as the all-day label in the secondary
                // color; any other range, such as "08:00 - 20:00", is shown as text in the
                // on-brand color.
                if (it.begin == "00:00" && it.end == "23:59") {
                    val schedule = literalsProvider["emobility_chargersdetail_alldaylabel"]
                    val scheduleColor = scheduleColors.getSecondaryColor()
                    StationOpeningTimes(
                        station = literalsProvider["emobility_chargersdetail_stationlabel"],
                        schedule = schedule,
                        scheduleColor = scheduleColor,
                    )
                } else {
                    val schedule = "${it.begin} - ${it.end}"
                    val scheduleColor = scheduleColors.getOnBrandColor()
                    StationOpeningTimes(
                        station = literalsProvider["emobility_chargersdetail_stationlabel"],
                        schedule = schedule,
                        scheduleColor = scheduleColor,
                    )
                }
            }
    }

    /**
     * A store with null openingHours yields null. Otherwise there are three cases: open 00:00 to
     * 23:59 gives the all-day label, open otherwise gives "from - to", and closed gives the closed
     * label in the brand color.
     */
    private fun buildStoreOpeningTime(store: Store2): StoreOpeningTime? = store.openingHours
        ?.let { openingHours ->
            if (openingHours.isOpen && openingHours.from == "00:00" && openingHours.to == "23:59") {
                val schedule = literalsProvider["emobility_chargersdetail_storeopenallday"]
                val scheduleColor = scheduleColors.getSecondaryColor()
                StoreOpeningTime(
                    store = literalsProvider["emobility_chargersdetail_store"],
                    schedule = schedule,
                    scheduleColor = scheduleColor,
                )
            } else if (openingHours.isOpen) {
                val schedule = "${openingHours.from} - ${openingHours.to}"
                val scheduleColor = scheduleColors.getOnBrandColor()
                StoreOpeningTime(
                    store = literalsProvider["emobility_chargersdetail_store"],
                    schedule = schedule,
                    scheduleColor = scheduleColor,
                )
            } else {
                val schedule = literalsProvider["emobility_chargersdetail_storeclosedat"]
                val scheduleColor = scheduleColors.getBrandColor()
                StoreOpeningTime(
                    store = literalsProvider["emobility_chargersdetail_store"],
                    schedule = schedule,
                    scheduleColor = scheduleColor,
                )
            }
        }

    /**
     * The load result is cast to Result; success does nothing here, and only a failure emits an
     * error key.
     */
    override suspend fun addFavorite(chargePointId: String) {
        (addFavoriteUseCase.load(chargePointId) as Result<*>)
            .onFailure { emitFavoriteError(it, true) }
    }

    override suspend fun removeFavorite(chargePointId: String) {
        (removeFavoriteUseCase.fetch(chargePointId) as Result<*>)
            .onFailure { emitFavoriteError(it, false) }
    }

    /**
     * NetworkException maps to the favorite-limit text and WrappedError to a connection error. Any
     * other throwable picks the add or remove error text, where isFavorite true means a failed
     * add.
     */
    private suspend fun emitFavoriteError(throwable: Throwable, isFavorite: Boolean) {
        when (throwable) {
            is NetworkException -> errorEvents.emit("emobility_chargersdetail_favlimittext")
            is WrappedError -> errorEvents.emit("others.error.connection")
            else -> if (isFavorite) {
                errorEvents.emit("emobility_chargersdetail_faverrortext")
            } else {
                errorEvents.emit("emobility_chargersdetail_unfaverrortext")
            }
        }
    }

    /**
     * One snapshot per combined emission; errorKey is null until the first failure is emitted.
     */
    internal data class ChargerDetailState(
        val errorKey: String?,
        val isFavorite: Boolean,
        val connectors: List<Connector>,
        val storeOpeningTime: StoreOpeningTime?,
        val stationOpeningTimes: StationOpeningTimes?,
        val favButtonAnimation: Int,
        val sheetBanner: SheetBanner?,
    )

    /**
     * schedule holds either a literal or a "from - to" range, and scheduleColor is the matching
     * ThemeResolver color.
     */
    internal data class StoreOpeningTime(
        val store: String,
        val schedule: String,
        val scheduleColor: Int,
    )

    /**
     * Built only for today's weekday entry; station is always the station label literal.
     */
    internal data class StationOpeningTimes(
        val station: String,
        val schedule: String,
        val scheduleColor: Int,
    )
}
