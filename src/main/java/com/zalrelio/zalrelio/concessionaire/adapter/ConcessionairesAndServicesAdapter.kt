/*
 * Shows a store's concessionaires and services in one list that uses two row layouts.
 * getItemViewType picks the layout for each item, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder fills the row according to the binding's type. Full concessionaire rows
 * load the logo through a lazily created image loader. Whether their arrow and click callback are
 * active depends on the item's details and on the country code given at construction.
 */
package com.zalrelio.zalrelio.concessionaire.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.model.BaseStoreServices
import com.zalrelio.zalrelio.concessionaire.model.StoreConcessionaire
import com.zalrelio.zalrelio.databinding.ConcessionaireListItemBinding
import com.zalrelio.zalrelio.databinding.DefaultConcessionaireListItemBinding
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.image.ImageLoader_
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initText
import com.zalrelio.ui.util.isFontScalingActive
import com.zalrelio.ui.util.visible

/**
 * adapter to show a list of concessionaire in one store
 * If the concessionaire id is available the Item Layout for concessionaires is used.
 * If the concessionaire id is missing, a item layout saying that concessionaires are available is used.
 *
 * @param onConcessionaireClick : callback to pass selected concessionaire to parent
 */
class ConcessionairesAndServicesAdapter(
    private val context: Context,
    private val countryCode: String,
    private val onConcessionaireClick: ((StoreConcessionaire) -> Unit)
) : BaseRecyclerAdapter<BaseStoreServices>() {

    /**
     * Created on first use with the constructor's context, so lists without full rows never create
     * it.
     */
    private val imageLoaderInstance: ImageLoader by lazy {
        ImageLoader_.getInstance_(context)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseStoreServices>, position: Int) {
        val item = getItem(position)

        // This switches on the binding class, not the view type; the two match because each holder
        // inflates the binding for the view type it was created for.
        when (val binding = holder.binding) {
            is DefaultConcessionaireListItemBinding -> {
                // When mappedCategoryName is null, nothing is bound for this row.
                item.mappedCategoryName?.let { nameText ->
                    if (context.isFontScalingActive()) {
                        // With font scaling active, the container switches to wrap-content height
                        // so it can grow with the larger text.
                        binding.containerItemName.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    binding.itemName.initText(nameText)
                }
            }
            is ConcessionaireListItemBinding -> {
                // getItemViewType sends only StoreConcessionaire items with a non-empty sapId to
                // this layout.
                bindConcessionaireList(item, binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseStoreServices> {
        return when (viewType) {
            // View types here are the layout resource ids returned by getItemViewType.
            R.layout.default_concessionaire_list_item -> {
                DefaultItemViewHolder(
                    parent
                )
            }
            R.layout.concessionaire_list_item -> ConcessionaireItemViewHolder(
                parent
            )
            else -> throw IllegalStateException("view Type needs to be declared")
        }
    }

    /**
     * Fills a full concessionaire row. Items that are not StoreConcessionaire are skipped
     * entirely, leaving the row's views as they were.
     */
    private fun bindConcessionaireList(
        data: BaseStoreServices,
        binding: ConcessionaireListItemBinding
    ) {
        // The same wrap-content rule as for default rows, applied here to the whole root
        // container.
        if (context.isFontScalingActive()) {
            binding.rootContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        (data as? StoreConcessionaire)?.let { concessionaire ->
            with(binding) {
                concessionaireItem = concessionaire
                executePendingBindings()
                // A non-null, non-empty logo link gets a transparent background and is loaded with
                // ROUNDED_CORNER (4) as the last argument. A null or empty link calls
                // clearPendingLoads on the view and sets the white rounded-corner background
                // instead.
                if (!concessionaire.links?.logo.isNullOrEmpty()) {
                    ivConcessionaire.initBackground(android.R.color.transparent)
                    imageLoaderInstance.loadImageUrlIntoImageView(
                        concessionaire.links?.logo,
                        ivConcessionaire,
                        null,
                        false,
                        ROUNDED_CORNER
                    )
                } else {
                    imageLoaderInstance.clearPendingLoads(ivConcessionaire)
                    ivConcessionaire.initBackground(R.drawable.rounded_corner_white)
                }
                // True only when the imprint's map is non-empty and opening hours are non-empty; a
                // null imprint or null opening hours gives false.
                val isShowDetailsAvailable =
                    concessionaire.imprint?.toMap()?.isNotEmpty() == true &&
                        concessionaire.openingHours?.isNotEmpty() == true
                ivRightArrow.apply {
                    // For example, a concessionaire with an imprint but empty opening hours hides
                    // the arrow, unless countryCode is "DE".
                    if (isValidDataAvailable(isShowDetailsAvailable)) {
                        visible()
                    } else {
                        gone()
                    }
                }
                // The listener is always attached, but a row without valid data ignores taps.
                rootContainer.setOnClickListener {
                    if (isValidDataAvailable(isShowDetailsAvailable)) {
                        onConcessionaireClick.invoke(concessionaire)
                    }
                }
            }
        }
    }

    /**
     * The country comparison is an exact, case-sensitive match: "DE" passes, "de" does not.
     */
    private fun isValidDataAvailable(isValid: Boolean) = isValid || countryCode == DE_CODE

    /**
     * For example, a StoreConcessionaire with sapId "123" gets concessionaire_list_item. One with
     * a null or empty sapId, or any other BaseStoreServices item, gets
     * default_concessionaire_list_item.
     */
    override fun getItemViewType(position: Int): Int {
        val concessionaire = getItem(position)

        val isConcessionaireAvailable = concessionaire is StoreConcessionaire &&
            !concessionaire.sapId.isNullOrEmpty()

        return if (isConcessionaireAvailable) {
            R.layout.concessionaire_list_item
        } else {
            R.layout.default_concessionaire_list_item
        }
    }

    /**inner class representing ConcessionaireItemViewHolder.*/
    inner class ConcessionaireItemViewHolder(parent: ViewGroup) :
        BaseViewHolder<BaseStoreServices>(
            ConcessionaireListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        ) {
        /**
         * Runs the block with this holder's concessionaire row binding as receiver.
         */
        override fun bind(block: ViewBinding.() -> Unit) {
            block(binding)
        }
    }

    /**inner class representing DefaultItemViewHolder.*/
    inner class DefaultItemViewHolder(parent: ViewGroup) :
        BaseViewHolder<BaseStoreServices>(
            DefaultConcessionaireListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        ) {
        /**
         * Runs the block with this holder's default row binding as receiver.
         */
        override fun bind(block: ViewBinding.() -> Unit) {
            block(binding)
        }
    }

    companion object {
        /** Rounded corner size for ImageView */
        private const val ROUNDED_CORNER = 4

        /**Code for the German country */
        private const val DE_CODE = "DE"
    }
}
