/*
 * Builds the charger-detail screen state as an extension of the view model. It merges the favorite
 * flag, connectors and error key passed in by the caller with store and station opening times
 * taken from the details response. It also adds the favorite Lottie animation and a sheet banner
 * obtained from fakeFav.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLottieKey
import dorvatix.model2.ChargePointDetails

suspend fun ChargerDetailViewModel.ChargerDetailStateCombiner(
    isFavorite: Boolean,
    connectors: MutableList<ChargerConnector>,
    chargerDetailResponse: ChargePointDetails,
    error: String?,
    fakeFav: Boolean
):  ChargerDetailViewModel.ChargerDetailState {
    val banner = sheetBannerUseCase.setCharging(fakeFav)
    return ChargerDetailViewModel.ChargerDetailState(
        errorKey = error,
        isFavorite = isFavorite,
        connectors = connectors,
        storeOpeningTime = getStoreOpeningTime(chargerDetailResponse.store), // Store next opening
        stationOpeningTimes = getStationOpeningTimes(chargerDetailResponse.regularHours), // Station/charger next opening
        favButtonAnimation = assetProvider.getLottie(SchwarzEmobLottieKey.FAV_ANIMATION),
        sheetBanner = banner
    )
}
