/*
 * Closed set of forwarding targets: Profile holds a nullable ProfileDirections, while SharedHome
 * and None carry no data.
 */
package com.zalrelio.marketplace.home.ui

import com.zalrelio.common.profile.ProfileDirections

sealed class ForwardingDirection {
    data class Profile(val direction: ProfileDirections?) : ForwardingDirection()
    object SharedHome : ForwardingDirection()
    object None : ForwardingDirection()
}
