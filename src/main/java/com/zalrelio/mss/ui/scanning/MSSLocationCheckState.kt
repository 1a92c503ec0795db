/*
 * Enumerates five location-check states with no attached data or behavior.
 */
package com.zalrelio.mss.ui.scanning

enum class MSSLocationCheckState {
    GETTING_LOCATION,
    LOCATION_VALID,
    LOCATION_ANOTHER_STORE,
    LOCATION_NOT_VALID,
    LOCATION_UNABLE_TO_FIND
}
