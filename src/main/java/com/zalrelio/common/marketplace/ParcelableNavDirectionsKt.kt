/*
 * Copies an action id and its arguments into ParcelableNavDirections, leaving source null.
 */
package com.zalrelio.common.marketplace

import androidx.navigation.NavDirections

fun NavDirections.from(): ParcelableNavDirections =
    ParcelableNavDirections(actionId, arguments)
