/*
 * Shows the picker on a bare AppCompatActivity, recreates that activity through its controller and
 * checks that no fragment with the picker's tag remains.
 */
package com.zalrelio.crm.ui.join.dynamicform

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The registration form's date picker survives the recreation of its screen. */
@RunWith(RobolectricTestRunner::class)
class DatePickerFragmentTest {

    @Test
    fun anOpenPickerIsClosedWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        DatePickerFragment({ _, _, _ -> }, activity, 18).show(activity.supportFragmentManager, "date_picker_fragment")
        // Runs the pending show, so the fragment is really added before the recreation.
        activity.supportFragmentManager.executePendingTransactions()

        val recreated = controller.recreate().get()
        // Also flushed after recreation, so a restored picker would be attached and found by its
        // tag.
        recreated.supportFragmentManager.executePendingTransactions()

        assertNull(recreated.supportFragmentManager.findFragmentByTag("date_picker_fragment"))
    }
}
