/*
 * Shows InfoDialog instances on a plain AppCompatActivity through show(). That helper installs a
 * content root, initialises ViewManager_ with it, commits the dialog under the tag "info" and
 * returns the dialog's view. One test checks an error dialog's texts and that a primary-button
 * click delivers true under a custom request key. The other checks that a null message and button
 * text hide those views, and that dismissing sends nothing to DIALOG_DISMISSED_REQUEST_KEY and
 * removes the fragment.
 */
package com.zalrelio.uicore.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalrelio.uicore.R
import com.zalrelio.uicore.navigation.ViewManager_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The info dialog is filled from its fragment arguments through its data binding, and tells the
 * screen under it which button closed it.
 */
@RunWith(RobolectricTestRunner::class)
class InfoDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(dialog: InfoDialog): View {
        val root = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(root)
        ViewManager_.getInstance_(activity).init(activity, activity.supportFragmentManager, root.id, null)
        dialog.show(activity.supportFragmentManager, "info")
        // Runs the show transaction now, so requireView() below returns a view instead of
        // throwing.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog.requireView()
    }

    @Test
    fun anErrorDialogShowsItsTextsAndReportsThePrimaryButton() {
        val results = mutableListOf<Boolean>()
        // Registered before the dialog exists, with the activity as lifecycle owner, so the result
        // is received while the activity is started.
        activity.supportFragmentManager.setFragmentResultListener("retry", activity) { _, bundle ->
            results += bundle.getBoolean(DIALOG_EXTRA_PRIMARY_BUTTON)
        }
        val view = show(InfoDialog.createErrorDialog("Oops", "Try again later", "Retry", hasDismissListener = true, requestKey = "retry"))

        assertEquals("Oops", view.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Try again later", view.findViewById<TextView>(R.id.text_message).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_third).visibility)

        view.findViewById<View>(R.id.button_primary).performClick()
        // Drains the main looper so any posted result delivery runs before the list is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true), results)
    }

    @Test
    fun withoutMessageOrButtonTextThoseViewsAreHiddenAndNoResultIsSent() {
        var called = false
        activity.supportFragmentManager.setFragmentResultListener(DIALOG_DISMISSED_REQUEST_KEY, activity) { _, _ -> called = true }
        val dialog = InfoDialog.createErrorDialog("Oops", null, null)
        val view = show(dialog)

        assertEquals(View.GONE, view.findViewById<View>(R.id.text_message).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_primary).visibility)
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
        assertFalse(called)
        assertNull(activity.supportFragmentManager.findFragmentByTag("info"))
        // Created from texts alone, the error dialog stays cancelable.
        assertTrue(dialog.isCancelable)
    }
}
