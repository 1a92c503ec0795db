/*
 * Shows a list of items as swipeable ViewPager2 pages, one card per item, with an optional dot
 * indicator and automatic back-and-forth scrolling. On first use, bind inflates the layout. Each
 * bind then builds one card mapper per item through the subclass's buildMapper, hands entities and
 * mappers to the shared adapter and refreshes the indicator. Auto-scroll is a runnable that
 * reposts itself, with a state that moves between STARTED, PAUSED and STOPPED. Window visibility
 * and the host's scroll position pause and resume it, while a user drag stops it until a later
 * bind asks for it again.
 */
package com.zalrelio.uicore.home.paging

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.ui.util.isViewFullyVisible
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.TeaserPagingBinding
import com.zalrelio.uicore.home.base.BindableView
import com.zalrelio.uicore.pagerindicator.PagerIndicator
import com.zalrelio.uicore.util.dpToPx
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.setHeight
import com.zalrelio.ui.util.visible

abstract class PagingTeaser<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    BindableView<List<T>> {

    private var binding: TeaserPagingBinding? = null
    /**
     * Pager height in dp from the last bind that passed one; it stays 0 until then, which means
     * default heights for both the pager and the cards.
     */
    private var customPagingHeight: Int = 0
    private var onClickListener: ((T) -> Unit)? = null
    private val adapter by lazy { PagingTeaserAdapter<T>() }

    private var hasAutoScrollStarted = ScrollStates.STOPPED
    /**
     * Walks the pages back and forth, one step every 3 seconds: with 3 items it shows 0, 1, 2, 1,
     * 0, 1 and so on. It reposts itself, so only removeCallbacks ends the chain.
     */
    private var autoScrollRunnable = object : Runnable {
        var scrollPosition = 0
        var direction = +1

        override fun run() {
            // Clamps first because the item count may have shrunk since the last step; with no
            // items the range is 0..0.
            scrollPosition = scrollPosition.coerceIn(0, maxOf(adapter.itemCount - 1, 0))
            if (scrollPosition == adapter.itemCount - 1) {
                direction = -1
            } else if (scrollPosition == 0) {
                direction = +1
            }

            binding?.viewPager?.setCurrentItem(scrollPosition, true)

            postDelayed(this, 3_000L)
            scrollPosition += direction
        }
    }

    fun bind(
        dto: List<T>?,
        onClickListener: ((T) -> Unit),
        callback: ViewPager2.OnPageChangeCallback,
        autoScroll: Boolean = false
    ) {
        bind(dto)
        setupDotPageIndicator(dto, callback, customPagingHeight)
        this.adapter.onClickListener = onClickListener

        // A PAUSED scroll is not restarted here; resuming it is left to onPositionChanged once the
        // pager is fully visible again.
        if (autoScroll && hasAutoScrollStarted != ScrollStates.PAUSED)
            startAutoScroll()
    }

    fun bind(
        dto: List<T>?,
        onClickListener: ((T) -> Unit),
        callback: ViewPager2.OnPageChangeCallback,
        pagerHeight: Int,
        autoScroll: Boolean = false
    ) {
        // Stored before bind(dto) so the adapter picks up this height for its cards.
        customPagingHeight = pagerHeight
        bind(dto)
        setupDotPageIndicator(dto, callback, pagerHeight)
        this.adapter.onClickListener = onClickListener

        if (autoScroll && hasAutoScrollStarted != ScrollStates.PAUSED)
            startAutoScroll()
        else if (!autoScroll) pauseAutoScroll()
    }

    override fun bind(
        dto: List<T>?
    ) {
        if (this.binding == null) setupView()

        // A null list binds as empty, so the pager has no pages.
        adapter.entities = dto ?: listOf()
        adapter.mappers = generateMappers(dto)
        if (customPagingHeight > 0) adapter.cardItemHeight = customPagingHeight
        // Full refresh, because both entities and mappers have just been replaced.
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds one fresh mapper per item, in list order, so mapper n always belongs to entity n. The
     * adapter counts pages by mappers but resolves clicks and the selected item by entities.
     */
    private fun generateMappers(dto: List<T>?): List<PagingTeaserCardMapper<T>> {
        val mappers = mutableListOf<PagingTeaserCardMapper<T>>()
        dto?.forEach {
            val mapper = buildMapper()
            mapper.setData(it)
            mappers += mapper
        }
        return mappers
    }


    protected open fun onItemSelected(position: Int) {}


    abstract fun buildMapper(): PagingTeaserCardMapper<T>

    private fun pauseAutoScroll() {
        // Only a running scroll is paused. A STOPPED one stays STOPPED, so visibility changes
        // cannot restart a scroll that a drag ended.
        if (hasAutoScrollStarted == ScrollStates.STOPPED) return
        removeCallbacks(autoScrollRunnable)
        hasAutoScrollStarted = ScrollStates.PAUSED
    }

    /**
     * Add or change page selector
     *
     * @param dto       To check count of elements from view
     * @param callback  To notify view when page has changed
     * @param pagerHeight  Pager height in dp, 0 or less to use the default
     */
    private fun setupDotPageIndicator(
        dto: List<T>?,
        callback: ViewPager2.OnPageChangeCallback,
        pagerHeight: Int
    ) {
        binding?.let { binding ->
            val size = dto?.size ?: 0
            // Falls back to 100 dp when no custom height is given.
            val pagerFinalHeight = if (pagerHeight > 0) pagerHeight else 100

            if (size <= 1) {
                binding.dotIndicator.gone()
                binding.viewPager.setHeight(pagerFinalHeight.dpToPx())
            } else {
                // With several items, the pager keeps its layout height unless a custom one was
                // given.
                if (pagerHeight > 0) binding.viewPager.setHeight(pagerFinalHeight.dpToPx())
                binding.dotIndicator.visible()

                // Starts the indicator at the current page, so after a rebind the selected dot
                // matches the page shown.
                val currentPosition = this.binding?.viewPager?.currentItem ?: 0
                PagerIndicator.Builder(binding.viewPager, binding.dotIndicator, 0)
                    .setGravity(Gravity.BOTTOM)
                    .setOnPageChangeCallback(callback)
                    .setStartIndex(currentPosition)
                    .setSelectedColor(ContextCompat.getColor(context, R.color.kis_secondary_dark_grey))
                    .setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent))
                    .setSpaceGapColor(ContextCompat.getColor(context, R.color.kis_lighter_grey))
                    .setStrokeWidth(0)
                    .setSpacing(8.dpToPx())
                    .setOuterRadius(4.dpToPx())
                    .setInnerSize(4.5f.dpToPx())
                    .build()
            }
        }
    }

    private fun setupView() {
        binding = TeaserPagingBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.viewPager?.adapter = adapter
        // Keeps two pages on each side of the current one created and bound.
        binding?.viewPager?.offscreenPageLimit = 2

        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // A user drag stops auto-scroll outright rather than pausing it, so scrolling the
                // host cannot bring it back.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) stopAutoScroll()
            }

            override fun onPageSelected(position: Int) {
                onItemSelected(position)
            }
        })
    }

    private fun startAutoScroll() {
        // Guards against posting the runnable twice, which would run two chains of steps on the
        // same position counter.
        if (hasAutoScrollStarted == ScrollStates.STARTED) return
        post(autoScrollRunnable)
        hasAutoScrollStarted = ScrollStates.STARTED
    }

    private fun stopAutoScroll() {
        removeCallbacks(autoScrollRunnable)
        hasAutoScrollStarted = ScrollStates.STOPPED
    }

    enum class ScrollStates {
        STARTED, PAUSED, STOPPED
    }
    fun getSelectedItem(): T? {
        val currentPosition = binding?.viewPager?.currentItem ?: 0
        // Returns null when there are no items.
        return adapter.getItemAt(currentPosition)
    }
    fun isAutoScrollActive(): Boolean {
        return hasAutoScrollStarted == ScrollStates.STARTED
    }

    fun onPositionChanged(scrollY: Int, oldScrollY: Int) {
        val vpPagingTeaser: ViewPager2? = binding?.viewPager

        val direction = scrollY - oldScrollY
        // Resumes only a PAUSED scroll, and only while isViewFullyVisible reports the pager fully
        // visible; a STOPPED one stays stopped.
        if (isViewFullyVisible(vpPagingTeaser) && hasAutoScrollStarted == ScrollStates.PAUSED) {
            startAutoScroll()
        } else if (!isViewFullyVisible(vpPagingTeaser)) {
            pauseAutoScroll()
        }
        // Swiping is turned off while scrollY grows between calls, and back on when it holds or
        // shrinks.
        vpPagingTeaser?.isUserInputEnabled = direction <= 0
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Passing 0, 0 re-enables swiping and resumes a paused scroll if the pager is fully
        // visible.
        if (visibility == View.VISIBLE) this.onPositionChanged(0, 0)
        else this.pauseAutoScroll()
    }

    companion object {
        const val CUSTOM_PAGER_HEIGHT = 172
    }
}
