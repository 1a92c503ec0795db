package com.zalrelio.zalrelio.shoppinglist

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zalrelio.common.sync.SyncManager_
import com.zalrelio.shoppinglist.dbfetcher.SingleShoppingListV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milk
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.redesignedOverview
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListMainActivity
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewFragment
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler
import zalrelio.com.andcircularselect.CircularSelect

/**
 * Recolouring a list, from the start: Anna (signed in) has her list with Milk. The redesigned lists (remote flag
 * `oe_shopping_list_redesign`) turn on while the app runs; on the overview (the list menu's "Manage lists") her list,
 * the current one, shows its actions. "Colour" opens the colour picker; she taps the blue dot and confirms: the list
 * is stored blue, the picker opened again from the overview stands on blue, and the app's next list sync takes the
 * colour to the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListRecolourStartTest {

    @Test
    fun aListRecolouredOnTheOverviewIsStoredAndSynced() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        val (list, listId) = start.milk(backEnd)
        val blue = list.resources.getIntArray(R.array.shoppinglist_color_app_2_0)[2]

        start.redesignedOverview(list)
        start.node(list, "her list's colour action") { it.text() == list.getString(R.string.color) }.click()
        var (dialog, picker) = picker(start, list)
        picker.children.first { (it.background as? GradientDrawable)?.color?.defaultColor == blue }.performClick()
        start.save(list, "shopping-list-colour")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        start.waitFor("her list stored blue") {
            runBlocking { SingleShoppingListV2CblFetcher_.getInstance_(start.app).execute(listId) }?.color == "#64B5F6"
        }

        start.waitFor("the picker closed") { pickerDialog(list) == null }
        overviewShows(start, list, listId, "#64B5F6")
        start.node(list, "her list's colour action") { it.text() == list.getString(R.string.color) }.click()
        picker = picker(start, list).second
        start.waitFor("the picker opened again to stand on blue") { centre(picker) == marked(blue) }

        SyncManager_.getInstance_(start.app).forceSync()
        start.waitFor("her list blue at the back end") {
            backEnd.shoppingLists.values.firstNotNullOfOrNull { it[listId] }?.get("color")?.asString == "#64B5F6"
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The colour picker's dialog (shown by the overview, in its own fragment manager) and its circle of colours. */
    private fun picker(start: AppStart, list: ShoppingListMainActivity): Pair<View, CircularSelect> {
        var found: Pair<View, CircularSelect>? = null
        start.waitFor("the colour picker") {
            found = pickerDialog(list)?.dialog?.window?.decorView
                ?.let { root -> root.findViewById<CircularSelect>(R.id.select)?.takeIf { it.isShown && it.isLaidOut }?.let { root to it } }
            found != null
        }
        return found!!
    }

    private fun pickerDialog(list: ShoppingListMainActivity): ShoppingListDialogFragment? =
        fragments(list).filterIsInstance<ShoppingListDialogFragment>().firstOrNull { it.isAdded }

    private fun fragments(list: ShoppingListMainActivity): List<Fragment> {
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(list.supportFragmentManager)
    }

    /**
     * Waits until the overview holds list [listId] in [colour]: its "Colour" action opens the picker with the list its
     * screen holds, not the stored one. Its model reads the lists anew only after the store (off the main thread, a
     * hop per read), and its screen recomposes with them in the frame that follows (Robolectric runs a frame as soon
     * as one is asked for); a tap before that opens the picker on the old colour.
     */
    private fun overviewShows(start: AppStart, list: ShoppingListMainActivity, listId: String, colour: String) {
        val overview = fragments(list).filterIsInstance<ShoppingListV2OverviewFragment>().single { it.isAdded }
        val model = ViewModelProvider(overview)[ShoppingListV2OverviewViewModel::class.java]
        start.waitFor("the overview holding her list $colour") {
            (model.resultFlow.value as? ShoppingListV2OverviewViewModel.ResultState.ShoppingLists)?.lists.orEmpty()
                .any { it.shoppingList.listId == listId && it.shoppingList.color == colour }
        }
    }

    /** [colour] as the picker's middle marks it: a circle at the indicator's alpha of 80 (CircleColorIndicatorView). */
    private fun marked(colour: Int): Int {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(ColorUtils.setAlphaComponent(colour, 80))
        return bitmap.getPixel(0, 0)
    }

    /** The colour the picker shows in its middle, where it marks the chosen one. */
    private fun centre(picker: ViewGroup): Int? {
        val marker = (picker.getChildAt(0) as ViewGroup).getChildAt(0) ?: return null
        if (!marker.isLaidOut) return null
        val bitmap = Bitmap.createBitmap(picker.width, picker.height, Bitmap.Config.ARGB_8888)
        picker.draw(Canvas(bitmap))
        return bitmap.getPixel(picker.width / 2, picker.height / 2)
    }
}
