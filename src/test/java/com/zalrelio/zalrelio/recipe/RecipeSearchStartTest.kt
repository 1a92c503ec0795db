package com.zalrelio.zalrelio.recipe

import android.widget.EditText
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.recipe.RecipeStart.pancakes
import com.zalrelio.zalrelio.recipe.RecipeStart.recipes
import com.zalrelio.zalrelio.recipe.RecipeStart.rows
import com.zalrelio.zalrelio.recipe.RecipeStart.shows
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * Searching the recipes from the start: the home screen's recipe teaser opens the country's recipes (Pancakes and
 * Green salad); the toolbar's search icon opens its search field, where "salad" leaves Green salad alone in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecipeSearchStartTest {

    @Test
    fun theToolbarSearchNarrowsTheRecipesToTheWordTyped() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        pancakes(backEnd)
        // the home screen may show the daily-surprise teaser, whose box animates for ever
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val recipes = start.recipes(start.toMain())

        recipes.findViewById<android.view.View>(R.id.search_icon).performClick()
        start.settle()
        recipes.findViewById<EditText>(R.id.search_src_text).setText("salad")
        start.waitFor("Green salad alone in the list") {
            recipes.rows().any { it.shows("Green salad") } && recipes.rows().none { it.shows("Pancakes") }
        }
        start.save(recipes, "recipes-searched")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
