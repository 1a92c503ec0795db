/*
 * Checks the collapsing toolbar as a screen would configure it, by calling its update methods and
 * reading visibility, text and clicks on its child views. A fresh toolbar is built and set as the
 * activity's content view for each test. updateTitle chooses between the fixed and the collapsing
 * title. updateBackButton shows the back icon only when a listener is given. updateSearchView
 * wires a search icon that opens the search bar and forwards queries to the screen's callback.
 */
package com.zalrelio.uicore.toolbar

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.uicore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's collapsing toolbar as a screen sets it up: title, back icon and search. */
@RunWith(RobolectricTestRunner::class)
class ToolbarTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Set as content view so its children are attached and can be clicked.
     */
    private val toolbar: Toolbar = Toolbar_.build(activity).also { activity.setContentView(it) }

    /**
     * A typed findViewById on the toolbar; the caller names the expected view type.
     */
    private fun <T : View> find(id: Int): T = toolbar.findViewById(id)

    @Test
    fun fixedTitleAndBackIconThatCallsTheScreensListener() {
        var backClicks = 0
        // With the fifth argument false, the fixed title is used; the collapsing test passes true
        // in that position.
        toolbar.updateTitle("Coupons", null, R.color.kis_white, false, false, false)
        // A null icon with a listener still shows the back icon, presumably with a default image.
        toolbar.updateBackButton(null) { backClicks++ }

        val title = find<TextView>(R.id.title_fix)
        assertEquals("Coupons", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.GONE, find<View>(R.id.collapsing_title_view).visibility)
        val back = find<ImageView>(R.id.back)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        assertEquals(1, backClicks)
    }

    @Test
    fun backIconStaysHiddenWithoutListenerOrWithIconZero() {
        // Without a listener the icon stays hidden.
        toolbar.updateBackButton(null, null)
        assertEquals(View.GONE, find<View>(R.id.back).visibility)
        // An icon of 0 also hides it, even though a listener is given.
        toolbar.updateBackButton(0) {}
        assertEquals(View.GONE, find<View>(R.id.back).visibility)
    }

    @Test
    fun collapsingTitleReplacesTheFixedOneAndSpeaksItsDescription() {
        // Gives the toolbar a 1080 x 300 frame before the collapsing title is set.
        toolbar.layout(0, 0, 1080, 300)
        toolbar.updateTitle("Offer of the week", "Offer", R.color.kis_white, true, false, false)

        val collapsing = find<View>(R.id.collapsing_title_view)
        assertEquals(View.VISIBLE, collapsing.visibility)
        assertEquals(View.GONE, find<View>(R.id.title_fix).visibility)
        assertEquals(View.GONE, find<View>(R.id.card_view).visibility)
        // The second updateTitle argument becomes the collapsing view's content description, not
        // the visible title.
        assertEquals("Offer", collapsing.contentDescription)
    }

    @Test
    fun searchIconOpensTheSearchBarWhichForwardsQueriesOfThreeCharactersOrNone() {
        val queries = mutableListOf<String>()
        // The second argument becomes the search field's hint.
        toolbar.updateSearchView({ queries += it }, "Search offers", null)
        val icon = find<View>(R.id.search_icon)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals("Search offers", toolbar.searchView.searchEdit.hint.toString())

        icon.performClick()
        // Runs the work the click posted before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, toolbar.searchView.visibility)
        assertEquals(View.GONE, icon.visibility)
        assertEquals(View.GONE, find<View>(R.id.title_fix).visibility)

        toolbar.searchView.setQuery("ab", false)
        toolbar.searchView.setQuery("abc", false)
        toolbar.searchView.setQuery("", false)
        // "ab" is dropped, "abc" is forwarded, and the empty query is forwarded again. So queries
        // of one or two characters never reach the callback.
        assertEquals(listOf("abc", ""), queries)

        // closing the search bar brings the right icons back
        toolbar.searchView.onClose()
        assertEquals(View.VISIBLE, find<View>(R.id.right_icon_container).visibility)
    }

    @Test
    fun withoutSearchCallbackOrTextTheSearchStaysHidden() {
        // A null callback keeps both the icon and the bar hidden, even though search text is
        // given.
        toolbar.updateSearchView(null, "Search", null)
        assertEquals(View.GONE, find<View>(R.id.search_icon).visibility)
        assertTrue(toolbar.searchView.visibility != View.VISIBLE)
    }
}
