package com.zalrelio.zalrelio.homescreen.offers

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cache.OfferCycleCache
import com.zalrelio.common.model.offer.OfferCycleEntity
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubCategoryFragment_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.databinding.OfferCategoryTeaserLayoutBinding
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaserAdapter
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.offer.category.fragments.OfferCategoryPagerFragment
import com.zalrelio.zalrelio.offer.categorypicker.fragments.OfferCategoryListFragment_
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.uicore.navigation.ViewManager
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

/**
 * A horizontal carousel of offer categories: init inflates the layout once after injection, each
 * bind sets up the list, and updateData gives the adapter its items. Taps from the adapter open a
 * fragment on top through viewManager, then report a click if a teaser position is known.
 */
@EViewGroup
class OfferCategoryTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableView<Any> {

    companion object {

        /**
         * Joined into the analytics label, so teaser position 2 gives ">2>Category Carousel".
         */
        private const val ANALYTICS_TEASER_NAME = "Category Carousel"
        /**
         * Passed as the third argument to the adapter's setData on every update.
         */
        private const val DISPLAY_SHOW_MORE = true

    }


    /**
     * Stays null until init inflates the layout, and every use goes through a safe call, so list
     * setup before init does nothing.
     */
    private var binding: OfferCategoryTeaserLayoutBinding? = null

    /**
     * A preview carries either a nullable string path (category) or an Int (loyalty), and the type
     * parameter keeps track of which one it is.
     */
    sealed class ImagePreview<out T>(val imgPath: T) {
        class CategoryPreview(imgPath: String?) : ImagePreview<String?>(imgPath)
        class LoyaltyPreview(imgPath: Int) : ImagePreview<Int>(imgPath)
    }

    data class OfferCategoryItem(val offerImage: ImagePreview<*>, val categoryName: String?)

    @Bean
    protected lateinit var offerCache: OfferCycleCache

    @Bean
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Bean
    lateinit var viewManager: ViewManager

    @Bean
    lateinit var homeAnalyticsUtil: HomeAnalyticsUtil

    /**
     * Created on first access; the three callbacks are member references, so taps run this view's
     * open methods.
     */
    private val categoriesAdapter: OfferCategoryTeaserAdapter by lazy {
        OfferCategoryTeaserAdapter(
            openCategoryList = ::openCategoryList,
            openSelectedCategory = ::openSelectedCategory,
            openLoyaltyCategory = ::openLoyaltyOffer
        )
    }



    /**
     * Must be set by updateData before openSelectedCategory runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offerCycleData: OfferCycleEntity

    /**
     * -1 means unknown and stops click tracking; updateData overwrites it only with a non-null
     * value, so a null keeps the previous position.
     */
    private var teaserPosition = -1

    /**
     * Returns the index of the first category whose displayName equals the name, so duplicates
     * resolve to the earliest; for categories [A, B, C], "B" gives 1. A null name, null categories
     * or no match gives -1.
     */
    private fun getCategoryPositionByCategoryName(categoryDisplay: String?): Int {
        return if (categoryDisplay != null) offerCycleData.categories?.indexOfFirst {
            it.displayName.equals(categoryDisplay)
        } ?: -1
        else -1
    }

    private fun getTeaserInfoForAnalyticsViewthrough () {
        // Positions 0 and above are tracked; the default -1 is skipped.
        if (teaserPosition > -1) {
            homeAnalyticsUtil.trackTeaserClick(">$teaserPosition>$ANALYTICS_TEASER_NAME")
        }

    }

    /**
     * Shown with true as the second argument, the same as the selected-category path; the loyalty
     * path uses the one-argument form.
     */
    internal fun openCategoryList() {
        viewManager.showOnTop(
            OfferCategoryListFragment_.builder().build(),
            true
        )
        getTeaserInfoForAnalyticsViewthrough()
    }

    internal fun openLoyaltyOffer() {
        viewManager.showOnTop(LoyaltyClubCategoryFragment_.builder().build())
        getTeaserInfoForAnalyticsViewthrough()
    }

    /**
     * An unknown or null category name makes this a no-op: nothing is shown and no click is
     * tracked.
     */
    internal fun openSelectedCategory(selectedCategory: String?) {
        val selectedCategoryPosition = getCategoryPositionByCategoryName(selectedCategory)
        if (selectedCategoryPosition > -1) {
            // A position above -1 means the categories list was non-null, so totalSize is that
            // list's size, and initialPage selects the matched category.
            val offerCategoryFragment = OfferCategoryPagerFragment.create(
                initialPage = selectedCategoryPosition,
                cycleType = offerCycleData.cycleType,
                totalSize = offerCycleData.categories?.size
            )

            viewManager.showOnTop(
                offerCategoryFragment,
                true
            )
            getTeaserInfoForAnalyticsViewthrough()
        }
    }

    private fun setUpRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding?.apply {
            this.categorySliderAdapter.adapter = categoriesAdapter
            this.categorySliderAdapter.layoutManager = linearLayoutManager
            this.categorySliderAdapter.setHasFixedSize(true)
            // Keeps up to 8 off-screen item views without rebinding them.
            this.categorySliderAdapter.setItemViewCacheSize(8)

            // The first item gets the teaser margin on its left, the last one on its right
            if (this.categorySliderAdapter.itemDecorationCount == 0) this.categorySliderAdapter.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {

                    super.getItemOffsets(outRect, view, parent, state)
                    val horizontalOffset =
                        categorySliderAdapter.resources.getDimensionPixelSize(R.dimen.categories_spacing)
                    val horizontalMargin =
                        categorySliderAdapter.resources.getDimensionPixelSize(R.dimen.teasers_horizontal_margin)
                    // Null when the list has no adapter; then no item counts as last and every
                    // right offset is the spacing.
                    val lastPosition = parent.adapter?.itemCount?.minus(1)
                    val viewPosition = parent.getChildAdapterPosition(view)

                    // With integer division, a spacing of 16 px gives top 8 and bottom 4.
                    outRect.top = horizontalOffset / 2
                    outRect.bottom = horizontalOffset / 4

                    // Only the first item gets the margin on its left and only the last on its
                    // right; a single item gets it on both sides, while other items get the
                    // spacing on the right.
                    outRect.left = if (viewPosition == 0) horizontalMargin else 0
                    outRect.right =
                        if (lastPosition != null && viewPosition == lastPosition) horizontalMargin else horizontalOffset

                }
            })
        }
    }

    @AfterInject
    fun init() {
        // Guarded so repeated calls never inflate and attach the layout a second time.
        if (binding == null) {
            binding =
                OfferCategoryTeaserLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding field stays non-null after unbind, so a later init does not inflate again.
        binding?.unbind()
    }


    fun updateData(
        previewList: List<OfferCategoryTeaser.OfferCategoryItem>,
        isLoyalty: Boolean,
        entity: OfferCycleEntity,
        teaserPosition: Int?
    ) {
        // Replaces the entity used to look up categories when one is selected.
        offerCycleData = entity
        teaserPosition?.let {
            this.teaserPosition = it
        }
        categoriesAdapter.setData(previewList, isLoyalty, DISPLAY_SHOW_MORE)
    }

    override fun bind(data: Any?) {
        // Each bind calls this again, setting the adapter and layout manager again; the
        // decoration is added only once.
        setUpRecyclerView()

    }
}
