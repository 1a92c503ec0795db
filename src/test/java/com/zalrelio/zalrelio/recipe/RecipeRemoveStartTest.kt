package com.zalrelio.zalrelio.recipe

import android.view.View
import com.zalrelio.shoppinglist.dbfetcher.ShoppingListAllItemsV2CblFetcher_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.recipe.RecipeStart.pancakes
import com.zalrelio.zalrelio.recipe.RecipeStart.pancakesDetail
import com.zalrelio.zalrelio.shoppinglist.ShoppingListStart.milkAndBread
import com.zalrelio.zalrelio.testsupport.AppStart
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
 * Taking a recipe's ingredients off the list from the start: Anna (signed in) has Milk and Bread on her list; back on
 * the home screen, the recipe teaser leads to Pancakes, whose ingredients go on her list; the detail's remove button
 * takes them off again (marked deleted on the list, as the next sync sends them) and offers to add them once more,
 * her own Milk and Bread left as they were; adding them once more brings each of them back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecipeRemoveStartTest {

    @Test
    fun theRecipesRemoveButtonTakesItsIngredientsOffTheList() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        pancakes(backEnd)
        // the home screen may show the daily-surprise teaser, whose box animates for ever
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        val (_, listId) = start.milkAndBread(backEnd, main)

        main.findViewById<View>(R.id.home_nav_graph).performClick()
        start.settle()
        val recipe = start.pancakesDetail(main)
        recipe.findViewById<View>(R.id.btnAdd).performClick()
        start.waitFor("the ingredients on the list") { recipe.findViewById<View>(R.id.btnRemove).isEnabled }
        fun onList() = runBlocking { ShoppingListAllItemsV2CblFetcher_.getInstance_(start.app).execute(listId) }
            .map { "${it.title}:${if (it.deletion == true) "deleted" else "on"}:${it.recipeId.orEmpty()}" }.sorted()
        assertEquals(listOf("Bread:on:", "Flour:on:r1", "Milk:on:", "Milk:on:r1"), onList())

        recipe.findViewById<View>(R.id.btnRemove).performClick()
        start.waitFor("the add button again") {
            recipe.findViewById<View>(R.id.btnAdd).isEnabled && !recipe.findViewById<View>(R.id.btnRemove).isEnabled
        }
        start.save(recipe, "recipe-removed")
        start.waitFor("the ingredients marked deleted on the list") {
            onList() == listOf("Bread:on:", "Flour:deleted:r1", "Milk:deleted:r1", "Milk:on:")
        }

        recipe.findViewById<View>(R.id.btnAdd).performClick()
        start.waitFor("the ingredients back on the list") {
            onList() == listOf("Bread:on:", "Flour:on:r1", "Milk:on:", "Milk:on:r1")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
