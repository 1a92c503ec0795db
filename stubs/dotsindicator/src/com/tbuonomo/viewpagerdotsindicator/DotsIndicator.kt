/*
 * Stand-in for the dots indicator library's DotsIndicator (com.tbuonomo:dotsindicator: the version with
 * attachTo(ViewPager2) is 5.1.0, whose POM imports a Compose BOM that is not served). A row of dots, one
 * a page of the attached ViewPager2; the current page's dot is drawn in the selected colour.
 */
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var dotsColor: Int = Color.LTGRAY
    var selectedDotColor: Int = Color.DKGRAY

    private var pager: ViewPager2? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun attachTo(viewPager2: ViewPager2) {
        val adapter = viewPager2.adapter ?: throw IllegalStateException("Set the ViewPager2 adapter before attaching")
        pager = viewPager2
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refreshDots()
        })
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refreshDots()
        })
        refreshDots()
    }

    private fun refreshDots() {
        val viewPager = pager ?: return
        val count = viewPager.adapter?.itemCount ?: 0
        while (childCount < count) {
            val size = (8 * resources.displayMetrics.density).toInt()
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        while (childCount > count) removeViewAt(childCount - 1)
        for (i in 0 until count) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == viewPager.currentItem) selectedDotColor else dotsColor)
            }
        }
    }
}
