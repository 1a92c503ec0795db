/*
 * Handles RequestPermission bridge events by deciding, for each permission type, whether to ask
 * the system, open the settings screen, or answer at once. Flags in userRepository let each type
 * prompt only once; later requests go to settings instead. When a system prompt is needed, a
 * PermissionRequest with a callback is emitted as a UiAction. That callback later sends the result
 * and the current sdkHostConfig to the main bridge.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.presentation.extensions.openLocationPermissionSystemSettings
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest.PermissionResult
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionTypeDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

class PermissionHandler(
    private val bcWrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository,
    private val userRepository: UserRepository,
    private val context: Context,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        // Other events are left to other handlers, and a RequestPermission event is always
        // reported as handled, even when no dialog is shown.
        if (event !is BridgeEvent.RequestPermission) return false

        // A null value here means the request was already answered or redirected, so no UI action
        // is emitted.
        val permissions: Array<String>? = when (event.payload.permissionType) {
            PermissionTypeDto.CAMERA -> {
                // The flag is set before the dialog appears. A second CAMERA request, whatever the
                // user chose the first time, goes to the settings screen instead.
                if (!userRepository.requestedCameraPermission) {
                    userRepository.requestedCameraPermission = true
                    arrayOf(Manifest.permission.CAMERA)
                } else {
                    // On this path no permission result is sent to the bridge.
                    context.openLocationPermissionSystemSettings()
                    null
                }
            }

            PermissionTypeDto.LOCATION -> {
                if (!userRepository.requestedLocationPermission) {
                    userRepository.requestedLocationPermission = true
                    // Fine and coarse location are asked for together, and the user may grant only
                    // one of them.
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                } else {
                    context.openLocationPermissionSystemSettings()
                    null
                }
            }

            PermissionTypeDto.NOTIFICATION -> {
                if (!userRepository.requestedNotificationPermission) {
                    userRepository.requestedNotificationPermission = true
                    // POST_NOTIFICATIONS is not required before Android 13
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // Below Android 13 no runtime prompt exists, so true is reported straight
                        // away, followed by the host config, in the same order the callback below
                        // uses.
                        NativeJsBridge.setRequestedPermissionResult(
                            mainContext.bridge,
                            (PermissionResultDto(
                                    permissionType = event.payload.permissionType,
                                    value = true,
                                )).toJson(),
                        )
                        NativeJsBridge.setSdkHostConfig(
                            mainContext.bridge,
                            bcWrapper.sdkHostConfig.toJson(),
                        )
                        null
                    } else {
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    // After the first request, notifications also go through
                    // openLocationPermissionSystemSettings and send no result.
                    context.openLocationPermissionSystemSettings()
                    null
                }
            }

            PermissionTypeDto.UNKNOWN_PERMISSION -> {
                // Do nothing.
                null
            }
        }

        if (permissions == null) {
            return true
        }

        // The request is handed to the UI layer through the uiAction flow. The callback runs when
        // the UI delivers a PermissionResult, and it uses the event and mainContext it captured
        // here.
        uiStateRepository.uiAction.emit(
            UiAction.OnPermissionRequest(
                PermissionRequest(
                    permissions,
                ) { result: PermissionResult ->
                    val resultDto =
                        PermissionResultDto(
                            permissionType = event.payload.permissionType,
                            value =
                                when (event.payload.permissionType) {
                                    // For location the aggregated result is ignored and the real
                                    // grant state is read again. If the user grants only
                                    // approximate location, coarse is GRANTED and fine is not,
                                    // which still yields true.
                                    PermissionTypeDto.LOCATION -> {
                                        (
                                            ContextCompat.checkSelfPermission(
                                                context,
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                            ) == PackageManager.PERMISSION_GRANTED
                                        ) ||
                                            (
                                                ContextCompat.checkSelfPermission(
                                                    context,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                ) == PackageManager.PERMISSION_GRANTED
                                            )
                                    }

                                    else ->
                                        result == PermissionResult.GRANTED
                                },
                        )
                    // The result is sent before the host config, the same order as the
                    // notification path below Android 13.
                    NativeJsBridge.setRequestedPermissionResult(
                        mainContext.bridge,
                        resultDto.toJson(),
                    )

                    NativeJsBridge.setSdkHostConfig(
                        mainContext.bridge,
                        bcWrapper.sdkHostConfig.toJson(),
                    )
                },
            ),
        )
        return true
    }
}
