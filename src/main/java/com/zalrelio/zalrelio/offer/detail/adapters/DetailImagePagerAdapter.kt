/*
 * Shows an offer's detail image URLs as pages, one full-size ImageView per page. init replaces the
 * URL list and redraws all pages. onBindViewHolder builds a request from the URL at that position
 * and passes it to the injected imageLoader, which must be set before the first bind.
 */
package com.zalrelio.zalrelio.offer.detail.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import com.zalrelio.ui.view.ViewWrapper
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.util.MyraRequestBuilder
import androidx.recyclerview.widget.RecyclerView
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * The detail images of an offer in the upper view's pager, one page an image.
 */
@EBean
open class DetailImagePagerAdapter : RecyclerView.Adapter<ViewWrapper<ImageView>>() {
    @Bean
    lateinit var imageLoader: ImageLoader

    /**
     * Empty until init, so getItemCount is 0 and no page binds before images arrive.
     */
    private var detailImages: List<String> = emptyList()

    /**
     * The whole list is replaced, so a full notifyDataSetChanged is used, hence the lint
     * suppression.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun init(images: List<String>) {
        detailImages = images
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<ImageView> =
        ViewWrapper(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_CENTER scales each image to fit the page without cropping.
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

    override fun onBindViewHolder(holder: ViewWrapper<ImageView>, position: Int) {
        imageLoader.loadImageUrlIntoImageView(MyraRequestBuilder.builder().build(detailImages[position]), holder.view)
    }

    override fun getItemCount(): Int = detailImages.size
}
