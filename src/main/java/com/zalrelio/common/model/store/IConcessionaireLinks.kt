/*
 * Declares the links a concessionaire can carry, each a nullable, writable string, and pairs every
 * property with a companion constant that holds that property's exact name as a string.
 */
package com.zalrelio.common.model.store

import com.schwarz.crystalapi.MapSupport

interface IConcessionaireLinks : MapSupport {

    var facebook: String?

    var instagram: String?

    var logo: String?

    var concessionaire: String?

    var clickAndCollect: String?

    var menu: String?

    companion object {

        const val LOGO = "logo"
        const val FACEBOOK = "facebook"
        const val INSTAGRAM = "instagram"
        const val CONCESSIONAIRE = "concessionaire"
        const val CLICK_AND_COLLECT = "clickAndCollect"
        const val MENU = "menu"
    }
}
