/*
 * Draws one product offer as a rounded, elevated card and wires up its shopping-list button and
 * its screen-reader actions. Callers use the long bind overload. It binds the product first, then
 * stores the click callbacks and the page and category data that the add-to-list path reads later.
 * bind(dto) fills the data-binding layout and sizes the image and card from the product's price
 * fields. It then starts a main-thread coroutine that asks the handler whether the item is already
 * on the list, and only after that sets up the buttons and accessibility delegates. A tap on
 * either button, or the accessibility add action, goes through handleAddToShoppingListListener,
 * which passes this view to the handler as the listener that later receives updateListData.
 */
package com.zalrelio.ui.offerbase.views.cards

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.zalrelio.assets.Product
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.LayoutProductCardViewBinding
import com.zalrelio.ui.facade.AddToShoppingListHandlerV2Impl
import com.zalrelio.ui.image.ImageLoader
import com.zalrelio.ui.offerbase.AddToShoppingListListener
import com.zalrelio.ui.offerbase.utils.Conditions
import com.zalrelio.ui.offerbase.valuemappers.cards.ProductCardValueMapper
import com.zalrelio.ui.offerbase.views.common.ProductLabelView
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.util.OfferActionData
import com.zalrelio.ui.util.SL2ProductData
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.setHeight
import com.zalrelio.util.MyraRequestBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import zalrelio.com.accountkit.oauth.OAuthManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Hilt-generated base class fills the lateinit fields below, so reading any of them before
 * injection throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class ProductItemCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_ProductItemCardView(context, attrs, defStyleAttr), AddToShoppingListListener, BindableView<Product> {

    @Inject
    lateinit var valueMapper: ProductCardValueMapper

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var authController: OAuthManager

    @Inject
    lateinit var addToShoppingListHandlerV2Impl: AddToShoppingListHandlerV2Impl

    @Inject
    lateinit var xTraFeaturesManager: XtraFeaturesManager

    /**
     * Inflated once in init and attached to this view; later binds reuse the same binding object.
     */
    private var binding: LayoutProductCardViewBinding? = null
    private var pageType: String? = null
    private var offerCycleType: String? = null
    private var category: String? = null
    /**
     * These default to no-op lambdas, so a card bound only through bind(dto) can still be tapped.
     * Each one holds whatever the last long bind call stored.
     */
    private var onUnauthorizedAddToShoppingListClickCallback: () -> Unit = {}
    private var listener: () -> Unit = {}
    private var offerActionData: OfferActionData? = null

    init {
        if (binding == null)
            // attachToParent is true, so the inflated layout becomes a child of this card rather
            // than being returned detached.
            binding = LayoutProductCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        dto: Product?,
        listener: () -> Unit,
        pageType: String,
        offerCycleType: String? = null,
        categoryName: String? = null,
        offerActionData: OfferActionData? = null,
        onAddToShoppinListClickCallback: () -> Unit
    ) {
        // bind(dto) runs before the fields below are assigned. The click handlers it installs read
        // these fields only when a tap happens, so by then they hold this call's values.
        bind(dto)
        this.listener = listener
        this.pageType = pageType
        this.offerCycleType = offerCycleType
        this.category = categoryName
        this.offerActionData = offerActionData
        this.onUnauthorizedAddToShoppingListClickCallback = onAddToShoppinListClickCallback
    }

    override fun bind(dto: Product?) {
        elevation = 8F
        // Read once per bind. The same flag picks the Xtra or standard button, the Xtra or loyalty
        // logo, and the full-width layout params further down.
        val isXtraCard: Boolean = xTraFeaturesManager.isXtraFeatureEnabled()
        // outlineAmbientShadowColor exists only from API 28, so older devices keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.kis_secondary_dark_grey)
        }
        // Converts 8dp to pixels for the current screen; at a density of 2.75 the radius becomes
        // 22px.
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8F,
            resources.displayMetrics
        )

        binding?.let { binding ->
            binding.valueMapper = valueMapper
            dto?.let { product ->
                binding.product = product
                // True when there is no regular price, or whenever a loyalty price exists. For
                // example, a formattedPrice of "1,99" with a loyalty price of "1,49" still gives
                // true.
                val noPriceAvailable = product.formattedPrice.isNullOrBlank() ||
                    !product.loyaltyFormattedPrice.isNullOrBlank()
                valueMapper.setData(product, noPriceAvailable)
                // The shopping-list lookup is a suspend call, so buttons and accessibility
                // delegates are set on the main thread after it returns; until then the rest of
                // the card is already drawn. The scope is not tied to the view, so a late result
                // for a product the card no longer shows (a recycled card) is dropped.
                CoroutineScope(Dispatchers.Main).launch {
                    // A product with a null klNr skips the lookup and counts as not added.
                    val isAddedToSL: Boolean = product.klNr?.let { isAddedToSL(it) } ?: false
                    if (binding.product !== product) return@launch

                    if (isXtraCard) {
                        bindSlAddButtonXtra(binding, product, isAddedToSL)
                    } else {
                        binding.shoppingListAddButton.bind(isAddedToSL, {
                            handleAddToShoppingListListener(product, binding)
                        })
                    }
                    // Both buttons are hidden from accessibility services, so adding to the list
                    // is offered only through the custom actions on the card node set just below.
                    disableAccessibilityAction(binding.shoppingListAddButton)
                    disableAccessibilityAction(binding.shoppingListXtraButton)
                    setAccessibilityTitle(
                        binding.textTitleContainer,
                        product,
                        binding.productLabelView.specialTitle
                    )
                    setAccessibilityAction(
                        binding.productItemCard, product, binding, isAddedToSL
                    )
                }

                // Each label view binds the same product; the product label is told it sits on a
                // card.
                handleBindableViews(
                    product,
                    binding.priceLabelView,
                    binding.loyaltyPriceLabelView,
                    binding.productLabelView
                )

                val imageArticle = binding.imageArticle
                handleImageView(product, imageArticle)

                val loyaltyLogo = binding.loyaltyLogo
                val xtraLogo = binding.xtraLogo
                handleLoyaltyLogoVisibility(product, loyaltyLogo, xtraLogo, isXtraCard)

                val unitBasepriceContainer = binding.unitBasepriceContainer
                handleUnitBasePriceContainerVisibility(product, unitBasepriceContainer)

                val productItemCard = binding.productItemCard
                handleProductItemCardSizing(product, productItemCard)
            }

            // Applied whenever the Xtra flag is on, even when dto is null.
            if (isXtraCard) {
                binding.productItemCard.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Runs the pending binding expressions now instead of on the next frame, so the new
            // product and mapper show up immediately.
            binding.executePendingBindings()
        }
    }

    private fun bindSlAddButtonXtra(binding: LayoutProductCardViewBinding, product: Product, isAdded: Boolean) {
        // In Xtra mode the Xtra button carries the add action and the standard button is hidden.
        binding.shoppingListXtraButton.bind(isAdded, {
            handleAddToShoppingListListener(product, binding)
        })
        binding.shoppingListAddButton.gone()
    }

    private fun disableAccessibilityAction(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Removes the click action, clickability and description from the button's node
                // and turns off the host's clickable flags. Screen readers therefore skip the
                // button, while the add action stays reachable from the card.
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
                info.isLongClickable = false
                info.contentDescription = ""
                host.isLongClickable = false
                host.isClickable = false
                info.isFocusable = false
            }
        })
    }

    private fun getLoyaltyVisibility(product: Product): Int {
        // A null bonusbuy counts as false, so the logo shows only for bonus-buy products that also
        // have a non-blank loyalty price.
        return if (product.bonusbuy == true && !product.loyaltyFormattedPrice.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun handleAddToShoppingListListener(
        product: Product,
        binding: LayoutProductCardViewBinding
    ) {
        // Guests never reach the handler; they get only the callback from the last long bind.
        if (!authController.isLoggedIn()) {
            onUnauthorizedAddToShoppingListClickCallback.invoke()
            return
        }
        // pageType, offerCycleType and category come from the last long bind and are null if only
        // bind(dto) was called.
        val sl2ProductData = SL2ProductData(
            title = product.title,
            subtitle = product.subtitle,
            klNr = product.klNr,
            detailWGR = product.detailWGR,
            price = product.price,
            img = product.listImage,
            country = product.country,
            pageType = pageType,
            offerCycleType = offerCycleType,
            categoryName = category,
            sL2ItemsUpdateListener = offerActionData?.sL2ItemsUpdateListener
        )

        addToShoppingListHandlerV2Impl.handleAddToSLClickV2(
            sl2ProductData,
            binding.imageArticleContainer,
            category,
            this
        )
    }

    private fun handleBindableViews(product: Product, vararg views: BindableView<Product>) {
        // ProductLabelView needs the isCard flag; every other view takes the plain bind.
        views.forEach { view ->
            if (view is ProductLabelView) {
                view.bind(product, isCard = true)
            } else {
                view.bind(product)
            }
        }
    }

    /**
     * The height rules run in order, so a later match overrides an earlier one. A bonus-buy
     * product that also meets the Polish labeling rule ends up with the Polish height. When no
     * rule matches, the container keeps whatever height it already had.
     */
    private fun handleImageView(product: Product, imageArticle: ImageView) {
        if (product.qualifiedForBonusBuy == true) {
            binding?.imageArticleContainer?.setHeight(
                context.resources.getDimensionPixelSize(R.dimen.product_selection_image_height_bonus_buy)
            )
        }
        // The title and subtitle visibilities read here are the views' current state, taken before
        // executePendingBindings runs at the end of bind.
        if (!product.loyaltyFormattedPrice.isNullOrBlank() &&
            product.formattedBasePrice.isNullOrEmpty() &&
            (binding?.textTitle?.visibility == View.VISIBLE && binding?.textSubtitle?.visibility == View.VISIBLE)
        ) {
            binding?.imageArticleContainer?.setHeight(
                context.resources.getDimensionPixelSize(R.dimen.product_selection_image_height_no_base_price)
            )
        }
        // A null showPriceOnly fails the == false test, so the Polish height applies only when the
        // value is explicitly false.
        if (Conditions.doesPolishPriceLabelingApply(product) && product.showPriceOnly == false) {
            binding?.imageArticleContainer?.setHeight(
                context.resources.getDimensionPixelSize(R.dimen.product_selection_image_height_polish_price_label)
            )
            // These padding values are passed to setPadding, which takes pixels, not dp.
            if (product.cheapestCond30.isNullOrEmpty()) {
                if (!product.loyaltyFormattedPrice.isNullOrBlank()) {
                    binding?.textTitleContainer?.setPadding(0, 8, 8, 0)
                    binding?.textLabel?.setPadding(0, 0, 0, 17)
                } else {
                    binding?.textTitleContainer?.setPadding(0, 8, 8, 0)
                    binding?.textLabel?.setPadding(0, 0, 0, 23)
                }
            } else {
                binding?.textTitleContainer?.setPadding(0, 8, 8, 14)
            }
        }

        // The image request is sized to the card's image-width dimension.
        imageLoader.loadImageUrlIntoImageView(
            MyraRequestBuilder.builder()
                .build(
                    product.listImage,
                    resources.getDimension(R.dimen.product_selection_image_width).toInt()
                ),
            imageArticle
        )
    }

    private fun handleLoyaltyLogoVisibility(
        product: Product,
        loyaltyLogo: View,
        xtraLogo: View,
        isXtraCard: Boolean
    ) {
        // Only the logo for the current mode is set; the other one keeps its layout visibility.
        if (isXtraCard) {
            xtraLogo.visibility = getLoyaltyVisibility(product)
        } else {
            loyaltyLogo.visibility = getLoyaltyVisibility(product)
        }
    }

    private fun handleProductItemCardSizing(product: Product, productItemCard: ConstraintLayout) {
        // Either an alternative standard price or an alternative loyalty price gives the taller
        // double-price card.
        if (product.prices?.alternativePrice?.formattedPrice?.standard != null) {
            productItemCard.setHeight(
                context.resources.getDimensionPixelSize(R.dimen.product_item_card_height_double_price)
            )
        } else if (product.prices?.alternativePrice?.formattedPrice?.loyalty != null) {
            productItemCard.setHeight(
                context.resources.getDimensionPixelSize(R.dimen.product_item_card_height_double_price)
            )
        } else {
            productItemCard.setHeight(
                context.resources.getDimensionPixelSize(R.dimen.product_item_card_height)
            )
        }
        // listener is read at tap time, so the callback from the latest long bind is the one used.
        productItemCard.setOnClickListener { listener() }
    }

    // Hidden only for bonus-buy products without loyalty price but with detail title and loyalty base price
    private fun handleUnitBasePriceContainerVisibility(product: Product, unitBasepriceContainer: View) {
        // A price-comparison product always shows the container, ahead of the bonus-buy rule.
        unitBasepriceContainer.visibility = when {
            product.priceComparisonProduct == true -> View.VISIBLE
            product.bonusbuy != true
                || !product.loyaltyFormattedPrice.isNullOrBlank()
                || product.detailTitle.isNullOrBlank()
                || product.loyaltyFormattedBasePrice.isNullOrBlank()
            -> View.VISIBLE

            else -> View.GONE
        }
    }

    /**
     * A suspend call answered by the handler, which also gets this view as its listener.
     */
    private suspend fun isAddedToSL(klNr: String): Boolean =
        addToShoppingListHandlerV2Impl.hasSLItemByKlNr(klNr, this)

    private fun setAccessibilityAction(
        view: View,
        product: Product,
        b: LayoutProductCardViewBinding,
        isAddedToSL: Boolean
    ): Unit {
        // This local copy is flipped after each accessibility add action, so the next announcement
        // offers remove instead of add. It does not read the button's own state.
        var isAdded: Boolean = isAddedToSL
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                // The card gets a hint and two custom actions in place of the plain click action.
                // Their labels are built from title and subtitle, with null parts becoming empty
                // strings.
                info.hintText = context.getString(R.string.voice_over_offer_tile_alt_text)
                info.isClickable = false
                info.isLongClickable = false
                host.isLongClickable = false

                var offerText = StringBuilder()
                    .append(product.title ?: "")
                    .append(" ")
                    .append(product.subtitle ?: "")
                    .toString()

                val addRemoveText = if (isAdded) {
                    context.getString(R.string.voice_over_remove_offer_from_sl, offerText)
                } else {
                    context.getString(R.string.voice_over_add_offer_to_sl, offerText)
                }

                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        R.id.product_tile_add_to_sl_event,
                        addRemoveText
                    )
                )
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        R.id.product_tile_detail_event,
                        context.getString(R.string.voice_over_offer_tile_open_detail)
                    )
                )
            }

            override fun performAccessibilityAction(
                host: View,
                action: Int,
                args: Bundle?
            ): Boolean {
                // Custom action ids from R.id are matched here; any other action falls through to
                // the default handling.
                if (action == R.id.product_tile_add_to_sl_event) {
                    handleAddToShoppingListListener(product, b)
                    isAdded = !isAdded
                    return true
                } else if (action == R.id.product_tile_detail_event) {
                    listener.invoke()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
    }

    private fun setAccessibilityTitle(view: View, product: Product, specialText: String?): Unit {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Title, subtitle and special text are joined with spaces. For example, title
                // "Milk", a null subtitle and special text "New" give "Milk  New" with two spaces.
                var description = StringBuilder()
                    .append(product.title ?: "")
                    .append(" ")
                    .append(product.subtitle ?: "")
                    .toString()
                if (specialText != null) {
                    description = StringBuilder()
                        .append(description)
                        .append(" ")
                        .append(specialText)
                        .toString()
                }
                info.contentDescription = description
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the data binding's observers when the card leaves the window; the binding
        // object itself stays non-null.
        binding?.unbind()
    }

    /**
     * The handler calls this with the list result. The state goes to whichever button the Xtra
     * flag selects at the time of the call.
     */
    override fun updateListData(isShoppingItemNull: Boolean) {
        if (xTraFeaturesManager.isXtraFeatureEnabled()) {
            binding?.shoppingListXtraButton?.setState(isShoppingItemNull)
        } else {
            binding?.shoppingListAddButton?.setState(isShoppingItemNull)
        }
    }
}
