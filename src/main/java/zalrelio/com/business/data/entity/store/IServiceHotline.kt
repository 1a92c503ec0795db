package zalrelio.com.business.data.entity.store

import e.a.c.a

/**
 * Holds a display form and a link form of the hotline side by side.
 */
interface IServiceHotline: a {

    companion object {
        const val HOTLINE_FORMATTED  = "hotlineFormatted"
        const val HOTLINE_LINK  = "hotlineLink"

    }

    fun getHotlineFormatted(): String?
    fun setHotlineFormatted(value: String?)

    fun getHotlineLink(): String?
    fun setHotlineLink(value: String?)

    fun toMap(): MutableMap<String, Any?>
}
