package com.zalrelio.zalrelio.recipe

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import stubserver.handlers.ListsHandler

/** What the recipe *StartTest classes share on the way in from the start (testsupport/AppStart). */
object RecipeStart {

    /** The country's recipes at [backEnd]: Pancakes (r1: Flour, Milk) and Green salad (r2). */
    fun pancakes(backEnd: ListsHandler) {
        backEnd.recipeCategories["de"] = listOf(mapOf("id" to "DE_RecipeMainCat_DE_18", "name" to "Main dishes"))
        backEnd.putRecipe("de", mapOf("recipeId" to "r1", "recipeName" to "Pancakes", "difficulty" to "EASY",
            "duration" to 15, "portionCount" to 4, "ingredients" to listOf(
                mapOf("name" to "Flour", "unit" to "g", "quantityFrom" to 200.0),
                mapOf("name" to "Milk", "unit" to "ml", "quantityFrom" to 300.0))))
        backEnd.putRecipe("de", mapOf("recipeId" to "r2", "recipeName" to "Green salad", "difficulty" to "EASY", "duration" to 10))
    }

    /**
     * The home screen's recipe teaser on [main] opens the screens host (HomeLegacyNavigationActivity) with the recipe
     * selection, the country's [pancakes]: the host, once both recipes show.
     */
    fun AppStart.recipes(main: MainActivity): HomeLegacyNavigationActivity {
        val teaser = main.getString(com.zalrelio.ui.R.string.recipes_teaser_title)
        node(main, "the home screen's recipe teaser") { it.text() == teaser }.click()
        val recipes = open<HomeLegacyNavigationActivity>(next(main))
        waitFor("the country's recipes") { recipes.rows().any { it.shows("Pancakes") } && recipes.rows().any { it.shows("Green salad") } }
        return recipes
    }

    /** The recipe selection's rows on [this] host, as far as they are laid out. */
    fun HomeLegacyNavigationActivity.rows(): List<View> =
        findViewById<RecyclerView>(R.id.list_position_overview).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** The [recipes] selection's Pancakes row opens its detail, which shows its ingredients. The host. */
    fun AppStart.pancakesDetail(main: MainActivity): HomeLegacyNavigationActivity {
        val recipes = recipes(main)
        save(recipes, "recipes")
        recipes.rows().first { it.shows("Pancakes") }.performClick()
        waitFor("the recipe's ingredients") { recipes.window.decorView.shows("Flour") }
        return recipes
    }

    fun View.shows(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
        else -> false
    }
}
