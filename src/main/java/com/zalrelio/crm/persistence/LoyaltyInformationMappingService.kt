/*
 * Reads a JSON document from a stream on the IO dispatcher and replaces the stored loyalty
 * products and loyalty images with its contents. Products are cleared before the parse result is
 * checked. Images are replaced only when both image fields are present, and are cleared when
 * nothing parsed.
 */
package com.zalrelio.crm.persistence

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.ui.image.ImageCache
import com.zalrelio.util.KappGsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.io.InputStream
import java.io.InputStreamReader

@EBean
open class LoyaltyInformationMappingService {

    @Bean
    protected lateinit var cblPersistenceManager: CblPersistenceManager
    @Bean
    protected lateinit var loyaltyProductPersister: LoyaltyProductPersister
    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    private val gson: Gson = KappGsonBuilder.builder().build()

    /**
     * Each call starts a new scope on Dispatchers.IO, so the returned Job is the only handle for
     * waiting on or cancelling the work.
     */
    fun parseAndPersist(stream: InputStream?, imageCache: ImageCache): Job = CoroutineScope(Dispatchers.IO).launch {
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        val loyaltyMap = gson.fromJson<Map<String, Any?>>(
            InputStreamReader(stream),
            type
        )

        // This runs even when the document parses to null, so such a document leaves no products
        // stored.
        loyaltyProductPersister.removeAll()
        loyaltyMap?.run {
            // The safe casts turn keys of the wrong type into null instead of throwing.
            val clubArticles = this["clubPriceArticles"] as? List<*>
            val loyaltyArticles = this["loyaltyArticles"] as? List<*>
            val loyaltyDetail = this["disclaimerDetail"] as? String
            loyaltyProductPersister.saveEntity(clubArticles, loyaltyArticles, loyaltyDetail)
        }

        // The elvis branch runs when the parsed map is null. The early returns yield Unit and so
        // skip it.
        loyaltyMap?.run {
            // A missing or mistyped "images" or "disclaimerList" keeps the stored images as they are.
            val images = this["images"] as? Map<String, Any?> ?: return@run
            val image = this["disclaimerList"] as? String ?: return@run
            loyaltyInformationManager.removeAllLoyaltyImages()
            loyaltyInformationManager.saveEntity(images, image, imageCache)
        } ?: loyaltyInformationManager.removeAllLoyaltyImages()
    }
}
