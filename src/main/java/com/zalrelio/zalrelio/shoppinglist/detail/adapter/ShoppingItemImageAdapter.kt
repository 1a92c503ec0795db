/*
 * Shows a list of image strings in a RecyclerView, one image per row. Assigning detailImages
 * replaces the list and redraws every row. Binding turns each string into a request endpoint and
 * passes it to the injected imageLoader, which must be set before any row binds.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ShoppingListItemDetailImageViewBinding
import com.zalrelio.uicore.adapter.ViewWrapper
import com.zalrelio.uicore.util.ImageLoader
import zalrelio.com.business.data.image.MyraRequestBuilder
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class ShoppingItemImageAdapter : RecyclerView.Adapter<ViewWrapper<View>>() {
    @Bean
    lateinit var imageLoader: ImageLoader

    var detailImages: List<String> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Every assignment, even an equal list, rebinds all visible rows.
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewWrapper<View>, position: Int) {
        val imageUrl = detailImages[position]
        val imageView = holder.view.findViewById<ImageView>(R.id.image)
        // The stored string is not loaded directly; the loader gets the built endpoint instead.
        val endPointToLoad: String = MyraRequestBuilder.builder().build(imageUrl)
        imageLoader.loadImageUrlIntoImageView(endPointToLoad, imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<View> {
        val layoutBinding: ShoppingListItemDetailImageViewBinding =
            ShoppingListItemDetailImageViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The root is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        return ViewWrapper(layoutBinding.root)
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so onBindViewHolder never runs.
        return detailImages.size
    }

}
