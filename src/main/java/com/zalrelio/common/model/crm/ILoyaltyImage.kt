/*
 * Contract for a stored loyalty image document: editable image and banner strings, a read-only
 * type, conversion to a map, and the key names used in that map.
 */
package com.zalrelio.common.model.crm

import persistence.DocumentEntity

interface ILoyaltyImage : DocumentEntity {
    var androidImage: String?
    var bannerId: String?
    val type: String

    override fun toMap(): Map<String, Any?>

    companion object {
        const val DOC_TYPE = "loyaltyImage"
        const val BANNER_ID = "bannerId"
        const val ANDROID_IMAGE = "androidImage"
        const val TYPE = "type"

    }

}
