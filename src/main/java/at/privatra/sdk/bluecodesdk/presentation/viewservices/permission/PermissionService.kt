/*
 * Declares permission queries that report status as PermissionResultTypeDto for location,
 * notification and camera, plus a boolean check for any single permission. A suspending entry
 * point takes permission requests wrapped in ViewRequest. The companion gives short names to
 * Android manifest permission strings.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.permission

import android.Manifest
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto

interface PermissionService {
    fun locationPermissionStatus(context: Context): PermissionResultTypeDto
    fun notificationPermissionStatus(context: Context): PermissionResultTypeDto
    suspend fun subscribePermissionRequest(viewRequest: ViewRequest<PermissionRequest>)
    fun cameraPermissionStatus(context: Context): PermissionResultTypeDto
    fun isPermissionGranted(customContext: Context? = null, permission: String): Boolean

    companion object {
        const val PERMISSION_CAMERA: String = Manifest.permission.CAMERA
        const val PERMISSION_LOCATION: String = Manifest.permission.ACCESS_COARSE_LOCATION
        const val PERMISSION_LOCATION_PRECISE: String = Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * POST_NOTIFICATIONS exists only from API 33, so callers must check the SDK level before
         * using it.
         */
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        const val PERMISSION_NOTIFICATION = Manifest.permission.POST_NOTIFICATIONS
    }
}
