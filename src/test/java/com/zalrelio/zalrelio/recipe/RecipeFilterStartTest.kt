package com.zalrelio.zalrelio.recipe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.controls.filter.FilterView
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler
import java.io.File

/**
 * The recipe selection's filters from the start: the home screen's recipe teaser opens the country's recipes; the
 * filter button opens the filter sheet (a window of its own), where "Easy" narrows the list to the easy recipes and
 * the sheet counts the hits; after OK the list stays narrowed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecipeFilterStartTest {

    @Test
    fun theFilterSheetNarrowsTheRecipesToTheChosenDifficulty() = AppStart().use { start ->
        val backEnd = ListsHandler().register()
        backEnd.recipeCategories["de"] = listOf(mapOf("id" to "DE_RecipeMainCat_DE_18", "name" to "Main dishes"))
        backEnd.putRecipe("de", mapOf("recipeId" to "r1", "recipeName" to "Pancakes", "difficulty" to "EASY", "duration" to 15))
        backEnd.putRecipe("de", mapOf("recipeId" to "r2", "recipeName" to "Beef Wellington", "difficulty" to "ARTFUL", "duration" to 120))
        backEnd.putRecipe("de", mapOf("recipeId" to "r3", "recipeName" to "Green salad", "difficulty" to "EASY", "duration" to 10))
        // the home screen may show the daily-surprise teaser, whose box animates for ever
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()

        val teaser = main.getString(com.zalrelio.ui.R.string.recipes_teaser_title)
        start.node(main, "the home screen's recipe teaser") { it.text() == teaser }.click()
        val recipes = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val rows = recipes.findViewById<RecyclerView>(R.id.list_position_overview)
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it) }
            .flatMap { texts(it) }.filter { it in listOf("Pancakes", "Beef Wellington", "Green salad") }.sorted()
        start.waitFor("the country's recipes") { shown() == listOf("Beef Wellington", "Green salad", "Pancakes") }

        var sheet: FilterView? = null
        start.waitFor("the filter sheet") {
            if (sheet == null) recipes.findViewById<View>(R.id.recipe_selection_filter_fab).performClick()
            sheet = ComposeScreen.windows().filterIsInstance<FilterView>().firstOrNull()
            sheet != null
        }
        // the sheet puts its chapters in when it is drawn, as on the screen
        shot(sheet!!, "recipe-filter")
        cell(sheet!!, recipes.getString(com.zalrelio.recipes.R.string.easy)).performClick()
        start.waitFor("the easy recipes") { shown() == listOf("Green salad", "Pancakes") }
        val hits = sheet!!.findViewById<TextView>(R.id.txt_result_count)
        start.waitFor("the sheet's hits") { hits.text.toString().startsWith("2 ") }
        assertEquals(true, cell(sheet!!, recipes.getString(com.zalrelio.recipes.R.string.easy)).isSelected)
        shot(sheet!!, "recipe-filter-easy")

        // OK conceals the sheet with a circular reveal, a render-thread animation whose end removes the sheet's window:
        // Robolectric draws no frames on a render thread, so the window stays; the list behind it stays narrowed
        sheet!!.findViewById<View>(R.id.btn_ok).performClick()
        start.waitFor("the list still narrowed") { shown() == listOf("Green salad", "Pancakes") }
        start.save(recipes, "recipes-filtered")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The sheet's cell that shows [text]. */
    private fun cell(root: View, text: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(root)!!.parent as View
    }

    /** The sheet as the user sees it, in target/app-start/. */
    private fun shot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1080), view.height.coerceAtLeast(1920), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/app-start").mkdirs()
        File("target/app-start/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
