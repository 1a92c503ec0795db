package com.zalrelio.uicore.controls

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.uicore.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info view shows its icon text and its info text each in its own TextView. */
@RunWith(RobolectricTestRunner::class)
class InfoViewTest {

    @Test
    fun theIconAndTheTextEachKeepTheirOwnView() {
        val view = InfoView_.build(ApplicationProvider.getApplicationContext())
        view.setIcon(android.R.string.ok)
        view.setText("Closed today")

        assertEquals("OK", view.findViewById<TextView>(R.id.ic_info).text.toString())
        assertEquals("Closed today", view.findViewById<TextView>(R.id.text_info).text.toString())
    }
}
