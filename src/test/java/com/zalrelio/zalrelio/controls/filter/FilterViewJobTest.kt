/*
 * Exercises the filter sheet with a stub data source and one check-box chapter of two items. setUp
 * builds the sheet on a plain activity, gives it the source and the chapter, shows it, idles the
 * looper for a second and draws it once. Each click on a box runs Source.filter with the checked
 * values, which records the run and recounts totalCount. The test copies that count into the sheet
 * with updateResultCount before reading the count text. The second test checks the chapter's
 * visibility, the expand switch following the expand listener, and back detaching the sheet.
 */
package com.zalrelio.zalrelio.controls.filter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrelio.common.filter.FilterDataSource
import com.zalrelio.common.filter.FilterItem
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.controls.filter.chapter.CheckBoxFilterChapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The filter sheet as a list screen opens it (RecipeSelectionFragment): FilterView_ built, given the
 * data source and a check-box chapter, shown over the window; each check filters the source, the
 * count follows the source, reset clears the selection, back conceals the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class FilterViewJobTest {

    /**
     * Value and text are both the name, so the source's filter receives the strings "vegan" and
     * "quick".
     */
    private class Item(private val name: String) : FilterItem {
        override fun getValue(): Any = name
        override fun getType(): String = "test"
        override fun getIcon(): Int? = null
        override fun getIconSize(): Int? = null
        override fun getImage(): Int? = null
        override fun getText(context: Context): String = name
        override fun getSubFilterValues(): List<FilterItem> = emptyList()
        override fun getParentId(): String? = null
    }

    /** Filters a fixed list of names by the checked items, as a list screen's data source does. */
    private class Source(private val all: List<String>) : FilterDataSource {
        /**
         * Each filter call appends the list of checked values, so the tests can read how often the
         * sheet filtered and with what.
         */
        val runs = mutableListOf<List<Any>>()
        override var totalCount: Int = all.size
            private set

        override fun filter(checkedFilter: List<FilterItem>) {
            runs += checkedFilter.map { it.value }
            val wanted = checkedFilter.map { it.value }
            // An empty selection counts every name. With the four names, nothing checked gives 4,
            // "quick" alone gives 2 and "vegan" alone gives 1.
            totalCount = all.count { wanted.isEmpty() || it in wanted }
        }
    }

    private val vegan = Item("vegan")
    private val quick = Item("quick")
    private lateinit var activity: Activity
    private lateinit var source: Source
    private lateinit var filterView: FilterView

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "quick" appears twice, so its count of 2 differs both from the total of 4 and from
        // vegan's 1.
        source = Source(listOf("vegan", "quick", "quick", "other"))
        filterView = FilterView_.build(activity)
        filterView.setDataProvider(source)
        filterView.setFilterChapters(listOf(CheckBoxFilterChapter.create(activity, listOf(vegan, quick))))
        filterView.show()
        idle()
        filterView.draw(Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    private fun text(id: Int) = filterView.findViewById<TextView>(id).text.toString()

    private fun checkBoxOf(index: Int): CheckBox {
        // The chapter is the first child of the filter control layout. Each of its children is an
        // item row holding a check box, in the order the items were given: 0 is vegan, 1 is quick.
        val chapter = filterView.findViewById<LinearLayout>(R.id.layout_filter_control).getChildAt(0) as ViewGroup
        return chapter.getChildAt(index).findViewById(R.id.checkbox)
    }

    @Test
    fun `checks filter the source, the count follows it and reset clears the selection`() {
        assertTrue(filterView.isAttachedToWindow)
        assertEquals("4 hits", text(R.id.txt_result_count))

        // Checking quick filters once with ["quick"]; the count then shows 2 of the four names.
        checkBoxOf(1).performClick()
        filterView.updateResultCount(source.totalCount)
        assertEquals(listOf(listOf<Any>("quick")), source.runs)
        assertEquals("2 hits", text(R.id.txt_result_count))

        // Checking vegan and then unchecking quick leaves only vegan checked, which is what the
        // last run received.
        checkBoxOf(0).performClick()
        checkBoxOf(1).performClick()
        assertEquals(listOf<Any>("vegan"), source.runs.last())

        // Reset filters with an empty selection, which brings the count back to 4 and unchecks the
        // boxes.
        filterView.findViewById<View>(R.id.btn_reset).performClick()
        filterView.updateResultCount(source.totalCount)
        assertEquals(emptyList<Any>(), source.runs.last())
        assertEquals("4 hits", text(R.id.txt_result_count))
        assertFalse(checkBoxOf(0).isChecked)

        // An empty selection is not filtered again.
        val runs = source.runs.size
        filterView.findViewById<View>(R.id.btn_reset).performClick()
        assertEquals(runs, source.runs.size)
    }

    @Test
    fun `the chapter shows only with the expand switch, and back conceals the sheet`() {
        val chapter = filterView.findViewById<LinearLayout>(R.id.layout_filter_control).getChildAt(0)
        assertEquals(View.GONE, chapter.visibility)
        // A null expand listener hides the expand switch; any non-null listener shows it.
        filterView.setExpandListener(null)
        assertEquals(View.GONE, filterView.findViewById<View>(R.id.expand_switch).visibility)

        filterView.setExpandListener { _, _ -> }
        assertEquals(View.VISIBLE, filterView.findViewById<View>(R.id.expand_switch).visibility)

        // dispatchKeyEvent returns true once the sheet handles back. After idling, the sheet is no
        // longer attached to the window.
        assertTrue(filterView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle()
        assertFalse(filterView.isAttachedToWindow)
    }
}
