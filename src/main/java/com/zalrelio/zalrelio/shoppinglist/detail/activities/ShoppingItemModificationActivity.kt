/*
 * Hosts the shopping-item editor and lets it hand off to a recipe detail screen. onCreate inflates
 * the layout and registers for two fragment result keys, and onResume pushes the editor for
 * productId only while the ViewManager back stack is empty. Fragment results either finish the
 * activity or push a recipe detail on top, and back presses pop that stack before finishing.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ActivityShoppingListItemDetailBinding
import com.zalrelio.zalrelio.shoppinglist.detail.fragments.ShoppingItemModificationFragment_
import com.zalrelio.zalrelio.shoppinglist.detail.util.ShoppingItemFragmentResultCode.FRAGMENT_FINISHED
import com.zalrelio.zalrelio.shoppinglist.detail.util.ShoppingItemFragmentResultCode.FRAGMENT_SHOW_RECIPE
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment_
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.navigation.ViewManager
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@SuppressLint("Registered")
@EActivity
open class ShoppingItemModificationActivity : KlActivity(), FragmentResultListener {
    companion object {
        const val RECIPE_ID = "recipeId"
    }

    @Extra
    @JvmField
    var productId: String? = null

    private lateinit var binding: ActivityShoppingListItemDetailBinding

    @Bean
    lateinit var viewManager: ViewManager

    /**
     * The activity is the lifecycle owner, so results are delivered while it is started, and both
     * keys route to onFragmentResult.
     */
    private fun setupFragmentsResultListeners() {
        supportFragmentManager.apply {
            setFragmentResultListener(FRAGMENT_FINISHED.key, this@ShoppingItemModificationActivity, this@ShoppingItemModificationActivity)
            setFragmentResultListener(FRAGMENT_SHOW_RECIPE.key, this@ShoppingItemModificationActivity, this@ShoppingItemModificationActivity)
        }
    }

    /**
     * A result without a recipe id shows nothing.
     */
    private fun showRecipeFragment(recipeId: String?) {
        recipeId?.let {
            val recipeDetailsFragment = RecipeDetailBaseFragment_.builder().build()
            recipeDetailsFragment.setRecipeId(recipeId)
            viewManager.showOnTop(recipeDetailsFragment)
        }
    }

    private fun showShoppingItemFragment() {
        val shoppingItemModificationFragment = ShoppingItemModificationFragment_.builder()
            .productId(productId).build()
        viewManager.showOnTop(shoppingItemModificationFragment)
    }

    override fun getRootFrame(): Int? {
        return R.id.fragment_container
    }

    /**
     * Reads the lateinit binding, so it must not be called before onCreate assigns it.
     */
    override fun getToolbarParentView(): ViewGroup? {
        return binding.rootFrame
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    /**
     * The activity finishes only when the ViewManager has nothing left to pop.
     */
    override fun onBackPressed() {
        if (!viewManager.back()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingListItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupFragmentsResultListeners()
    }

    /**
     * Keys other than the two registered ones are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            FRAGMENT_FINISHED.key -> finish()
            FRAGMENT_SHOW_RECIPE.key -> showRecipeFragment(result.getString(RECIPE_ID))
        }
    }

    /**
     * On the first resume the stack count is 0, so the editor is pushed; later resumes see a count
     * of 1 or more and keep the existing screen.
     */
    override fun onResume() {
        super.onResume()
        if (isViewBackStackEmpty()) {
            showShoppingItemFragment()
        }
    }

    private fun isViewBackStackEmpty(): Boolean {
        return viewManager.getBackStackCount() <= 0
    }
}
