/*
 * Describes a MoreContent document as a set of nullable fields, a read-only type and its slides,
 * convertible to a map. The companion gives the document keys for these fields and the document
 * type value.
 */
package zalrelio.com.business.data.entity.morecontent

import zalrelio.com.coachbasebinderapi.MapSupport


interface IMoreContent : MapSupport {

    val type: String

    var contentType: String?

    var ordinal: Int?

    var iconUrl: String?

    var text: String?

    var link: String?

    var imageUrl: String?

    var slides: List<SlideWrapper>?

    override fun toMap(): Map<String, Any?>

    companion object {
        const val CONTENT_TYPE = "contentType"
        const val ORDINAL = "ordinal"
        const val ICON_URL = "iconUrl"
        const val TEXT = "text"
        const val LINK = "link"
        const val IMAGE_URL = "imageUrl"
        const val SLIDES = "slides"
        const val TYPE = "type"
        const val DOC_TYPE = "MoreContent"
    }
}
