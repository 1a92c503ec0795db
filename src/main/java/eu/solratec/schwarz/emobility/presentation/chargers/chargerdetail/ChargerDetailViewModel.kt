/*
 * Provides the charger-detail logic: opening-time labels and colors for the store and the station,
 * and adding or removing favorites. Opening times are looked up through localized literal keys and
 * colored from the current theme, and an exact 00:00–23:59 range counts as all day. Favorite
 * failures are not thrown. Instead they are turned into literal keys and emitted on favoriteEvents
 * for the UI to collect.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail

import android.icu.util.Calendar
import android.icu.util.TimeZone
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import dorvatix.chargelog.ForbiddenException
import dorvatix.error.NetworkException
import dorvatix.model2.RegularHour
import dorvatix.model2.SheetBanner
import dorvatix.model2.Store2
import dorvatix.resources.AssetSource
import dorvatix.theme2.ThemeResolver
import dorvatix.usecase.ChargingService
import dorvatix.usecase.FlowSource
import dorvatix.usecase.LookupService
import dorvatix.usecase.TokenService

class ChargerDetailViewModel(
    private val getFavoriteUseCase: FlowSource,
    private val addFavoriteUseCase: LookupService,
    private val removeFavoriteUseCase: TokenService,
    val sheetBannerUseCase: ChargingService,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val sessionDataProvider: SchwarzEmobSessionDataProvider,
    val assetProvider: AssetSource,
) : ChargerDetailContract {

    /**
     * The theme is resolved once when the view model is built, so later theme changes do not
     * affect these colors.
     */
    private val scheduleColors = ThemeResolver.current()

    data class StoreOpeningTime(
        val store: String,
        val schedule: String,
        val scheduleColor: Int,
    )
    data class StationOpeningTimes(
        val station: String,
        val schedule: String,
        val scheduleColor: Int,
    )

    // Times of stations next opening using the connector localtime
    override fun getStationOpeningTimes(regularHours: List<RegularHour>?): StationOpeningTimes? {
        // These are the time zones of the session's country. The first one is used; if none exist,
        // the device default zone is used.
        val stationTimeZones = TimeZone.getAvailableIDs(sessionDataProvider.getCountryCode()).asIterable()
        val currentWeekdayIndex =
            if (stationTimeZones.any()) {
                Calendar.getInstance(
                    TimeZone.getTimeZone(
                        stationTimeZones.first()
                    )
                )
            } else {
                Calendar.getInstance()
            }.get(Calendar.DAY_OF_WEEK) - 1 //index 0 = sunday , 1= monday ... ; DAY_OF_WEEK returns 1..7 for Sunday..Saturday respectively

        // Takes the first entry for today. The result is null when the list is null or has no
        // entry for today.
        return regularHours?.firstOrNull { it.weekday == currentWeekdayIndex}?.let {
            val openingTimes: String
            val openingColor : Int
            if (it.begin == START_OF_DAY && it.end == END_OF_DAY) {
                openingTimes = literalsProvider.get("emobility_chargersdetail_alldaylabel")
                openingColor = scheduleColors.onPrimaryColor()
            } else {
                openingTimes = "${it.begin} - ${it.end}"
                openingColor = scheduleColors.surfaceColor()
            }
            return StationOpeningTimes(
                station = literalsProvider.get("emobility_chargersdetail_stationlabel"),
                schedule = openingTimes,
                scheduleColor = openingColor
            )
        } ?: run {
            null
        }
    }

    data class ChargerDetailState(
        val errorKey: String?,
        val isFavorite: Boolean,
        val connectors: List<ChargerConnector>,
        val storeOpeningTime: StoreOpeningTime?,
        val stationOpeningTimes: StationOpeningTimes?,
        val favButtonAnimation: Int,
        val sheetBanner: SheetBanner?,
    )

    override fun getStoreOpeningTime(store: Store2): StoreOpeningTime? {
        /**
         * The result is null when the store has no opening hours.
         */
        return store.openingHours?.let { storeOpeningHours ->
            val openingTimes: String
            val openingColor : Int
            val isAllDay = storeOpeningHours.from == START_OF_DAY && storeOpeningHours.to == END_OF_DAY
            when {
                // The all-day case must be checked before the plain open case, which would
                // otherwise also match it.
                storeOpeningHours.isOpen && isAllDay -> {
                    openingTimes = literalsProvider.get("emobility_chargersdetail_storeopenallday")
                    openingColor = scheduleColors.onPrimaryColor()
                }
                storeOpeningHours.isOpen -> {
                    openingTimes = "${storeOpeningHours.from} - ${storeOpeningHours.to}"
                    openingColor = scheduleColors.surfaceColor()
                }
                else -> {
                    // A closed store shows only the closed literal, not the hours, and uses the
                    // primary color.
                    openingTimes = literalsProvider.get("emobility_chargersdetail_storeclosedat")
                    openingColor = scheduleColors.primaryColor()
                }
            }
            return StoreOpeningTime(
                store = literalsProvider.get("emobility_chargersdetail_store"),
                schedule = openingTimes,
                scheduleColor = openingColor,
            )
        }
    }

    /**
     * With no replay and one extra buffer slot, emit does not suspend while there is room in the
     * buffer. Events sent while nobody is collecting are lost.
     */
    val favoriteEvents: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 1)

    override suspend fun addFavorite(stationId: String) {
        // Success emits nothing; only failures produce a message key.
        addFavoriteUseCase.lookup(stationId).onFailure { throwable ->
            throwable.let {
                emitFavoriteError(it, addToFavorite = true)
            }
        }
    }

    override suspend fun removeFavorite(stationId: String) {
        removeFavoriteUseCase.execute(stationId).onFailure { throwable ->
            throwable.let {
                emitFavoriteError(it, addToFavorite = false)
            }
        }
    }

    private suspend fun emitFavoriteError(
        it: Throwable,
        addToFavorite: Boolean
    ) {
        // Forbidden and network failures get the same key whether adding or removing. Any other
        // failure gets a key that depends on the operation.
        when (it) {
            is ForbiddenException -> favoriteEvents.emit("emobility_chargersdetail_favlimittext")
            is NetworkException -> favoriteEvents.emit("others.error.connection")
            else -> {
                if (addToFavorite) {
                    favoriteEvents.emit("emobility_chargersdetail_faverrortext")
                } else {
                    favoriteEvents.emit("emobility_chargersdetail_unfaverrortext")
                }
            }
        }
    }

    companion object {
        /**
         * The hours are compared as strings, so only these exact texts are treated as a full day.
         */
        private const val START_OF_DAY = "00:00"
        private const val END_OF_DAY = "23:59"
    }
}
