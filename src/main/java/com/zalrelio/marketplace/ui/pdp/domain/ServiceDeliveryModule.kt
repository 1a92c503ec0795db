package com.zalrelio.marketplace.ui.pdp.domain

import com.zalrelio.marketplace.ui.pdp.uimodel.ServiceDeliveryStateMapper

/**
 * This module provides dependencies specific to the ServiceDelivery domain.
 */
internal class ServiceDeliveryModule {

    /**
     * Provides a [ServiceDeliveryStateMapper] instance.
     *
     * @return A [ServiceDeliveryStateMapper] instance.
     */
    fun provideServiceDeliveryStateMapper(): ServiceDeliveryStateMapper {
        // ServiceDeliveryStateMapper is an object, so every call hands back the same single
        // instance rather than building a new one.
        return ServiceDeliveryStateMapper
    }
}
