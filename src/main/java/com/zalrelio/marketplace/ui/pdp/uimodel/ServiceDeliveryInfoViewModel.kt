/*
 * Hands the bottom sheet its state for an info type by passing each lookup to the given mapper,
 * holding no state itself.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import androidx.lifecycle.ViewModel

internal class ServiceDeliveryInfoViewModel(
    private val serviceDeliveryStateMapper: ServiceDeliveryStateMapper
) : ViewModel() {

    fun getServiceDeliveryState(type: Int): ServiceDeliveryState =
        serviceDeliveryStateMapper.createType(type)
}
