package at.privatra.sdk.bluecodesdk.public_.provider

import android.location.Location

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.rust.dtos.LocationAccuracy

import java.io.Serializable

/**
 * Location provider
 *
 * By implementing this provider it can be used delivering location information required by the SDK.
 */
interface BCUiLocationProvider : Serializable {

    /**
     * Gets the currently available location.
     *
     * @param desiredAccuracy The accuracy desired
     * @param success Will be called with the location of the device
     * @param error Will be called in case of any error
     */
    fun getLocation(
        desiredAccuracy: LocationAccuracy = LocationAccuracy.HUNDRED_METERS,
        success: (location: Location) -> Unit,
        error: (err: BCUiError) -> Unit,
        forceLocationRequest: Boolean = true
    )

    /**
     * Requests the location permission from the user.
     *
     * @param success Will be called as soon as the location is permitted
     * @param error Will be called in case of any error
     */
    fun requestLocationPermission(
        success: () -> Unit,
        error: (err: BCUiError) -> Unit
    )

    /**
     * Requests the location service.
     *
     * @param success Will be called without any arguments on success
     * @param error Will be called with error as an argument in case of any error.
     */
    fun requestLocationService(
        success: () -> Unit,
        error: (err: BCUiError) -> Unit
    )
}
