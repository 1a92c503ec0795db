/*
 * Wraps one Delivery so it can be passed as a Serializable navigation argument.
 */
package com.zalrelio.marketplace.ui.pdp.fragment

import com.zalrelio.marketplace.model.Delivery

import java.io.Serializable

data class DeliveryNavArgs(
    internal val deliveryInfo: Delivery
) : Serializable
