package com.zalrelio.zalrelio.pushnotification

import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.recipe.RecipeStart.pancakes
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.ListsHandler

/**
 * A recipe's push from the start (testsupport/AppStart): while the app shows its main screen, a push whose link names
 * a recipe (`recipe?detail=r1`) becomes a notification; its tap goes through the splash to the running main screen,
 * whose notification consumer opens the screens host (HomeLegacyNavigationActivity) on that recipe's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecipePushStartTest {

    @Test
    fun aRecipesPushOpensTheRecipesDetail() = AppStart().use { start ->
        pancakes(ListsHandler().register())
        val main = start.toMain()
        start.tapPush(main, "https://www.shop.example/recipe?detail=r1", "Pancake day", "Our pancakes in 15 minutes")
        val recipe = start.open<HomeLegacyNavigationActivity>(start.next(main))
        start.waitFor("the recipe's ingredients") { texts(recipe.window.decorView).containsAll(listOf("Flour", "Milk")) }
        start.save(recipe, "push-recipe")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
