/*
 * Builds the drop-down view on a plain activity and binds a two-option field with no saved value.
 * The test taps once, picks the second option and then taps again, expecting the options popup to
 * reopen.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.zalrelio.common.model.loyalty.FieldOption
import com.zalrelio.common.model.loyalty.FieldType
import com.zalrelio.common.model.loyalty.InputField
import com.zalrelio.crm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The drop-down field of the loyalty registration form opens its options on a tap on the field.
 */
@RunWith(RobolectricTestRunner::class)
class DropDownTextInputViewTest {

    /**
     * The Material Components theme is set on the activity before any view is built from it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
    }

    /**
     * Fakes a tap with a single ACTION_UP at (1, 1); idling the main looper then runs whatever the
     * touch posted, such as showing the popup.
     */
    private fun AppCompatAutoCompleteTextView.tap() {
        val time = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTapAfterAnOptionWasChosenOpensTheOptionsAgain() {
        val field = InputField(
            name = "country",
            fieldType = FieldType("Dropdown", "String", listOf(FieldOption("Germany", "DE"), FieldOption("Austria", "AT")))
        )
        val view = DropDownTextInputView_.build(activity)
        activity.setContentView(view)
        view.bind(field, "")
        val text = view.findViewById<AppCompatAutoCompleteTextView>(R.id.auto_complete_text_view)

        text.tap()
        // Index 1 is Austria, so the field's value should become its option value "AT", not the
        // label.
        text.listSelection = 1
        text.performCompletion()
        // Lets the work posted by the completion run before inputValue is read.
        ShadowLooper.idleMainLooper()
        assertEquals("AT", view.inputValue)
        text.tap()

        // The second tap comes after a value is set, and the popup must still show.
        assertTrue(text.isPopupShowing)
    }
}
