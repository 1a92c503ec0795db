package com.zalrelio.uicore.pager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.toolbar.ToolbarModification
import zalrelio.com.analytics.analytics.AnalyticsEventController

/**
 * Class to ease the use of fragments in a [ViewPager2].
 *
 * @param F Type of fragments that are used in this pager
 */
abstract class PagerFragment<F : Fragment> : Fragment(),
    KlFragment,
    ToolbarModification.TIgnore {

    /**
     * Index of the page last reported as selected. pageDetached uses it to look up the page being
     * left; it is set to the start page when the pager is initialised.
     */
    protected var mLastIndex = 0

    protected val lastIndex: Int
        get() = mLastIndex

    protected var mIsInit = true

    var isIsInit: Boolean
        get() = mIsInit
        set(isInit) {
            mIsInit = isInit
        }

    lateinit var mAnalyticsEventController: AnalyticsEventController

    private var mFragmentPagingAdapter: FragmentStateAdapter? = null

    protected abstract fun getViewPager(): ViewPager2?

    protected abstract fun create(): F

    /**
     * Binds the data for the given index to a newly created fragment.
     *
     * @param fragment The [Fragment] to bind
     * @param currentIndex Index of the fragment to load
     */
    protected abstract fun bind(
        fragment: F,
        currentIndex: Int
    )

    /**
     * Sets the adapter of the [ViewPager2] and shows the start page
     */
    private fun initViewPager() {
        val viewPager: ViewPager2 = getViewPager()
            ?: throw IllegalStateException("PagerFragment: No viewpager2 provided for derived PagerFragment")
        // A new adapter is built for each view. Page fragments live in childFragmentManager; the
        // adapter follows the view's lifecycle, so it is released with the view.
        mFragmentPagingAdapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                val fragment: F = create()
                // bind runs only when the adapter creates a page fragment, not on every selection.
                // Per-selection updates belong in pageAttached.
                bind(fragment, position)
                return fragment
            }

            override fun getItemCount(): Int {
                // endIndex() is the item count, so valid positions are 0 to endIndex() - 1.
                return endIndex()
            }
        }

        viewPager.adapter = mFragmentPagingAdapter

        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The page-change callback is registered only in onResume, so positionChanged is called
        // here directly for the start page.
        mLastIndex = pagingStartIndex()
        setCurrentPage(mLastIndex)
    }

    /**
     * @return The last upper index of the pager
     */
    protected abstract fun endIndex(): Int

    abstract override fun getFragmentTag(): String
    override fun getFragment(): Fragment {
        return this
    }

    override fun loadData() {

    }

    fun notifyDataSetChanged() {
        mFragmentPagingAdapter?.notifyDataSetChanged()
    }

    /**
     * Called when a page is selected in [ViewPager2] and its fragment is available.
     * This is where you retrieve the page by this position and update it on the basis of your data.
     *
     * @param fragment The fragment of the selected page
     * @param currentPagerPosition The position in this ViewPager2 of the page that was just selected
     */
    protected abstract fun pageAttached(
        fragment: F,
        currentPagerPosition: Int
    )

    /**
     * Called when the previously selected page of [ViewPager2] is left.
     *
     * @param fragment fragment of the previously selected page, if still available
     */
    protected abstract fun pageDetached(fragment: F?)

    /**
     * Defines the starting page for the pager.
     *
     * @return Index of the starting page
     */
    protected abstract fun pagingStartIndex(): Int

    /**
     * The current page has been changed
     *
     * @param currentPagerPosition The current index in the pager after the change
     */
    protected abstract fun positionChanged(currentPagerPosition: Int)

    /**
     * User function for changing the page of [ViewPager2] instance
     *
     * @param index The index
     */
    fun setCurrentPage(index: Int) {
        val viewPager = getViewPager()
        if (viewPager != null) {
            // Jumps without a scroll animation.
            viewPager.setCurrentItem(index, false)
            positionChanged(index)
        }
    }

    override fun onDestroyView() {
        // Released with the view, so notifyDataSetChanged does nothing until onViewCreated builds
        // a new adapter.
        mFragmentPagingAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val viewPager = getViewPager()
        viewPager?.unregisterOnPageChangeCallback(mCallback)
        viewPager?.registerOnPageChangeCallback(mCallback)
    }

    override fun onStop() {
        super.onStop()
        val viewPager = getViewPager()
        viewPager?.unregisterOnPageChangeCallback(mCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    private val mCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // "f" + position is the tag FragmentStateAdapter gives its fragments while item ids
            // equal positions. If that page has no fragment yet, pageAttached is skipped.
            childFragmentManager
                .findFragmentByTag("f$position")?.let {
                    pageAttached(it as F, position)
                }
            // Fires only when the selection moves to another index. The previous fragment is null
            // if the adapter has already removed it.
            if (mLastIndex != position) {
                val fragment: F? = childFragmentManager
                    .findFragmentByTag("f${mLastIndex}") as F?

                // update last index
                mLastIndex = position

                pageDetached(fragment)
            }
        }
    }

    companion object {
        private const val TAG = "PagerFragment"
    }
}
