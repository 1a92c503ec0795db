/*
 * Fills a RecyclerView with full-size, center-cropped image views, one per register-loyalty banner
 * position. Binding a position asks LoyaltyInformationManager for that position's image URL. It
 * hands the URL to ImageLoader together with a fallback drawable chosen by whether the cached
 * store is a loyalty store. The item count is either 1 or 3, depending on how many of the first
 * three positions have a non-blank image.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.R
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class RegisterLoyaltyAdapter : RecyclerView.Adapter<ViewWrapper<ImageView>>() {

    @Bean
    protected lateinit var imageLoader: ImageLoader

    @Bean
    protected lateinit var loyaltyInformationManager: LoyaltyInformationManager

    private fun getImageView(parent: ViewGroup): ImageView = ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onBindViewHolder(holder: ViewWrapper<ImageView>, position: Int) =
        loadBackgroundImage(holder.view, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<ImageView> {
        return ViewWrapper(getImageView(parent))
    }

    private fun loadBackgroundImage(backgroundImage: ImageView, position: Int) {
        // A null URL is passed on as an empty string, with the fallback drawable supplied
        // alongside it.
        val url = loyaltyInformationManager.getRegisterLoyaltyImage(position) ?: ""
        imageLoader.loadImageUrlIntoView(url, backgroundImage, getDefaultBackgroundImage())
    }

    @DrawableRes
    private fun getDefaultBackgroundImage(): Int =
        if (StoreDataCacheProxy.isLoyaltyStore == true) {
            R.drawable.ic_register_loyalty_fallback
        } else {
            R.drawable.ic_register_no_loyalty_fallback
        }

    /**
     * The count is recomputed on every call, which queries the manager for all three positions
     * each time.
     */
    override fun getItemCount(): Int = getMaxItemCount()

    // Up to 3 banners can be configured. A single item is shown unless more than one
    // banner image is available, in which case all of them are shown.
    private fun getMaxItemCount(): Int {
        // Only indices 0, 1 and 2 are checked. For example, images at 0 and 2 give a count of 2,
        // which is above MIN_ITEM_COUNT, so 3 items are shown and position 1 is bound without an
        // image URL. Zero or one image yields 1 item.
        val availableItemsCount = (0 until 3)
            .filter { !loyaltyInformationManager.getRegisterLoyaltyImage(it).isNullOrBlank() }
            .size
        return if (availableItemsCount > MIN_ITEM_COUNT) {
            MAX_ITEM_COUNT
        } else {
            MIN_ITEM_COUNT
        }
    }
}

private const val MAX_ITEM_COUNT = 3
private const val MIN_ITEM_COUNT = 1
