/*
 * Wraps a category map with its display data, validity dates and the offers it contains, and
 * derives a banner resource name from imageCode.
 */
package com.zalrelio.common.model.offer

import android.content.Context
import com.zalrelio.common.model.Item
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper
import java.io.Serializable

@MapWrapper
@Fields(
    Field(name = "name", type = String::class),
    Field(name = "colorCode", type = String::class),
    Field(name = "iconCode", type = String::class),
    Field(name = "imageCode", type = String::class),
    Field(name = "position", type = Int::class),
    Field(name = "dateFrom", type = String::class),
    Field(name = "dateTo", type = String::class),
    Field(name = "salesTo", type = String::class),
    Field(name = "salesFrom", type = String::class),
    Field(name = "order", type = String::class),
    Field(name = "offers", type = String::class, list = true),
    Field(name = "technicalName", type = String::class),
    Field(name = "cycleType", type = String::class),
    Field(name = "displayName", type = String::class),
    Field(name = "offerCategoryId", type = String::class),
    Field(name = "id", type = String::class),
    Field(name = "syncOffers", type = SyncOffer::class, list = true)
)
abstract class OfferCategory : Item, Serializable {
    abstract val imageCode: String?

    override fun getOrdinal(context: Context): Int = 0

    /**
     * Concatenates the prefix with imageCode, so "fruit" gives "category_banner_fruit"; a null
     * imageCode yields "category_banner_null" by Kotlin string concatenation.
     */
    fun getBannerResString() = CATEGORY_BANNER_IMAGE_PREFIX + imageCode

    companion object {
        const val CATEGORY_BANNER_IMAGE_PREFIX = "category_banner_"
    }
}
