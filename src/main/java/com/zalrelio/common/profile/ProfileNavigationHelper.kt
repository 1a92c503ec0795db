/*
 * Process-wide mutable holder for ProfileDirections; reads get null until something assigns it.
 */
package com.zalrelio.common.profile

object ProfileNavigationHelper {
    var profileDirections: ProfileDirections? = null
}
