package com.zalrelio.zalrelio.recipe

import android.view.View
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.shoppinglist.api.SLModule
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.recipe.RecipeStart.pancakes
import com.zalrelio.zalrelio.recipe.RecipeStart.pancakesDetail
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
        pancakes(backEnd)
        val recipes = start.pancakesDetail(start.toMain())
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
}
