package com.zalrelio.marketplace.ui.pdp.uimodel

/**
 * [ServiceDeliveryEvent] is used by Service and Delivery Bottom Sheet to initialize the Info and chip.
 */
sealed class ServiceDeliveryEvent {

    /**
     * Information type to show info and basic interaction.
     */
    data class Init(val type: Int) : ServiceDeliveryEvent()
}
