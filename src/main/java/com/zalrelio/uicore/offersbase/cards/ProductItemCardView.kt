/*
 * Renders a Product as a rounded, elevated card and lets the user add it to or remove it from a
 * shopping list. A bind call passes the product to the injected value mapper and then to several
 * handlers, which set visibility, heights and paddings from the product's price and bonus flags;
 * executePendingBindings then applies the data-bound layout at once. The injected beans must be
 * set and init() must run before bind; until then binding is null and every binding step is
 * skipped. The add button delegates to the injected handler, which reports back through
 * updateListData, addItemToList and removeItemFromList.
 */
package com.zalrelio.uicore.offersbase.cards

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.zalrelio.common.model.Product
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.ProductCardViewBinding
import com.zalrelio.uicore.offersbase.AddToShoppingListHandler
import com.zalrelio.uicore.offersbase.AddToShoppingListListener
import com.zalrelio.uicore.offersbase.details.views.ProductLabelView
import com.zalrelio.uicore.offersbase.details.views.base.BindableView
import com.zalrelio.uicore.offersbase.utils.Conditions
import com.zalrelio.uicore.offersbase.valuemappers.cards.ProductCardValueMapper
import com.zalrelio.uicore.servicelocator.ShoppingItemCacheFacade
import com.zalrelio.uicore.servicelocator.UICoreFacade_
import com.zalrelio.uicore.servicelocator.model.ShoppingItemCacheModel
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.ui.util.setHeight
import zalrelio.com.business.data.image.MyraRequestBuilder
import zalrelio.com.coachbasebinderapi.CoachBinderException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ProductItemCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        MaterialCardView(context, attrs, defStyleAttr), BindableView<Product>, AddToShoppingListListener {

    /**
     * Looked up lazily, on first use, from the view's context; it stays null when the facade
     * returns none, and every use is null-safe.
     */
    private val shoppingItemCacheFacade: ShoppingItemCacheFacade? by lazy {
        UICoreFacade_.getInstance_(context).shoppingItemCacheFacade
    }
    private var binding: ProductCardViewBinding? = null

    private var pageType: String? = null
    private var offerCycleType: String? = null
    private var category: String? = null

    @Bean
    open lateinit var addToShoppingListHandler: AddToShoppingListHandler

    @Bean
    open lateinit var imageLoader: ImageLoader

    @Bean
    open lateinit var valueMapper: ProductCardValueMapper

    @AfterInject
    fun init() {
        // The guard keeps a repeated init() call from inflating a second layout into this card.
        if (binding == null) {
            binding = ProductCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    /**
     * The fields are stored after bind(dto), but the add button's click lambda reads them only
     * when clicked, so it sees the values passed here.
     */
    fun bind(dto: Product?, clickListener: View.OnClickListener, pageType: String, offerCycleType: String? = null, category: String? = null) {
        setOnClickListener(clickListener)
        bind(dto)
        this.pageType = pageType
        this.offerCycleType = offerCycleType
        this.category = category
    }

    override fun bind(dto: Product?) {
        // The ambient shadow color is set only on API 28 and above, where that property exists;
        // the 8dp radius is converted to pixels, e.g. 16px at density 2.0.
        elevation = 8f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.kis_secondary_dark_grey)
        }
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)

        binding?.run {

            // Hands the same mapper instance to the layout's binding variable, so binding
            // expressions and setData below share its state.
            valueMapper = this@ProductItemCardView.valueMapper

            dto?.run {
                product = dto
                // True when there is no regular price or when a loyalty price exists; e.g.
                // formattedPrice "1,99" with a blank loyalty price gives false.
                val shouldDisplayUnitBase = formattedPrice.isNullOrBlank() || loyaltyFormattedPrice.isNullOrBlank().not()
                this@ProductItemCardView.valueMapper.setData(dto, shouldDisplayUnitBase)

                // The button starts in the in-list state only when klNr is present and
                // isUncheckedByKlNrNull returns false; a null klNr or a null facade gives false.
                shoppingListAddButton.bind(klNr?.let { shoppingItemCacheFacade?.isUncheckedByKlNrNull(it) == false } ?: false) {
                    addToShoppingListHandler.handleAddToListClick(
                        dto,
                        imageArticleContainer,
                        this@ProductItemCardView,
                        this@ProductItemCardView.pageType,
                        this@ProductItemCardView.offerCycleType,
                        this@ProductItemCardView.category
                    )
                }

                // ProductLabelView gets the two-argument bind with true; every other view gets the
                // plain bind.
                handleBindableViews(dto, priceLabelView, loyaltyPriceLabelView, productLabelView)
                handleImageView(dto, imageArticle)
                handleLoyaltyLogoVisibility(dto, loyaltyLogo)
                handleUnitBasePriceContainerVisibility(dto, unitBasepriceContainer)
                handleProductItemCardSizing(dto, productItemCard)
            }

            // Runs even when dto is null, flushing whatever binding values were set earlier.
            executePendingBindings()
        }
    }

    /**
     * The in-projection accepts views bound to Product or any supertype of it.
     */
    private fun handleBindableViews(data: Product, vararg views: BindableView<in Product>) {
        views.forEach {
            when (it) {
                is ProductLabelView -> it.bind(data, true)
                else -> it.bind(data)
            }
        }
    }

    private fun handleImageView(dto: Product, imageArticle: ImageView) {

        // The height calls below run in order, so when several conditions hold, the last matching
        // one (the Polish price label height) wins.
        if (dto.qualifiedForBonusBuy == true) {
            binding?.imageArticleContainer?.also {
                it.setHeight(context.resources.getDimensionPixelSize(R.dimen.product_selection_image_height_bonus_buy))
            }
        }

        if (dto.loyaltyFormattedPrice.isNullOrBlank().not() && dto.formattedBasePrice.isNullOrEmpty()) {
            // True only when both the title and the subtitle views are visible.
            val isNameLabelSingleLine = binding?.textTitle?.visibility == View.VISIBLE && binding?.textSubtitle?.visibility == View.VISIBLE

            if (isNameLabelSingleLine) {
                binding?.imageArticleContainer?.also {
                    it.setHeight(context.resources.getDimensionPixelSize(R.dimen.product_selection_image_height_no_base_price))
                }
            }
        }

        if (Conditions.doesPolishPriceLabelingApply(dto) && dto.showPriceOnly == false) {

            binding?.imageArticleContainer?.also {
                it.setHeight(context.resources.getDimensionPixelSize(R.dimen.product_selection_image_height_polish_price_label))
            }

            // No conditions means no cheapestCond30 value and special price logic disabled for
            // this context.
            val hasNoConditions = dto.cheapestCond30.isNullOrEmpty() && Conditions.isSpecialPriceLogicEnabled(context).not()

            // Paddings depend on whether the label block and the loyalty price are shown
            if (hasNoConditions && dto.loyaltyFormattedPrice.isNullOrBlank()) {
                // setPadding takes raw pixels, so these values do not scale with screen density.
                binding?.textTitleContainer?.setPadding(8, 8, 8, 0)
                binding?.textLabel?.setPadding(0, 0, 0, 23)
            } else if (hasNoConditions) {
                binding?.textTitleContainer?.setPadding(8, 8, 8, 0)
                binding?.textLabel?.setPadding(0, 0, 0, 17)
            } else {
                binding?.textTitleContainer?.setPadding(8, 8, 8, 14)
            }
        }

        // The image request width comes from a dimension resource in pixels, truncated to Int.
        imageLoader.loadImageUrlIntoImageView(
            MyraRequestBuilder.builder().build(dto.listImage, resources.getDimension(R.dimen.product_selection_image_width).toInt()),
            imageArticle
        )
    }

    private fun handleLoyaltyLogoVisibility(dto: Product, loyaltyLogoView: View) {
        // The logo is visible only for a bonusbuy product that has a loyalty price; INVISIBLE
        // still keeps its space in the layout.
        loyaltyLogoView.visibility = when (dto.bonusbuy) {
            true -> {
                when (dto.loyaltyFormattedPrice.isNullOrBlank()) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
            }
            else -> View.INVISIBLE
        }
    }

    private fun handleUnitBasePriceContainerVisibility(dto: Product, unitBasepriceContainer: View) {
        val priceComparison = dto.priceComparisonProduct == true
        // Matches a bonusbuy product with no loyalty price but with both a detail title and a
        // loyalty base price.
        val bonusProduct = dto.bonusbuy == true && dto.loyaltyFormattedPrice.isNullOrBlank() && dto.detailTitle.isNullOrBlank().not() && dto.loyaltyFormattedBasePrice.isNullOrBlank().not()

        // A price comparison product always shows the container; otherwise it is hidden for the
        // bonus case above or when Polish labeling applies and showPriceOnly is false.
        unitBasepriceContainer.visibility =
            if (!priceComparison && (bonusProduct || Conditions.doesPolishPriceLabelingApply(dto) && dto.showPriceOnly == false)) View.GONE else View.VISIBLE
    }

    private fun handleProductItemCardSizing(data: Product, productItemCardConstraintLayout: ConstraintLayout) {
        // A product with a non-null prices value gets the taller double-price card height.
        when (data.prices) {
            null -> productItemCardConstraintLayout.setHeight(context.resources.getDimensionPixelSize(R.dimen.product_item_card_height))
            else -> productItemCardConstraintLayout.setHeight(context.resources.getDimensionPixelSize(R.dimen.product_item_card_height_double_price))
        }
    }

    /**
     * Called back to set the add button's state after the list changes.
     */
    override fun updateListData(isInList: Boolean) {
        binding?.shoppingListAddButton?.setState(isInList)
    }

    /**
     * Adds the product, keyed by its klNr, through the shopping item cache; a product without klNr
     * is not added.
     */
    override fun addItemToList(
        shoppingItemCacheFacade: ShoppingItemCacheFacade?,
        product: Product,
        pageType: String?,
        offerCycleType: String?,
        offerCollection: String?
    ) {
        val klNr = product.klNr ?: return
        // Null text and image fields become empty strings, so the cache model always receives
        // non-null values.
        val item = ShoppingItemCacheModel(
            product.title.orEmpty(), klNr, product.subtitle.orEmpty(), product.detailWGR.orEmpty(),
            product.listImage.orEmpty(), product.detailImages.orEmpty()
        )
        // The coroutine runs in a new MainScope that is not tied to this view; only
        // CoachBinderException is caught, and it is logged without the exception.
        MainScope().launch {
            try {
                shoppingItemCacheFacade?.createNewItem(item, pageType, offerCycleType, offerCollection)
            } catch (e: CoachBinderException) {
                Log.e(ProductItemCardView::class.simpleName, "failed to add the shoppingItem")
            }
        }
    }

    override fun removeItemFromList(
        shoppingItemCacheFacade: ShoppingItemCacheFacade?,
        klNr: String,
        pageType: String?,
        offerCycleType: String?,
        offerCollection: String?
    ) {
        // Removal is a direct call with no exception handling; a null facade makes it do nothing.
        shoppingItemCacheFacade?.remove(klNr, pageType, offerCycleType, offerCollection)
    }
}
