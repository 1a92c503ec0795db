/*
 * Shows an AnnouncementDialog with two items, then recreates the activity through the Robolectric
 * controller. It checks that the restored dialog's RecyclerView adapter still holds two items, so
 * the items must survive the fragment being rebuilt from saved state.
 */
package com.zalrelio.uicore.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.uicore.R
import com.zalrelio.uicore.navigation.ViewManager_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The announcement dialog lists the items it was created with, also once it is recreated. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDialogTest {

    @Test
    fun theItemsAreShownAgainAfterARecreation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val root = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(root)
        // Points the ViewManager at the freshly set root frame before the dialog is shown.
        ViewManager_.getInstance_(activity).init(activity, activity.supportFragmentManager, root.id, null)
        val item = AnnouncementDialogItem(android.R.string.ok, android.R.string.cancel, R.drawable.announcement_image)
        AnnouncementDialog.createDialog("News", listOf(item, item), "Got it").show(activity.supportFragmentManager, "news")
        activity.supportFragmentManager.executePendingTransactions()

        val recreated = controller.recreate().get()
        // The restored fragment may still be pending after recreate, so pending transactions are
        // executed before the lookup by tag.
        recreated.supportFragmentManager.executePendingTransactions()
        val dialog = recreated.supportFragmentManager.findFragmentByTag("news") as AnnouncementDialog

        assertEquals(2, dialog.requireView().findViewById<RecyclerView>(R.id.announcement_container).adapter?.itemCount)
    }
}
