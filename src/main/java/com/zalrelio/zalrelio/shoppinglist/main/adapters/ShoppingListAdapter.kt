/*
 * Renders a shopping list in a RecyclerView with four row kinds chosen by layout id: category
 * headers, offer items, items without an offer, and a separator before checked items. Each row
 * kind has its own view-binding holder. onBindViewHolder dispatches on the item's runtime type to
 * a handle method, which fills the binding and wires the clicks. User actions are reported through
 * the onItemClick callback as ShoppingListClickEvent values. Swipe and drag callbacks from
 * ShoppingItemTouchProvider first change the adapter's own item list and then send check, delete
 * or reorder events. Whether checked items are shown is held in checkedItemsVisible, which the
 * separator row toggles.
 */
package com.zalrelio.zalrelio.shoppinglist.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.assets.Product
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.CblProduct.Companion.toOfferEntity
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ShoppingListCategoryViewBinding
import com.zalrelio.zalrelio.databinding.ShoppingListDoneViewBinding
import com.zalrelio.zalrelio.databinding.ShoppingListNoneOfferItemBinding
import com.zalrelio.zalrelio.databinding.ShoppingListOfferItemBinding
import com.zalrelio.zalrelio.shoppinglist.main.helper.ShoppingItemTouchProvider
import com.zalrelio.zalrelio.shoppinglist.main.model.BaseShoppingItem
import com.zalrelio.zalrelio.shoppinglist.main.model.DoneSeparatorItem
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItem
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItemType
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItem
import com.zalrelio.zalrelio.shoppinglist.main.model.OfferItemType
import com.zalrelio.zalrelio.shoppinglist.main.model.ShoppingListCategoryItem
import com.zalrelio.zalrelio.shoppinglist.main.model.ShoppingListClickEvent
import com.zalrelio.zalrelio.shoppinglist.main.utils.config
import com.zalrelio.zalrelio.shoppinglist.main.utils.setQuantityChangeListener
import com.zalrelio.migration.toAssetProduct
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.image.ImageLoader_
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper_
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initBackgroundColor
import com.zalrelio.ui.util.initColor
import com.zalrelio.ui.util.initStrokeColor
import com.zalrelio.ui.util.initText
import com.zalrelio.ui.util.overrideColor
import com.zalrelio.ui.util.strikeThrough
import com.zalrelio.ui.util.visible
import zalrelio.com.business.data.image.MyraRequestBuilder

/**
 * checkedItemsVisible starts from the caller's value; after that, only the separator row's icon
 * flips it.
 */
class ShoppingListAdapter(private val onItemClick: (ShoppingListClickEvent) -> Unit, private var checkedItemsVisible: Boolean, context: Context) : BaseRecyclerAdapter<BaseShoppingItem>(), ShoppingItemTouchProvider {
    var imageLoader: ImageLoader = ImageLoader_.getInstance_(context)

    /**
     * One mapper instance serves every offer row; it receives each row's product just before that
     * row's bindings run.
     */
    private var productCardValueMapper: ProductCardValueMapper = ProductCardValueMapper_.getInstance_(context)

    /**
     * Looks the product up by klNr as an Offer first. Only if that yields nothing does it try a
     * CblProduct, converted to an offer entity and kept only when that entity is a common model
     * Product. The result is mapped to the assets Product, or is null when neither lookup gives
     * one.
     */
    private fun getAssetProduct(view: View, item: OfferItem): Product? {
        return (Offer.getByKlnr(view.context, item.klNr)
                ?: CblProduct.getByKlnr(view.context, item.klNr)?.toOfferEntity()?.let {
                    if (it is com.zalrelio.common.model.Product) {
                        it
                    } else null
                })?.toAssetProduct()
    }

    companion object {
        /**
         * Title line limits for rows without an offer.
         */
        private const val MAXIMAL_TITLE_LINES = 2
        private const val MINIMAL_TITLE_LINES = 1
        /**
         * Grace period added to an offer's end date: 24 × 60 × 60 × 1000 ms.
         */
        private const val ONE_DAY_MILLIS = 86_400_000
    }

    /**
     * Shows the category name, or empty text when the name is null; the underline color is set
     * only when the category has a color.
     */
    fun handleCategoryItem(holder: BaseViewHolder<BaseShoppingItem>, item: BaseShoppingItem) {
        (holder.binding as ShoppingListCategoryViewBinding).apply {
            val shoppingListCategory = item as ShoppingListCategoryItem
            this.tvCategoryLabel.initText(shoppingListCategory.name ?: "")

            root.initBackgroundColor(R.color.kis_secondary_200)

            shoppingListCategory.color?.let { colorString ->
                this.horizontalLineCategoryLabel.initBackgroundColor(colorString)
            }
        }
    }

    /**
     * The icon follows the current flag on every bind. A click flips the flag, swaps the icon and
     * reports the new value; for example, visible true becomes false and ExpandCheckedItems(false)
     * is sent.
     */
    fun handleDoneSeparatorItem(holder: BaseViewHolder<BaseShoppingItem>) {
        (holder.binding as ShoppingListDoneViewBinding).apply {
            root.initBackgroundColor(R.color.kis_secondary_200)

            val ivItemsVisibility = this.ivItemsVisibility
            ivItemsVisibility.setBackgroundResource(if (checkedItemsVisible) R.drawable.ic_checked_shopping_items_visible else R.drawable.ic_checked_shopping_items_hidden)
            this.ivItemsVisibility.setOnClickListener {
                if (checkedItemsVisible) {
                    checkedItemsVisible = false
                    ivItemsVisibility.setBackgroundResource(R.drawable.ic_checked_shopping_items_hidden)
                } else {
                    checkedItemsVisible = true
                    ivItemsVisibility.setBackgroundResource(R.drawable.ic_checked_shopping_items_visible)
                }
                onItemClick(ShoppingListClickEvent.ExpandCheckedItems(checkedItemsVisible))
            }
        }
    }

    fun handleNoneOfferItems(holder: BaseViewHolder<BaseShoppingItem>, item: BaseShoppingItem) {
        (holder.binding as ShoppingListNoneOfferItemBinding).apply {
            val noneOfferItem = item as NoneOfferItem
            this.noneOfferItem = noneOfferItem
            // Applies the bound item to the views immediately instead of waiting for the next
            // frame.
            executePendingBindings()

            root.config(noneOfferItem, onItemClick)
            root.initBackgroundColor(R.color.kis_white)
            checkBox.config(noneOfferItem, onItemClick)
            tvQuantity.setQuantityChangeListener(noneOfferItem, onItemClick)
            // The text tile is reset first, so a recycled row starts without the previous image.
            // The image tile replaces it only when an image URL exists and the load succeeds.
            showNoneOfferTextPreviewTile(noneOfferItem)
            if (!noneOfferItem.listImage.isNullOrEmpty()) {
                showNoneOfferImageTile(noneOfferItem)
            }
            when {
                // For example, a note and a subtitle both set gives 1 title line; if either is
                // empty, the title gets 2 lines.
                !noneOfferItem.note.isNullOrEmpty() && !item.subTitle.isNullOrEmpty() -> tvTitle.maxLines = MINIMAL_TITLE_LINES
                else -> tvTitle.maxLines = MAXIMAL_TITLE_LINES
            }
        }
    }

    fun handleOfferItems(holder: BaseViewHolder<BaseShoppingItem>, item: BaseShoppingItem) {
        (holder.binding as ShoppingListOfferItemBinding).apply {
            val offerItem = item as OfferItem
            this.offerItem = offerItem
            valueMapper = productCardValueMapper
            // The shared mapper gets this row's product, or null. executePendingBindings evaluates
            // the bindings right away, while the mapper still holds that product.
            productCardValueMapper.setData(getAssetProduct(this.root, offerItem))
            executePendingBindings()

            // Prices are hidden once the offer ended more than a day ago
            val validTo = offerItem.salesTo ?: offerItem.dateTo
            if (validTo != null && validTo + ONE_DAY_MILLIS < System.currentTimeMillis()) {
                rootPricePrimary.gone()
                rootPriceSecondary.gone()
            } else {
                rootPricePrimary.visible()
                rootPriceSecondary.visible()
            }

            root.initBackgroundColor(R.color.kis_white)
            // Old prices are struck through for every offer type.
            tvPriceOld.strikeThrough()
            tvPriceOldEur.strikeThrough()
            offerItem.imageUrl?.let { url ->
                val picLoadUrl = MyraRequestBuilder.builder().build(url, ivOffer.width)
                imageLoader.loadImageUrlIntoImageView(picLoadUrl, ivOffer)
            } ?: imageLoader.loadImageUrlIntoImageView("", ivOffer)

            when (offerItem.offerItemType) {
                // Loyalty offers get a blue price and the loyalty logo.
                OfferItemType.LOYALTY -> {
                    tvPrice.initColor(R.color.kis_loyalty_blue)
                    ivOfferLogo.setImageResource(R.drawable.ic_loyalty)
                }
                // A null type is styled like any other non-loyalty offer, so a recycled row does
                // not keep the styling of its previous item.
                else -> {
                    tvPrice.initColor(R.color.kis_red)
                    ivOfferLogo.setImageResource(0)
                }
            }

            // Listeners are reattached on every bind so they refer to this row's item.
            root.config(offerItem, onItemClick)
            checkBox.config(offerItem, onItemClick)
            tvQuantity.setQuantityChangeListener(offerItem, onItemClick)
        }
    }

    /**
     * Loads the list image sized to ivItemImage. Only a successful load hides the text tile and
     * shows the image, so a failed load leaves the text tile set by showNoneOfferTextPreviewTile.
     */
    private fun ShoppingListNoneOfferItemBinding.showNoneOfferImageTile(item: NoneOfferItem): ShoppingListNoneOfferItemBinding {
        item.listImage?.let {
            val url = MyraRequestBuilder.builder().build(it, ivItemImage.width)
            imageLoader.loadImageUrlIntoImageView(url, ivItemImage, object : ImageLoader.LoaderCallback {
                override fun onSuccess() {
                    ivItem.gone()
                    ivItemImage.visible()
                }

                override fun onFailed() {
                }
            }, true)
        }
        return this
    }

    /**
     * Shows the text tile and hides the image. With a background color, the rounded tile is tinted
     * with it, the icon turns white and recipe items get a stroke in that color. Without one, the
     * tile gets a fixed fallback color, the icon goes dark grey and the recipe logo gets a
     * secondary_200 stroke for every item type.
     */
    private fun ShoppingListNoneOfferItemBinding.showNoneOfferTextPreviewTile(item: NoneOfferItem): ShoppingListNoneOfferItemBinding {
        ivItem.visible()
        ivItemImage.gone()

        ivItem.initBackground(R.drawable.rounded_corner_grey)
        item.backgroundColor?.let {
            ivItem.background.overrideColor(it)
            ivItem.initColor(R.color.kis_white)

            if (item.noneOfferItemType == NoneOfferItemType.RECIPE) {
                ivRecipeLogo.initStrokeColor(it)
            }
        } ?: run {
            ivItem.background.overrideColor("#f5f5f5")
            ivItem.initColor(R.color.kis_secondary_dark_grey)

            ivRecipeLogo.initStrokeColor(R.color.kis_secondary_200)
        }
        return this
    }

    /**
     * The row is removed locally before the event is sent. The event carries the inverted check
     * state, and a null isChecked stays null.
     */
    override fun onItemChecked(position: Int) {
        val item = getItem(position)
        removeItem(item)
        onItemClick(ShoppingListClickEvent.CheckItem(item.cblId, item.isChecked?.not()))
    }

    /**
     * Removes the row locally and reports only its cblId for deletion.
     */
    override fun onItemDeleted(position: Int) {
        val item = getItem(position)
        removeItem(item)
        onItemClick(ShoppingListClickEvent.DeleteItem(item.cblId))
    }

    /**
     * After the move, and only when the drag crossed into another category, walks back from
     * toPosition to the nearest header and gives the item now at toPosition that header's
     * defaultWgr. For example, with a header at 3 and a drop at 6, positions 6, 5, 4 and 3 are
     * checked and the header at 3 is used; with no header above, wgr stays unchanged.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int, switchCategory: Boolean) {
        moveItem(fromPosition, toPosition)
        if (switchCategory) {
            var catPosition = toPosition
            while (catPosition >= 0) {
                val item = getItem(catPosition)
                if (item is ShoppingListCategoryItem) {
                    getItem(toPosition).wgr = item.defaultWgr
                    break
                }
                catPosition--
            }
        }
    }

    /**
     * Dispatches on the runtime type; an item of any other type binds nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseShoppingItem>, position: Int) {
        val item = getItem(position)
        holder.bind {
            if (item is ShoppingListCategoryItem) {
                handleCategoryItem(holder, item)
            } else if (item is OfferItem) {
                handleOfferItems(holder, item)
            } else if (item is NoneOfferItem) {
                handleNoneOfferItems(holder, item)
            } else if (item is DoneSeparatorItem) {
                handleDoneSeparatorItem(holder)
            }
        }
    }

    /**
     * viewType is a layout resource id; any id without a holder here throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseShoppingItem> {
        return when (viewType) {
            R.layout.shopping_list_none_offer_item -> NoneOfferItemViewHolder(parent)
            R.layout.shopping_list_offer_item -> OfferItemViewHolder(parent)
            R.layout.shopping_list_category_view -> CategoryItemViewHolder(parent)
            R.layout.shopping_list_done_view -> DoneItemHeaderViewHolder(parent)
            else -> throw IllegalStateException("view Type needs to be declared")
        }
    }

    /**
     * Each holder inflates its layout without attaching it to parent, since RecyclerView attaches
     * rows itself; bind runs the block on that binding.
     */
    inner class OfferItemViewHolder(parent: ViewGroup) : BaseViewHolder<BaseShoppingItem>(ShoppingListOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
        override fun bind(block: (ViewBinding) -> Unit) {
            block(binding)
        }
    }

    inner class NoneOfferItemViewHolder(parent: ViewGroup) : BaseViewHolder<BaseShoppingItem>(ShoppingListNoneOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
        override fun bind(block: (ViewBinding) -> Unit) {
            block(binding)
        }
    }

    inner class CategoryItemViewHolder(parent: ViewGroup) : BaseViewHolder<BaseShoppingItem>(ShoppingListCategoryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
        override fun bind(block: (ViewBinding) -> Unit) {
            block(binding)
        }
    }

    inner class DoneItemHeaderViewHolder(parent: ViewGroup) : BaseViewHolder<BaseShoppingItem>(ShoppingListDoneViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
        override fun bind(block: (ViewBinding) -> Unit) {
            block(binding)
        }
    }

    override fun moveItems() {
        // Sends the adapter's whole current item list as a ReorderItems event.
        onItemClick(ShoppingListClickEvent.ReorderItems(getItems()))
    }
}
