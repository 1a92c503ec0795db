/*
 * Lists a store's concessionaires and services in a RecyclerView using two row layouts.
 * getItemViewType picks the layout for each item, and onCreateViewHolder inflates the matching
 * holder. onBindViewHolder then tells the rows apart by their binding type. Plain rows show the
 * item's mapped category name. Concessionaire rows are data-bound, show a logo or a grey
 * placeholder, and forward taps to the callback. One image loader, built from the given context,
 * serves every row.
 */
package com.zalrelio.zalrelio.storefinder.detail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ConcessionaireListItemBinding
import com.zalrelio.zalrelio.databinding.DefaultConcessionaireListItemBinding
import com.zalrelio.zalrelio.storefinder.detail.model.BaseStoreServices
import com.zalrelio.zalrelio.storefinder.detail.model.StoreConcessionaire
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder
import com.zalrelio.ui.image.ImageLoader_
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initText

class ConcessionairesAndServicesAdapter(
    private val context: Context,
    private val onConcessionaireClick: (StoreConcessionaire) -> Unit
) : BaseRecyclerAdapter<BaseStoreServices>() {

    companion object {
        /**
         * Passed as the last argument to loadImageUrlIntoImageView for every logo.
         */
        private const val ROUNDED_CORNER = 4
    }

    /**
     * Created on the first logo load and then reused for all later rows.
     */
    private val imageLoader by lazy { ImageLoader_.getInstance_(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseStoreServices> {
        return when (viewType) {
            R.layout.default_concessionaire_list_item -> DefaultItemViewHolder(parent)
            R.layout.concessionaire_list_item -> ConcessionaireItemViewHolder(parent)
            else -> error("view Type needs to be declared")
        }
    }

    /**
     * The branch follows the binding's class, which onCreateViewHolder fixed from the view type,
     * not the item's class.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseStoreServices>, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            if (this is DefaultConcessionaireListItemBinding) {
                // With a null mappedCategoryName the name is cleared, so a recycled row does not
                // keep earlier text.
                itemName.initText(item.mappedCategoryName ?: "")
            } else if (this is ConcessionaireListItemBinding) {
                (item as? StoreConcessionaire)?.let { concessionaire ->
                    setConcessionaireItem(concessionaire)
                    executePendingBindings()
                    // A null links object or a missing or empty logo URL gets the grey rounded
                    // placeholder. Otherwise the background is made transparent so the loaded
                    // image is not drawn over grey.
                    if (concessionaire.links?.logo.isNullOrEmpty()) {
                        ivConcessionaire.initBackground(R.drawable.rounded_corner_lighter_grey)
                    } else {
                        ivConcessionaire.initBackground(android.R.color.transparent)
                        imageLoader.loadImageUrlIntoImageView(
                            concessionaire.links?.logo,
                            ivConcessionaire,
                            null,
                            false,
                            ROUNDED_CORNER
                        )
                    }
                    // Only concessionaires with a contract number open a detail view
                    rootContainer.setOnClickListener {
                        // The check runs at tap time against the item bound last, so rows without
                        // a contract number still take the tap but do nothing.
                        if (concessionaire.contractNumber != null) {
                            onConcessionaireClick(concessionaire)
                        }
                    }
                }
            }
        }
    }

    /**
     * The value passed in as viewType goes to getItem as a position, since RecyclerView supplies
     * the position here. A StoreConcessionaire whose sapId is non-empty gets the concessionaire
     * layout. Any other item, including a concessionaire with a null or empty sapId, falls back to
     * the default layout and shows only its mapped category name.
     */
    override fun getItemViewType(viewType: Int): Int {
        return when {
            getItem(viewType) is StoreConcessionaire && !(getItem(viewType) as StoreConcessionaire).sapId.isNullOrEmpty() -> {
                R.layout.concessionaire_list_item
            }
            else -> {
                R.layout.default_concessionaire_list_item
            }
        }
    }

    /**
     * Holder for plain service rows. bind runs the given block with this row's binding as
     * receiver.
     */
    inner class DefaultItemViewHolder(parent: ViewGroup) : BaseViewHolder<BaseStoreServices>(
        DefaultConcessionaireListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) {
        override fun bind(block: ViewBinding.() -> Unit) {
            binding.block()
        }
    }

    /**
     * Holder for concessionaire rows. onBindViewHolder casts its binding to
     * ConcessionaireListItemBinding through the is check.
     */
    inner class ConcessionaireItemViewHolder(
        parent: ViewGroup
    ) : BaseViewHolder<BaseStoreServices>(
        ConcessionaireListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) {
        override fun bind(block: ViewBinding.() -> Unit) {
            binding.block()
        }
    }
}
