/*
 * Runs the whole app. From the main screen a helper opens the list and puts the first items on it,
 * and the add-item row takes eight more. Once the stored list holds ten items, the list screen is
 * finished and opened again. That second opening must show the review dialog with its title.
 */
package com.zalrelio.zalrelio.utils.inappsurvey

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.openList
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.ComposeScreen.type
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyStart.dialog
import com.zalrelio.zalrelio.utils.inappsurvey.ui.ReviewDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * The in-app survey's shopping-list trigger from the start (testsupport/AppStart): Anna (signed in) puts ten items on
 * her list (opened from the profile); the next time she opens the list, the list screen asks her about the app (the
 * review dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingListSurveyStartTest {

    @Test
    fun theListOpenedWithTenItemsAsksForTheSurvey() = AppStart().use { start ->
        val main = start.toMain()
        // Returns the open list screen and the list's id. Together with what it adds, the eight
        // items typed below must make ten for the wait further down.
        val (first, listId) = start.milkAndBread(ListsHandler().register(), main)
        listOf("Eggs", "Butter", "Cheese", "Apples", "Rice", "Pasta", "Coffee", "Tea").forEach { item ->
            start.node(first, "the add-item row") { it.config.getOrNull(SemanticsActions.SetText) != null }.type(item)
            // Waiting for each item's node keeps the next entry from being typed before the
            // previous one shows.
            start.node(first, "$item on the list") { it.text() == item }
        }
        val items = ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app)
        // Counts the stored items, not the ones on screen; each poll reads the store again through
        // runBlocking.
        start.waitFor("ten items stored on the list") { runBlocking { items.execute(listId) }.size == 10 }
        // Finishing the list screen makes the following openList a fresh opening, the one that is
        // expected to ask the survey question.
        first.finish()

        val list = start.openList(main)
        val review = start.dialog<ReviewDialog>(list.supportFragmentManager, "the survey's question")
        start.save(list, "survey-shopping-list")
        // The title is compared with the resource string, so the check holds in any locale.
        assertEquals(list.getString(R.string.review_main_dialog_title),
            review.requireDialog().findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
