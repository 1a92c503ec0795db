/*
 * Serializable cart message with a free-form type string and details that default to empty when
 * omitted.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val details: MessageDetails = MessageDetails(),
    val type: String,
) {
    companion object {
        /**
         * One known value for the type field.
         */
        const val TYPE_ADD_EMPTY_CRATE = "ADD_EMPTY_CRATE"
    }
}
