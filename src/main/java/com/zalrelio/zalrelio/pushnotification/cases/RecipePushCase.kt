/*
 * Handles "recipe" pushes. It selects the home bottom-bar item, then starts
 * HomeLegacyNavigationActivity with a recipe-detail direction when detail is non-blank, or with
 * the recipe overview otherwise. It also supplies RecipePushRootModule. On its first
 * createStartupFragment call that module builds a detail fragment combined with the recipe
 * selection, or the selection alone, and every later call defers to RecipeRootModule. With a null
 * context no activity is started, but the home item is still selected.
 */
package com.zalrelio.zalrelio.pushnotification.cases

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.putParcelableExtra
import com.zalrelio.zalrelio.pushnotification.NotificationUserData
import com.zalrelio.zalrelio.recipe.RecipeSelectionFragment_
import com.zalrelio.zalrelio.view.root.RootModule
import com.zalrelio.zalrelio.view.root.usecase.HomeScreenRootModule
import com.zalrelio.zalrelio.view.root.usecase.RecipeRootModule
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.KlCustomBackstackFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.StringUtils

class RecipePushCase : PushCase {
    override fun matches(data: NotificationUserData): Boolean {
        return "recipe" == data.useCase
    }

    override fun getTargetActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun handleCase(bottomNavigationHandler: BottomNavigationHandler, viewManager: ViewManager, context: Context?, data: NotificationUserData, navController: NavController?) {
        // The home item is selected in every case, before the legacy activity is launched.
        bottomNavigationHandler.selectBottomBarItem(HomeScreenRootModule::class.java)

        if (StringUtils.isNotBlank(data.detail)) {
            startHomeLegacyActivity(context,LegacyNavigationDirections.RecipeDetail(data.detail ?: ""))
        } else {
            startHomeLegacyActivity(context,LegacyNavigationDirections.RecipeOverview)
        }
    }

    override fun createRootModule(): RootModule {
        return RecipePushRootModule()
    }

    class RecipePushRootModule : RecipeRootModule() {
        /**
         * Flips to true on the first createStartupFragment call, so the push-specific fragment is
         * built once and later calls get the parent's default.
         */
        private var created = false
        /**
         * Marked transient so it is left out of Java serialization of the module; when null, the
         * first call builds only the recipe selection.
         */
        @Transient
        private var data: NotificationUserData? = null
        override fun createStartupFragment(context: Context): KlFragment {
            return if (created) {
                super.createStartupFragment(context)
            } else {
                created = true
                if (StringUtils.isNotBlank(data?.detail)) {
                    val recipeDetailFragment: RecipeDetailBaseFragment = RecipeDetailBaseFragment_()
                    recipeDetailFragment.setRecipeId(data?.detail)
                    // Pairs the detail fragment with a factory lambda for the recipe selection
                    // fragment, so the selection is created only when the wrapper asks for it.
                    KlCustomBackstackFragment(
                        { RecipeSelectionFragment_.builder().build() },
                        recipeDetailFragment)
                } else {
                    RecipeSelectionFragment_.builder().build()
                }
            }
        }

    }

    /**
     * A null context skips the launch without any error or fallback.
     */
    private fun startHomeLegacyActivity(
        context: Context?,
        legacyNavigationActivity: LegacyNavigationDirections
    ) {
        context?.let {
            val startIntent = Intent(
                it,
                HomeLegacyNavigationActivity::class.java,
            )
            startIntent.putParcelableExtra("legacyNavDirection", legacyNavigationActivity)
            it.startActivity(startIntent)
        }
    }
}
