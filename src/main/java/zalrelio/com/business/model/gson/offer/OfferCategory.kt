/*
 * Abstract serializable category that builds a banner resource name from imageCode.
 */
package zalrelio.com.business.model.gson.offer

import zalrelio.com.business.model.Item
import java.io.Serializable

abstract class OfferCategory : Item, Serializable {
    /**
     * With imageCode "x" the banner string is "category_banner_x"; a null imageCode yields
     * "category_banner_null".
     */
    abstract val imageCode: String?

    fun getBannerResString(): String = "category_banner_$imageCode"
}
