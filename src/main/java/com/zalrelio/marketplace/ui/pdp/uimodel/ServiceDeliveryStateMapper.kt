/*
 * Maps an integer info type to the title, content and image resources shown in the service and
 * delivery bottom sheet.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import com.zalrelio.marketplace.R

internal object ServiceDeliveryStateMapper {

    fun createType(type: Int): ServiceDeliveryState {
        // Only type 1 picks the climate resources; any other value, such as 0 or -5, falls back to
        // shipping, so unknown types never throw.
        return when (type) {
            // climate info type
            1 -> ServiceDeliveryState(
                titleRes = R.string.mp_pdp_service_delivery_climate_full_title,
                contentRes = R.string.mp_pdp_service_delivery_climate_content,
                imageRes = R.drawable.mp_service_delivery_climate_info
            )
            else -> ServiceDeliveryState(
                titleRes = R.string.mp_pdp_service_delivery_shipping_title,
                contentRes = R.string.mp_pdp_service_delivery_shipping_content,
                imageRes = R.drawable.mp_service_delivery_shipping_info
            )
        }
    }
}
