/*
 * A horizontal carousel view that shows offer categories and turns taps into navigation and
 * analytics calls. The injected beans must be present before init inflates the layout. bind then
 * wires the RecyclerView, and updateData stores the cycle entity and the teaser position and feeds
 * the adapter. A category tap is checked against the stored entity's categories before it
 * navigates. Each handled tap records a teaser click, but only once a non-negative position has
 * been supplied.
 */
package com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserLayoutBinding
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.uicore.navigation.ViewManager
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class OfferCategoryTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Any> {

    private var binding: OfferCategoryTeaserLayoutBinding? = null

    @Bean
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Bean
    protected lateinit var offersAnalyticsManager: OffersAnalyticsManager

    @Bean
    lateinit var featuresManager: FeaturesManager

    @Bean
    lateinit var viewManager: ViewManager

    @Bean
    lateinit var homeAnalyticsUtil: HomeAnalyticsUtil

    /**
     * Assigned only by updateData. A category tap reads it during lookup, so updateData must run
     * before any category can be tapped, or the lateinit read throws.
     */
    lateinit var offerCycleData: OfferCycleEntity

    /**
     * -1 means no position is known, and tracking stays off until updateData passes a value.
     */
    private var teaserPosition: Int = -1

    /**
     * Built lazily on first use by bind or updateData. Category taps forward only the second
     * callback argument.
     */
    private val categoriesAdapter by lazy {
        OfferCategoryTeaserAdapter(
            onShowMoreClick = ::openCategoryList,
            onCategoryClick = { _, categoryId, _ -> openSelectedCategory(categoryId) },
            onLoyaltyClick = ::openLoyaltyOffer,
            config = OfferCategoryTeaserAdapter.OFFER_CATEGORY_TEASER_CONFIG
        )
    }

    /**
     * Returns the index of the first category whose id contains the given text as a substring. It
     * returns -1 for a null name, a null category list or no match. For example, "food" against
     * ids ["deals", "x", "food_drinks"] gives 2.
     */
    private fun getCategoryPositionByCategoryName(categoryName: String?): Int {
        if (categoryName != null) {
            offerCycleData.categories?.forEachIndexed { index, category ->
                if (category.offerCategoryId?.contains(categoryName) == true) {
                    return index
                }
            }
        }
        return -1
    }

    private fun getTeaserInfoForAnalyticsViewthrough() {
        if (teaserPosition > -1) {
            // The label is ">" plus the position, then ">" plus the name, so position 3 yields
            // ">3>Category Carousel".
            homeAnalyticsUtil.trackTeaserClick(
                ">$teaserPosition" +
                        ">$ANALYTICS_TEASER_NAME"
            )
        }
    }

    /**
     * Show-more and loyalty taps only record the teaser click and do not navigate.
     */
    private fun openCategoryList() {
        getTeaserInfoForAnalyticsViewthrough()
    }

    private fun openLoyaltyOffer() {
        getTeaserInfoForAnalyticsViewthrough()
    }

    private fun openSelectedCategory(categoryName: String?) {
        // An id not found in the stored categories makes the tap a no-op, with no navigation and
        // no tracking.
        if (getCategoryPositionByCategoryName(categoryName) > -1) {
            categoryName?.let { bottomNavigationHandler.goToOffersByCategory(it) }

            getTeaserInfoForAnalyticsViewthrough()
        }
    }

    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.categorySliderAdapter?.let {
            it.adapter = categoriesAdapter
            it.layoutManager = layoutManager
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(8)
            // The count check stops repeated bind calls from stacking decorations, which would add
            // the offsets again each time.
            if (it.itemDecorationCount == 0) it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val defaultOffset: Int =
                        it.resources.getDimensionPixelSize(R.dimen.categories_spacing)
                    val defaultSpacing: Int =
                        it.resources.getDimensionPixelSize(R.dimen.teasers_horizontal_margin)
                    // This is null when no adapter is attached, and then the right edge always
                    // gets the regular gap.
                    val lastItemIndex = parent.adapter?.itemCount?.minus(1)
                    val position = parent.getChildAdapterPosition(view)
                    outRect.top = defaultOffset / 2
                    outRect.bottom = defaultOffset / 4
                    // With three items, item 0 gets the outer margin on its left and the spacing
                    // on its right. Item 1 gets 0 left and the spacing on its right. Item 2 gets 0
                    // left and the outer margin on its right.
                    outRect.left = if (position == 0) defaultSpacing else 0
                    outRect.right =
                        if (lastItemIndex != null && position == lastItemIndex) defaultSpacing else defaultOffset
                }
            })
        }
    }

    /**
     * The dto is ignored, and binding only prepares the list.
     */
    override fun bind(dto: Any?) {
        setUpRecyclerView()
    }

    @AfterInject
    fun init() {
        // The layout is inflated once and attached to this view; the null check prevents a second
        // copy if init runs again.
        if (binding == null) {
            binding = OfferCategoryTeaserLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.unbind()
    }

    fun updateData(
        previewList: List<OfferCategoryItem>,
        isLoyalty: Boolean,
        entity: OfferCycleEntity,
        teaserPosition: Int?
    ) {
        offerCycleData = entity
        // A null position keeps the previous value instead of resetting it.
        teaserPosition?.let { this.teaserPosition = teaserPosition }
        categoriesAdapter.setData(previewList, isLoyalty, DISPLAY_SHOW_MORE)
    }

    data class OfferCategoryItem(
        val offerImage: ImagePreview<*>,
        val categoryName: String?,
        val categoryId: String?,
        override val associatedCycleType: String? = null
    ) : BaseCategoryItem

    /**
     * The getter defaults to null, and both data classes override it through a constructor
     * parameter.
     */
    interface BaseCategoryItem {
        val associatedCycleType: String?
            get() = null
    }

    data class OfferCategoryItemHeader(
        val startDate: String?,
        override val associatedCycleType: String? = null,
    ) : BaseCategoryItem

    /**
     * The private constructor limits subclasses to the two nested ones: category images are given
     * by a nullable path string, loyalty images by an Int.
     */
    abstract class ImagePreview<out T> private constructor(val imgPath: T) {
        class CategoryPreview(imgPath: String?) : ImagePreview<String?>(imgPath)
        class LoyaltyPreview(imgPath: Int) : ImagePreview<Int>(imgPath)
    }

    companion object {

        private const val ANALYTICS_TEASER_NAME = "Category Carousel"
        /**
         * This is passed to every setData call, so the adapter is always asked to show the
         * show-more entry.
         */
        private const val DISPLAY_SHOW_MORE = true

    }


}
