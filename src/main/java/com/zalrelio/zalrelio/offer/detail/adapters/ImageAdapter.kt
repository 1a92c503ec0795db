/*
 * Feeds a grid one ImageView per URL: the count follows the URL list and is zero when the list is
 * null, and each cell's image is loaded by ImageLoader_ into a reused or new view.
 */
package com.zalrelio.zalrelio.offer.detail.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.zalrelio.uicore.util.ImageLoader_

/**
 * The logos of an offer's detail page (vendor and information logos) for GridImageControl: one image a URL.
 */
class ImageAdapter(private val context: Context?, private val imageUrls: List<String>?) : BaseAdapter() {

    override fun getCount(): Int = imageUrls?.size ?: 0

    override fun getItem(position: Int): String? = imageUrls?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it is an ImageView; a new one uses the parent's
        // context when none was given, and adjustViewBounds keeps the image's aspect ratio.
        val imageView = convertView as? ImageView ?: ImageView(context ?: parent.context).apply {
            adjustViewBounds = true
        }
        // Loading runs on every bind, so a recycled view is given its new position's URL.
        ImageLoader_.getInstance_(imageView.context).loadImageUrlIntoImageView(getItem(position), imageView)
        return imageView
    }
}
