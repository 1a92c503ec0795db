/*
 * Default range bounds that EnergyLabel.isLegacy compares against: G lowest, A highest.
 */
@file:JvmName("EnergyLabelKt")

package com.zalrelio.marketplace.model

const val DEFAULT_MIN_RANGE = "G"

const val DEFAULT_MAX_RANGE = "A"
