/*
 * Turns a nullable list of tracking responses into MabayaTrackingData, taken from the first
 * non-null entry whose type is "mabaya".
 */
package com.zalrelio.marketplace.mabaya_tracking.data

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.mabaya_tracking.network.TrackingDataResponse

object TrackingDataMapper {
    /**
     * A null list, an empty list, no matching entry or a match with null data all still yield an
     * object. In that case every field is null except platform, which is always MOBILE_APP.
     */
    fun toMabayaTrackingData(trackingData: List<TrackingDataResponse>?) = trackingData
        ?.filterNotNull()
        ?.firstOrNull { it.type == MABAYA }
        ?.data
        .let {
            MabayaTrackingData(
                adInfo = it?.adInfo,
                storeHash = it?.storeHash,
                userId = it?.cookieId,
                cookie = it?.cookieId,
                platform = MOBILE_APP,
                cpc = it?.cpc?.amount,
                locationId = it?.locationId,
                position = it?.position,
                placement = it?.placement
            )
        }

    private const val MABAYA = "mabaya"
    private const val MOBILE_APP = "mobile_app"
}
