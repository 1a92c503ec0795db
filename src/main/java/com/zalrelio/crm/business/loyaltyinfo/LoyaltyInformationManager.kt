/*
 * Keeps one shared set of loyalty image lookups, banner links and disclaimer text, and tells a
 * single registered listener when the stored images change. Each image getter resolves a fixed or
 * mapped key to the `androidImage` of a stored `LoyaltyImage`. Links are read the same way from
 * `androidLink`. `saveEntity` writes each entry of a downloaded response as a
 * `LoyaltyImageEntity`, caches its image, then notifies on the main thread.
 * `removeAllLoyaltyImages` deletes the stored images and posts a change callback. `init` must run
 * after injection so the disclaimer getter has an entity to read.
 */
package com.zalrelio.crm.business.loyaltyinfo

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.common.facade.loyalty.LoyaltyImagesProvider
import com.zalrelio.crm.model.info.LoyaltyEntity
import com.zalrelio.crm.model.info.LoyaltyImage
import com.zalrelio.crm.model.info.LoyaltyImageEntity
import com.zalrelio.ui.image.ImageCache
import com.schwarz.crystalapi.PersistenceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * Singleton scope means every caller shares the same listener and `loyaltyEntity`.
 */
@EBean(scope = EBean.Scope.Singleton)
open class LoyaltyInformationManager : LoyaltyImagesProvider {
    @Bean
    protected lateinit var accountData: AccountData

    @Bean
    protected lateinit var cblPersistenceManager: CblPersistenceManager

    private var loyaltyEntity: LoyaltyEntity? = null
    private var imagesChangeListener: LoyaltyImagesListener? = null

    /**
     * Called after `accountData` and `cblPersistenceManager` are injected; sets the entity that
     * `loyaltyDisclaimerList` and `saveEntity` reuse.
     */
    @AfterInject
    fun init() {
        loyaltyEntity = LoyaltyEntity.create("loyalty")
    }

    /**
     * A null id skips the lookup and returns null; otherwise the result is null when no record is
     * found or the record has no `androidImage`.
     */
    private fun getImageUrl(id: String?): String? {
        val loyaltyImage = if (id == null) null else LoyaltyImage.get(id)
        return loyaltyImage?.androidImage
    }

    val background: String?
        get() = getImageUrl("LOYALTY_BACKGROUND")

    val dailySurprisesBackground: String?
        get() = getImageUrl("LOYALTY_DAILY_SURPRISE_BACKGROUND")

    val wofBackground: String?
        get() = getImageUrl("LOYALTY_GAME_BACKGROUND")

    val qrBackground: String?
        get() = getImageUrl("LOYALTY_CARD_BACKGROUND")

    override val qrBackgroundImage: String?
        get() = qrBackground

    val xtraCardBackground: String?
        get() = getImageUrl(LOYALTY_XTRA_CARD_BACKGROUND)

    val registrationSplashImage: String?
        get() = getImageUrl("LOYALTY_REGISTRATION_SCREEN")

    val xtraRegistrationSplashImage: String?
        get() = getImageUrl("XTRA_REGISTRATION_SCREEN")

    /**
     * The elvis fallback applies only when `isXtraEnabled` is false: true looks up
     * "XTRA_MERGECARD_ADDCARD", false looks up "LOYALTY_MERGECARD_ADDCARD".
     */
    fun getLoyaltyMergeAddCardImage(isXtraEnabled: Boolean): String? {
        val loyaltyKey: String? = if (isXtraEnabled) "XTRA_MERGECARD_ADDCARD" else null
        return getImageUrl(loyaltyKey ?: "LOYALTY_MERGECARD_ADDCARD")
    }

    fun getLoyaltyMergePhysicalImage(isXtraEnabled: Boolean): String? {
        val loyaltyKey: String? = if (isXtraEnabled) "XTRA_MERGECARD_PHYSICALCARD" else null
        return getImageUrl(loyaltyKey ?: "LOYALTY_MERGECARD_PHYSICALCARD")
    }

    fun getLoyaltyMergeDigitalImage(isXtraEnabled: Boolean): String? {
        val loyaltyKey: String? = if (isXtraEnabled) "XTRA_MERGECARD_DIGITALCARD" else null
        return getImageUrl(loyaltyKey ?: "LOYALTY_MERGECARD_DIGITALCARD")
    }

    fun getPromoBannerImageUrl(id: String?): String? {
        return getImageUrl(id)
    }

    /**
     * Maps a home content id to its detail key, for example `LOYALTY_HOME_CONTENT_2` to
     * "LOYALTY_HOME_CONTENT_DETAIL_2"; a null or unlisted id yields a null key and so a null URL.
     */
    fun getPromoBannerDetailImageUrl(id: String?): String? {
        val key = when (id) {
            LOYALTY_HOME_CONTENT -> "LOYALTY_HOME_CONTENT_DETAIL"
            LOYALTY_HOME_CONTENT_1 -> "LOYALTY_HOME_CONTENT_DETAIL_1"
            LOYALTY_HOME_CONTENT_2 -> "LOYALTY_HOME_CONTENT_DETAIL_2"
            LOYALTY_HOME_CONTENT_3 -> "LOYALTY_HOME_CONTENT_DETAIL_3"
            LOYALTY_HOME_CONTENT_4 -> "LOYALTY_HOME_CONTENT_DETAIL_4"
            else -> null
        }
        return getImageUrl(key)
    }

    /**
     * A `cida` parameter holding the account's `cidaasUserId` is appended only when a link exists
     * and `isWithClientId` is true; the Uri builder adds "?" or "&" as the existing query
     * requires.
     */
    fun getPromoBannerLink(id: String?, isWithClientId: Boolean): String? {
        var promotionLink = getUrl(id)
        if (promotionLink != null && isWithClientId) {
            val clientId = accountData.cidaasUserId
            val uri = Uri.parse(promotionLink).buildUpon()
                .appendQueryParameter("cida", clientId)
                .build()
            promotionLink = uri.toString()
        }
        return promotionLink
    }

    /**
     * Same lookup as `getImageUrl`, but it returns the record's `androidLink` instead of its
     * image.
     */
    fun getUrl(id: String?): String? {
        val loyaltyImage = if (id == null) null else LoyaltyImage.get(id)
        return loyaltyImage?.androidLink
    }

    val loyaltyDisclaimerList: String?
        get() = if (loyaltyEntity == null) {
            null
        } else {
            loyaltyEntity!!.disclaimerList
        }

    /**
     * Only one listener is held, so setting a new one replaces the previous one.
     */
    fun setImagesChangeListener(imagesChangeListener: LoyaltyImagesListener?) {
        this.imagesChangeListener = imagesChangeListener
    }

    fun removeImagesChangeListener() {
        imagesChangeListener = null
    }

    /**
     * The entity is saved before the images, and each response key becomes a `LoyaltyImageEntity`
     * filled from that key's nested field map. A `PersistenceException` ends the loop early and
     * skips the notification, so listeners hear only after every entry is saved.
     */
    suspend fun saveEntity(imageResponse: Map<String, Any>, imageCache: ImageCache) {
        val entity = loyaltyEntity ?: LoyaltyEntity.create("loyalty")
        try {
            entity.save()
            for (key in imageResponse.keys) {
                val image = LoyaltyImageEntity.create(key)
                val fields = imageResponse[key] as Map<String, Any?>
                image.setAll(fields)
                imageCache.cache(image.androidImage)
                image.save()
            }
            sendNotification()
        } catch (e: PersistenceException) {
        }
    }

    suspend fun removeAllLoyaltyImages() {
        try {
            cblPersistenceManager.removeDocumentsByType("store_db", "loyaltyImage")
        } catch (e: Exception) {
            return
        }
        try {
            // The listener is copied to a local so that the posted lambda still has it even if the
            // listener is removed before the post runs.
            val listener = imagesChangeListener
            if (listener != null) {
                // Only `onLoyaltyImagesChange` is sent here; `onLoyaltyImagesAdded` is reserved
                // for saves.
                Handler(Looper.getMainLooper()).post { listener.onLoyaltyImagesChange() }
            }
        } catch (exception: Exception) {
        }
        return
    }

    fun updateDisclaimerList(disclaimer: String?) {
        (loyaltyEntity ?: LoyaltyEntity.create("loyalty")).disclaimerList = disclaimer
    }

    /**
     * The callbacks run on the Main dispatcher. The listener is read when the coroutine runs, so
     * one removed before then gets no calls.
     */
    private suspend fun sendNotification(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            imagesChangeListener?.onLoyaltyImagesChange()
            imagesChangeListener?.onLoyaltyImagesAdded()
        }
    }

    interface LoyaltyImagesListener {
        fun onLoyaltyImagesChange()
        fun onLoyaltyImagesAdded()
    }

    companion object {
        private val TAG: String = LoyaltyInformationManager::class.java.getName()
        const val LOYALTY_HOME_CONTENT: String = "LOYALTY_HOME_CONTENT"
        const val LOYALTY_HOME_CONTENT_1: String = "LOYALTY_HOME_CONTENT_1"
        const val LOYALTY_HOME_CONTENT_2: String = "LOYALTY_HOME_CONTENT_2"
        const val LOYALTY_HOME_CONTENT_3: String = "LOYALTY_HOME_CONTENT_3"
        const val LOYALTY_HOME_CONTENT_4: String = "LOYALTY_HOME_CONTENT_4"
        const val LOYALTY_XTRA_CARD_BACKGROUND: String = "XTRA_CARD_BACKGROUND"
    }
}
