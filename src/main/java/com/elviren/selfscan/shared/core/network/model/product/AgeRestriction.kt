/*
 * Serializable holder of a single integer minimum age, with no range check.
 */
package com.elviren.selfscan.shared.core.network.model.product

import kotlinx.serialization.Serializable

@Serializable
data class AgeRestriction(
    val minimumAge: Int
)
