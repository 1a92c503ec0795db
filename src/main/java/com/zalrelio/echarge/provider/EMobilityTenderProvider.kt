/*
 * Gives the e-mobility SDK the same fixed tender name on every invoke.
 */
package com.zalrelio.echarge.provider

import androidx.compose.runtime.internal.StabilityInferred

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider

@StabilityInferred(parameters = 1)
class EMobilityTenderProvider : SchwarzEmobTenderProvider {

    override fun invoke(): String = "zalrelio"
}
