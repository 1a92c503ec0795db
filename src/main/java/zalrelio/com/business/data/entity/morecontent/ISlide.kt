package zalrelio.com.business.data.entity.morecontent

import e.a.c.a

interface ISlide : a {

    var imageUrl: String?

    var link: String?

    fun toMap(): Map<String, Any?>

    /**
     * Field names inside each slide's map.
     */
    companion object {
        const val IMAGE_URL = "imageUrl"
        const val LINK = "link"
    }
}
