/*
 * Declares a service hotline with formatted and link strings under their key constants. Its toMap
 * yields a MutableMap with non-null values.
 */
package zalrelio.com.business.data.entity.store

import zalrelio.com.coachbasebinderapi.MapSupport


interface IServiceHotline: MapSupport {

    companion object {
        const val HOTLINE_FORMATTED  = "hotlineFormatted"
        const val HOTLINE_LINK  = "hotlineLink"

    }

    var hotlineFormatted: String?

    var hotlineLink: String?

    override fun toMap(): MutableMap<String, Any>
}
