package com.zalrelio.zalrelio.profile

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.profile.model.MoreContent
import com.zalrelio.zalrelio.profile.modules.content.ContentImageItemView
import com.zalrelio.zalrelio.profile.modules.content.ContentTextItemView
import com.zalrelio.zalrelio.profile.modules.content.ContentView_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The profile's content block as ProfileFragment builds it (`ContentView_.build`, then
 * `onResult` with the stored more content): one row per entry of a known type, in order; unknown
 * types are skipped, and a new result replaces the old rows.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileContentTest {

    private fun content(type: String?, text: String? = null) =
        MoreContent(contentType = type, ordinal = 0, iconUrl = null, text = text,
            link = "https://content.example.test/$type", imageUrl = null, slides = null)

    @Test
    fun `the content block shows text and image entries in order and skips unknown types`() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ContentView_.build(activity)

        view.onResult(listOf(content("Text", "Our newsletter"), content("Video"), content("Image"), content(null)))

        assertEquals(2, view.childCount)
        val textRow = view.getChildAt(0) as ContentTextItemView
        assertEquals("Our newsletter", textRow.findViewById<TextView>(R.id.text_label).text.toString())
        assertTrue(view.getChildAt(1) is ContentImageItemView)
        assertTrue(view.getChildAt(1) is ImageView)

        view.onResult(listOf(content("Text", "Opening event")))
        assertEquals(1, view.childCount)
        view.onResult(null)
        assertEquals(0, view.childCount)
    }
}
