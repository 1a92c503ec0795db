/*
 * Describes a slide with an image URL and a link, convertible to a map under the companion's keys.
 */
package zalrelio.com.business.data.entity.morecontent

import zalrelio.com.coachbasebinderapi.MapSupport


interface ISlide : MapSupport {

    var imageUrl: String?

    var link: String?

    override fun toMap(): Map<String, Any?>

    companion object {
        const val IMAGE_URL = "imageUrl"
        const val LINK = "link"
    }
}
