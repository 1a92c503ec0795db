/*
 * Serializable, argument-free singleton that identifies its navigation route by type alone.
 */
package com.zalrelio.xtra.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object ActivatedBenefitsRoute
