package com.zalrelio.zalrelio.recipe

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.shoppinglist.api.SLModule
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.shoppinglist.ShoppingListV2Module
import com.zalrelio.zalrelio.testsupport.AppStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
 * The recipes from the start: the home screen's recipe teaser opens the screens host (HomeLegacyNavigationActivity)
 * with the recipe selection (the country's recipes from the data API); a recipe's row opens its detail, whose
 * ingredients tab puts the ingredients on the shopping list (a first list is made when there is none).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecipeStartTest {

    @Test
    fun theHomeRecipeTeaserLeadsToARecipeWhoseIngredientsGoOnTheShoppingList() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        backEnd.recipeCategories["de"] = listOf(mapOf("id" to "DE_RecipeMainCat_DE_18", "name" to "Main dishes"))
        backEnd.putRecipe("de", mapOf("recipeId" to "r1", "recipeName" to "Pancakes", "difficulty" to "EASY",
            "duration" to 15, "portionCount" to 4, "ingredients" to listOf(
                mapOf("name" to "Flour", "unit" to "g", "quantityFrom" to 200.0),
                mapOf("name" to "Milk", "unit" to "ml", "quantityFrom" to 300.0))))
        backEnd.putRecipe("de", mapOf("recipeId" to "r2", "recipeName" to "Green salad", "difficulty" to "EASY", "duration" to 10))
        val main = start.toMain()

        val teaser = main.getString(com.zalrelio.ui.R.string.recipes_teaser_title)
        start.node(main, "the home screen's recipe teaser") { it.text() == teaser }.click()
        val recipes = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val rows = recipes.findViewById<RecyclerView>(R.id.list_position_overview)
        var pancakes: View? = null
        start.waitFor("the country's recipes") {
            pancakes = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.shows("Pancakes") }
            pancakes != null && (0 until rows.childCount).any { rows.getChildAt(it).shows("Green salad") }
        }
        start.save(recipes, "recipes")

        pancakes!!.performClick()
        start.waitFor("the recipe's ingredients") { recipes.window.decorView.shows("Flour") }
        start.save(recipes, "recipe-detail")
        recipes.findViewById<View>(R.id.btnAdd).performClick()
        start.waitFor("the ingredients on the list") { recipes.findViewById<View>(R.id.btnRemove).isEnabled }

        val fetchers = SLModule()
        val module = ShoppingListV2Module()
        val app = start.app
        val items = module.provideShoppingListItemV2Repository(fetchers.provideShoppingListSingleItemV2CblFetcher(app),
            fetchers.provideShoppingListAllItemsFetcher(app), Dispatchers.Unconfined)
        val lists = module.provideShoppingListV2Repository(fetchers.provideAllShoppingListsCblFetcher(app),
            fetchers.provideSingleShoppingListV2CblFetcher(app), items, SettingsPersister_.getInstance_(app), Dispatchers.Unconfined)
        val onList = runBlocking { lists.getAllShoppingLists().flatMap { items.getItemsForShoppingListAsFlow(it.listId!!).first() } }
        assertEquals(listOf("Flour", "Milk"), onList.filter { it.recipeId == "r1" }.map { it.title }.sortedBy { it })
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun View.shows(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
        else -> false
    }
}
