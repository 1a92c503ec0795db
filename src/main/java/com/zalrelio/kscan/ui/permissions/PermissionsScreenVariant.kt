/*
 * Which permissions a permissions screen asks for: both, camera only, or location only.
 */
package com.zalrelio.kscan.ui.permissions

enum class PermissionsScreenVariant {
    CAMERA_AND_LOCATION,
    CAMERA,
    LOCATION,
}
