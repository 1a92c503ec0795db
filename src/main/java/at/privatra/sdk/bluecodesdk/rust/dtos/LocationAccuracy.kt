/*
 * Lists location accuracy levels. Gson reads and writes each constant by its camel-case
 * SerializedName string, not by the Kotlin constant name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class LocationAccuracy {
    @SerializedName("best")
    BEST,

    @SerializedName("nearestTenMeters")
    NEAREST_TEN_METERS,

    @SerializedName("hundredMeters")
    HUNDRED_METERS,

    @SerializedName("kilometer")
    KILOMETER,

    @SerializedName("threeKilometers")
    THREE_KILOMETERS,

    @SerializedName("bestForNavigationAccuracy")
    BEST_FOR_NAVIGATION_ACCURACY,
}
