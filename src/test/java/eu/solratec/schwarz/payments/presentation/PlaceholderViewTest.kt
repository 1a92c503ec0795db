/*
 * Checks `PlaceholderView`, the view shown in place of screen content, under Robolectric. Each
 * error method is given a literal lookup that echoes its key, so the assertions show which literal
 * keys fill the title and description. A click counter shows that the retry action is wired to the
 * button. A later plain placeholder with empty button text must hide a button an earlier error had
 * shown.
 */
package eu.solratec.schwarz.payments.presentation

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.customviews.PlaceholderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The placeholder the wallet screens show in place of their content: its error states read their
 * texts from the literals and retry through the button; a placeholder without button text has no
 * button.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceholderViewTest {

    /**
     * The view is inflated under a MaterialComponents theme, which this wrapper puts around the
     * application context.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * Reads the displayed text of a child view by id.
     */
    private fun PlaceholderView.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun technicalErrorShowsItsLiteralsAndRetriesThroughTheButton() {
        var retries = 0
        // `showTechnicalError` returns the view itself, so the call can be chained; the retry
        // lambda counts clicks.
        val view = PlaceholderView(context).showTechnicalError({ key -> "text of $key" }) { retries++ }

        assertEquals("text of schwarzpay_technicalerrorplaceholder_title", view.text(R.id.placeholderTitleTextview))
        assertEquals("text of schwarzpay_technicalerrorplaceholder_text", view.text(R.id.placeholderDescriptionTextview))
        val button = view.findViewById<View>(R.id.placeholderButton)
        assertTrue(button.isVisible)
        // One click must call the retry action exactly once.
        button.performClick()
        assertEquals(1, retries)
    }

    @Test
    fun placeholderWithoutButtonTextHidesTheButtonOfAnEarlierError() {
        // Starts from an error state, which shows a button, to check that the next call removes
        // it.
        val view = PlaceholderView(context).showNoConnectionError({ key -> "text of $key" }) {}

        // An empty button text is what hides the button here.
        view.showPlaceholder("Nothing here", "No payment methods yet", "") {}

        assertEquals("Nothing here", view.text(R.id.placeholderTitleTextview))
        assertFalse(view.findViewById<View>(R.id.placeholderButton).isVisible)
    }
}
