/*
 * Checks the pager indicator against a real ViewPager2 inside a FrameLayout host. The builder adds
 * the indicator as a second child of the host, and the test finds it by that position. Inside the
 * indicator sit a row of stroke circles and a fill circle. Moving the pager moves the fill by its
 * translationX, and the page-change callback passed to the builder hears of each selection.
 */
package com.zalrelio.uicore.pagerindicator

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalrelio.uicore.pagerindicator.views.PagerIndicatorView
import com.zalrelio.uicore.pagerindicator.views.circle.CircleFill
import com.zalrelio.uicore.pagerindicator.views.circle.CircleStroke
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dots under a pager (onboarding, paging teasers): one a page, the fill on the selected one. */
@RunWith(RobolectricTestRunner::class)
class PagerIndicatorTest {

    /**
     * The host is the activity's content view, so views added to it are laid out.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val host = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Builds a pager with the given number of empty pages and adds it to the host as child 0. Each
     * page view is MATCH_PARENT in both directions, as ViewPager2 requires of its pages.
     */
    private fun pager(pages: Int) = ViewPager2(activity).apply {
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = pages
        }
        host.addView(this)
    }

    @Test
    fun eachPageGetsADotAndTheFillMovesToTheSelectedPage() {
        val pager = pager(3)
        val selected = mutableListOf<Int>()
        // The setters take pixel values, and the expected translations below are worked from them.
        PagerIndicator.Builder(pager, host, 0)
            .setSpacing(8).setOuterRadius(10).setStrokeWidth(2).setInnerSize(6)
            .setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) { selected += position }
            })
            .build()

        // Index 1, because the pager added in pager() is child 0.
        val indicator = host.getChildAt(1) as PagerIndicatorView<*>
        val dots = indicator.getChildAt(0) as LinearLayout
        assertEquals(3, dots.childCount)
        // Every dot, all three of them, is a stroke circle; the fill is a separate child on top.
        assertTrue((0 until 3).all { dots.getChildAt(it) is CircleStroke })
        val fill = indicator.getChildAt(1) as CircleFill
        // dot width 2 * (10 + 2) = 24, so the fill sits over dot n at n * (24 + 8) + 12 - 6
        assertEquals(6f, fill.translationX)

        // The move is not smooth-scrolled, so the fill's position updates without any animation to
        // wait for.
        pager.setCurrentItem(2, false)
        // For dot 2 that is 2 * 32 + 12 - 6 = 70.
        assertEquals(70f, fill.translationX)
        assertEquals(2, selected.last())
    }

    @Test
    fun aPagerWithASinglePageGetsNoIndicator() {
        PagerIndicator.Builder(pager(1), host, 0).build()

        // Only the pager is left in the host; no indicator child was added.
        assertEquals(1, host.childCount)
    }
}
