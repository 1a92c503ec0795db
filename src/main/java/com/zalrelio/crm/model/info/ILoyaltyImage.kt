/*
 * Declares loyalty image fields: banner id, Android link and image, and a read-only type, with a
 * matching name constant for each.
 */
package com.zalrelio.crm.model.info

import com.schwarz.crystalapi.MapSupport

interface ILoyaltyImage : MapSupport {

    var bannerId: String?

    val type: String

    var androidLink: String?

    var androidImage: String?

    companion object {

        const val BANNER_ID = "bannerId"

        const val TYPE = "type"

        const val ANDROID_LINK = "androidLink"

        const val ANDROID_IMAGE = "androidImage"

        // Unlike the constants above, this does not match any property name in this interface.
        const val DOC_TYPE = "loyaltyImage"
    }
}
