/*
 * Shows a recipe's ingredients as rows and lets the user add all of them to the current shopping
 * list or remove them again. On each resume, loadData reads the Recipe from the arguments Bundle,
 * fills the header views and turns the ingredients into two parallel string lists.
 * fillIngredientList builds rows from those lists, and validateControls checks the shopping list
 * to decide whether the add or the remove button is enabled. Button clicks launch coroutines in
 * lifecycleScope on Dispatchers.Default that read and write through the two repositories, switch
 * to Main to change the buttons, and store an active item count through settingsPersister. binding
 * is set in onCreateView and cleared in onDestroyView, so view code reaches it through null
 * checks.
 */
package com.zalrelio.recipes.ui.fragments

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.model.Settings
import com.zalrelio.recipes.R
import com.zalrelio.recipes.databinding.RecipeDetailIngredientsBinding
import com.zalrelio.recipes.model.Recipe
import com.zalrelio.shoppinglist.entities.NoneOfferData
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.createNewSLItemV2
import com.zalrelio.shoppinglist.repositories.ShoppingListItemV2Repository
import com.zalrelio.shoppinglist.repositories.ShoppingListV2Repository
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.util.MyraRequestBuilder
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.androidannotations.annotations.EBean
import javax.inject.Inject

/**
 * Ingredient tab of a recipe detail screen, providing the toolbar text, the back icon and no
 * toolbar elevation through the ToolbarModification interfaces.
 */
@EBean
open class RecipeDetailIngredientsFragment : Hilt_RecipeDetailIngredientsFragment(),
    KlFragment, ToolbarModification.TText, ToolbarModification.TNavigationIcon, ToolbarModification.TNoElevation {

    companion object {

        private val TAG: String = RecipeDetailIngredientsFragment::class.java.name

        private const val BLANKSPACE = " "
        /**
         * Vulgar fraction characters that validateQuantity returns for the exact values 0.5, 0.25,
         * 0.75 and 0.125.
         */
        private const val HALF = "\u00bd"
        private const val HYPHEN = "-"
        private const val ONE_EIGHT = "\u215b"
        private const val QUARTER = "\u00bc"
        /**
         * Bundle key under which newInstance stores the recipe and getRecipe reads it back with
         * getSerializable.
         */
        private const val RECIPE_ENTRY = "RECIPE_ENTRY"
        private const val THREE_QUARTER = "\u00be"

        /**
         * A null recipe is stored as null, so getRecipe returns null later and loadData shows no
         * name, picture or ingredients.
         */
        fun newInstance(recipe: Recipe?): RecipeDetailIngredientsFragment {
            val recipeDetailIngredientsFragment = RecipeDetailIngredientsFragment()
            val arguments =
                bundleOf(RecipeDetailIngredientsFragment.RECIPE_ENTRY to recipe)
            recipeDetailIngredientsFragment.arguments = arguments
            return recipeDetailIngredientsFragment
        }
    }

    /**
     * Filled in initUI from the arguments and passed to the remove coroutine and to page tracking.
     */
    private var recipeId: String? = null
    /**
     * Null until initUI runs, in which case the string template in setMenuVisibility renders it as
     * "null".
     */
    private var recipeNameForTracking: String? = null

    @Inject
    lateinit var shoppingListV2Repository: ShoppingListV2Repository

    @Inject
    lateinit var shoppingListItemV2Repository: ShoppingListItemV2Repository

    private var binding: RecipeDetailIngredientsBinding? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    /**
     * Invoked when the withVideo view is clicked, which loadData wires only for recipes with a
     * non-blank video URL.
     */
    private var withVideoListener: RecipeWithVideoClickListener? = null

    @Inject
    lateinit var settingsPersister: SettingsPersister

    @Inject
    lateinit var shoppingListAnalyticsUtil: ShoppingListAnalyticsUtil

    /**
     * Parallel to ingredientUnitList: index i in both lists describes the same ingredient, because
     * unpackIngredients adds to both together or to neither. Names containing ":" are chapter
     * headings and still have a quantity entry.
     */
    private val ingredientList: MutableList<String> = ArrayList()
    private val ingredientUnitList: MutableList<String> = ArrayList()
    /**
     * Add coroutines launched by addToSLV2, kept so the add button handler can wait for them
     * before it counts the list.
     */
    private val addJobs: MutableList<Job> = ArrayList()


    /**
     * Adds one ingredient in its own coroutine. It marks the shopping list session as used,
     * creates and selects a list when none is current, and then reads one snapshot of that list's
     * items. A deleted item with the same recipeId and title is restored, otherwise a new item is
     * created with the recipe name as subtitle. The remove button is enabled only when a snapshot
     * was read, but the addition is tracked in every case.
     */
    private fun addToSLV2(
        recipeId: String,
        title: String,
        subtitle: String,
        viewBinding: RecipeDetailIngredientsBinding?
    ) {
        // The Job is stored so initUI's click handler can join it before it reads the final item
        // list.
        addJobs += lifecycleScope.launch(Dispatchers.Default) {
            shoppingListV2Repository.updateShoppingListSessionUsage(Settings.ShoppingListV2SyncState.SYNCED_LIST_USED)
            var slListId = shoppingListV2Repository.getCurrentShoppingListId()
            // No current shopping list yet: create one and make it current
            if (slListId.isNullOrEmpty()) {
                val newList = ShoppingListV2(
                    null,
                    requireContext().getString(R.string.home_shopping_list_service_title),
                    "", "", "", null, emptyList(), 0L, false
                )
                val slId = shoppingListV2Repository.addNewShoppingList(newList)
                if (slId != null) {
                    shoppingListV2Repository.setCurrentShoppingListId(slId)
                    slListId = shoppingListV2Repository.getCurrentShoppingListId()
                }
            }
            // first() takes only the current emission of the items Flow instead of collecting it.
            // A null list id or null result skips the write and the button change.
            val list =
                slListId?.let { shoppingListItemV2Repository.getItemsForShoppingListAsFlow(slListId).first() }
            if (list != null) {
                // A previously removed item of this ingredient is restored instead of adding a new one
                if (list.any { it.recipeId == recipeId && it.title == title && it.deletion == true }) {
                    // Only the first matching deleted item is restored, even when several match.
                    val itemToUpdate = list.first { it.recipeId == recipeId && it.title == title && it.deletion == true }
                    shoppingListItemV2Repository.updateDeletionStatus(itemToUpdate, false)
                } else {
                    val itemToAdd =
                        createNewSLItemV2(
                            listId = slListId,
                            noneOfferData = NoneOfferData(title, subtitle, recipeId, ""))
                    shoppingListItemV2Repository.addItemToShoppingList(itemToAdd)
                }
                // The buttons are views, so their state is changed on the main dispatcher.
                withContext(Dispatchers.Main) {
                    enableRemoveButton(viewBinding)
                }
            }
            shoppingListAnalyticsUtil.trackItemAddition(
                ShoppingListAnalyticsUtil.PageType.RECIPE_DETAIL.pageType,
                ShoppingListItemDao(title = title),
                null,
                null,
                recipeId,
                subtitle
            )
        }
    }

    private fun addToShoppingList(recipeId: String, title: String, subtitle: String, viewBinding: RecipeDetailIngredientsBinding?) {
        addToSLV2(recipeId, title, subtitle, viewBinding)
    }

    /**
     * Inflated without a parent, so the row gets default layout params when fillIngredientList
     * adds it.
     */
    private fun createIngredientChapter(name: String): LinearLayout {
        val newView =
            LayoutInflater.from(activity).inflate(R.layout.recipe_detail_ingredient_chapter_row, null) as LinearLayout
        val title = newView.findViewById<TextView>(R.id.rowText)
        title.text = name
        title.typeface = Typeface.DEFAULT_BOLD
        return newView
    }

    /**
     * The quantity goes in the bold first column and the ingredient name in the second.
     */
    private fun createIngredientListLayout(name: String, quantity: String): LinearLayout {
        val newView = LayoutInflater.from(activity).inflate(R.layout.recipe_detail_ingredient_row, null) as LinearLayout
        val firstColumn = newView.findViewById<TextView>(R.id.firstRowText)
        val secondColumn = newView.findViewById<TextView>(R.id.secondRowText)
        secondColumn.text = name
        firstColumn.text = quantity
        firstColumn.typeface = Typeface.DEFAULT_BOLD
        return newView
    }

    /**
     * Called on Main by validateRecipeInSLV2 and removeFromSLV2. It enables add and greys out the
     * disabled remove button. requireContext throws if the fragment is no longer attached.
     */
    @VisibleForTesting
    fun enableAddButton(viewBinding: RecipeDetailIngredientsBinding?) {
        viewBinding?.btnAdd?.isEnabled = true
        viewBinding?.btnRemove?.isEnabled = false
        viewBinding?.btnRemove?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.kis_medium_grey))
        viewBinding?.btnAdd?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.kis_secondary_dark_grey))
    }

    /**
     * Mirror of enableAddButton. The background colour is set first and the tint after it, so the
     * tint decides the remove button's final look.
     */
    @VisibleForTesting
    fun enableRemoveButton(viewBinding: RecipeDetailIngredientsBinding?) {
        viewBinding?.btnAdd?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.kis_medium_grey))
        viewBinding?.btnAdd?.isEnabled = false
        viewBinding?.btnRemove?.isEnabled = true
        viewBinding?.btnRemove?.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), R.color.kis_secondary_dark_grey)
        )
        viewBinding?.btnRemove?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.kis_secondary_dark_grey))
    }

    /**
     * Clears the container first, because loadData runs on every resume and would otherwise append
     * duplicate rows. For example, names ["Dough:", "Flour"] with quantities ["", "200 g"] give a
     * bold heading row followed by a row showing "200 g" and "Flour".
     */
    private fun fillIngredientList() {
        var ingredientLayout: LinearLayout?
        binding?.ingredientList?.removeAllViews()

        for (i in ingredientList.indices) {
            // Entries containing ":" are chapter headings, not ingredients
            ingredientLayout = if (ingredientList[i].contains(":")) {
                createIngredientChapter(ingredientList[i])
            } else {
                createIngredientListLayout(ingredientList[i], ingredientUnitList[i])
            }
            binding?.ingredientList?.addView(ingredientLayout)
        }
    }

    private fun getRecipe() : Recipe? {
        // Deserialized again on each call. This returns null when there are no arguments or no
        // entry under RECIPE_ENTRY.
        return arguments?.getSerializable(RECIPE_ENTRY) as Recipe?
    }

    /**
     * Runs once from onViewCreated. It records the recipe id and name for later use and installs
     * both button listeners.
     */
    private fun initUI() {
        val recipe = getRecipe()
        recipeId = recipe?.recipeId
        recipeNameForTracking = getRecipe()?.recipeName
        binding?.btnAdd?.setOnClickListener {

            // Launches one add coroutine per ingredient row, each with the displayed recipe name
            // as subtitle. A recipe with a null recipeId adds nothing.
            for (i in ingredientList.indices) {
                // Chapter headings (entries containing ":") are not added.
                if (!ingredientList[i].contains(":")) {
                    getRecipe()?.let { recipeOfItem ->
                        recipeOfItem.recipeId?.let {
                            addToShoppingList(
                                it,
                                ingredientList[i],
                                binding?.recipeName?.text.toString(),
                                binding
                            )
                        }
                    }
                }
            }
            // Reads the list in its own coroutine once the add coroutines launched above have
            // finished.
            val pendingAdds = addJobs.toList()
            // Finished jobs are pruned so addJobs does not grow across clicks, while pendingAdds
            // still holds every job to wait for.
            addJobs.removeAll { it.isCompleted }
            lifecycleScope.launch(Dispatchers.Default) {
                pendingAdds.joinAll()
                shoppingListV2Repository.getCurrentShoppingListId()
                    .takeIf { it.isNotEmpty() }
                    ?.let { slListId ->
                        val list =
                            shoppingListItemV2Repository.getItemsForShoppingListAsFlow(slListId)
                                .first()
                        // The snapshot is read after all pending adds are joined, so it already
                        // contains the new items and no extra count is added.
                        updateSL2itemsCount(items = list, changedItemsCount = 0, true)
                    }
            }
        }

        // Uses the recipeId recorded when initUI ran.
        binding?.btnRemove?.setOnClickListener {
            removeFromShoppingList(recipeId, binding)
        }
    }

    /**
     * Marks every item whose recipeId matches and whose subtitle equals the displayed recipe name
     * as deleted. It counts only the ones that were still active (unchecked and not deleted),
     * tracks the removal and updates the stored count. For example, with 5 active items of which 3
     * belong to this recipe, the stored count becomes 5 - 3 = 2.
     */
    private fun removeFromSLV2(recipeName: String, recipeId: String?, viewBinding: RecipeDetailIngredientsBinding?) {
        lifecycleScope.launch(Dispatchers.Default) {
            shoppingListV2Repository.updateShoppingListSessionUsage(Settings.ShoppingListV2SyncState.SYNCED_LIST_USED)
            val slListId = shoppingListV2Repository.getCurrentShoppingListId()
            // With no current list the coroutine ends without tracking or updating the count.
            if (slListId.isEmpty()) return@launch
            val list =
                shoppingListItemV2Repository.getItemsForShoppingListAsFlow(slListId).first()
            var itemsRemoved = 0
            if (list != null) {
                for (itemV2 in list) {
                    if (itemV2.recipeId == recipeId && itemV2.subtitle == recipeName) {
                        // Comparisons with false on the nullable flags mean that a null checked or
                        // deletion flag does not count as active.
                        if (itemV2.checked == false && itemV2.deletion == false) itemsRemoved +=1
                        shoppingListItemV2Repository.updateDeletionStatus(itemV2, true)
                        withContext(Dispatchers.Main) {
                            // Runs once per matching item. When nothing matches, the buttons are
                            // left as they were.
                            enableAddButton(viewBinding)
                        }
                    }
                }
            }
            shoppingListAnalyticsUtil.trackItemRemoval(
                ShoppingListAnalyticsUtil.PageType.RECIPE_DETAIL.pageType,
                ShoppingListItemDao(""),
                null,
                null,
                recipeId,
                binding?.recipeName?.text.toString()
            )
            // list is the snapshot taken before the deletions, so it still counts the removed
            // items as active and subtracting itemsRemoved gives the new total.
            updateSL2itemsCount(list, itemsRemoved, false)
        }
    }

    private fun removeFromShoppingList(recipeId: String?, viewBinding: RecipeDetailIngredientsBinding?) {
        // The recipe name is read from the view on the calling thread, before the coroutine
        // starts.
        removeFromSLV2(binding?.recipeName?.text.toString(), recipeId, viewBinding)
    }

    /**
     * Rebuilds both lists from the recipe. No quantityTo gives an empty quantity, and quantityFrom
     * is then ignored. Only quantityTo gives a single value, and both give "from-to". A unit is
     * appended after a space, even to an empty quantity. For example, from 0.5, to 1.0 and unit
     * "kg" give HALF followed by "-1 kg".
     */
    private fun unpackIngredients() {
        ingredientList.clear()
        ingredientUnitList.clear()
        var quantity: String
        // The lists are cleared before this return, so a missing recipe leaves them empty.
        val recipe = getRecipe() ?: return
        recipe.ingredients?.let {
            for (ingredients in it.filterNotNull()) {

                val quantityFrom = ingredients.quantityFrom
                val quantityTo = ingredients.quantityTo

                quantity =
                    if (quantityTo == null) "" else if (quantityFrom == null) {
                        validateQuantity(
                            quantityTo
                        )
                    } else validateQuantity(quantityFrom) + HYPHEN + validateQuantity(
                        quantityTo
                    )

                ingredients.unit?.let {
                    quantity += "$BLANKSPACE$it"
                }
                // Ingredients without a name are dropped together with their quantity, which keeps
                // the two lists aligned.
                ingredients.name?.let {
                    ingredientUnitList.add(quantity)
                    ingredientList.add(it)
                }
            }
        }
    }

    @VisibleForTesting
    fun updateSL2itemsCount(items: List<ShoppingListItemV2>?, changedItemsCount: Int, isAdd: Boolean) {
        val listActiveItems = items?.count { it.checked == false && it.deletion == false &&
                it.slItemType != SLItemType.DONE_SEPARATOR &&
                it.slItemType != SLItemType.CATEGORY } ?: 0
        val countToUpdate =
            if (isAdd) listActiveItems.plus(changedItemsCount)
            else if (listActiveItems > 0) listActiveItems.minus(changedItemsCount)
            else 0
        settingsPersister.setSl2CurrentItemsCount(countToUpdate)
    }

    // Whole numbers are shown as integers, common fractions as their vulgar fraction characters
    private fun validateQuantity(quantity: Double): String {
        // Other values show as decimals, so 2.7 shows as 2.7 and 0.3 shows as 0.3.
        return when {
            // Checked first, so any whole value, including 0.0 and 3.0, shows as "0" and "3".
            // Math.rint returns the nearest integer, which equals the input only for whole
            // numbers.
            quantity == Math.rint(quantity) -> {
                quantity.toInt().toString()
            }

            // Exact equality only, so a value such as 0.33 falls through to the decimal case.
            0.5 == quantity -> {
                HALF
            }

            0.25 == quantity -> {
                QUARTER
            }

            0.75 == quantity -> {
                THREE_QUARTER
            }

            0.125 == quantity -> {
                ONE_EIGHT
            }

            else -> {
                quantity.toString()
            }
        }
    }

    /**
     * Enables the remove button when any undeleted item in the current list has the recipe name as
     * subtitle, whether or not it is checked, and enables add otherwise. It matches by name only,
     * not by recipeId. An empty list id also leads to the add button being enabled.
     */
    private fun validateRecipeInSLV2(recipeName: String, viewBinding: RecipeDetailIngredientsBinding?) {
        lifecycleScope.launch(Dispatchers.Default) {
            var isRecipeInSL = false
            val slListId = shoppingListV2Repository.getCurrentShoppingListId()
            if (slListId.isNotEmpty()) {
                val list =
                    shoppingListItemV2Repository.getItemsForShoppingListAsFlow(slListId).first()
                isRecipeInSL = (list?.count{ item ->
                    item.subtitle == recipeName && item.deletion == false
                } ?: 0) > 0
            }
            withContext(Dispatchers.Main) {
                if (isRecipeInSL) enableRemoveButton(viewBinding)
                else enableAddButton(viewBinding)
            }
        }
    }

    override val backButton: Int
        get() = R.drawable.ic_arrow_back_black_24dp

    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() = null

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = this.javaClass.name

    override val toolbarText: String
        get() = getString(R.string.recipe)

    override val toolbarTextColor: Int
        get() = R.color.kis_secondary_dark_grey

    /**
     * Fills the header, the picture, the portion text and the ingredient rows, then checks the
     * buttons. It does nothing before the view exists. The video label is only ever made visible
     * here, never hidden.
     */
    override fun loadData() {
        if (binding == null) return
        val recipe = getRecipe()
        if (recipe?.videoUrl?.isNotBlank() == true) {
            binding!!.withVideo.visibility = View.VISIBLE
            binding!!.withVideo.setOnClickListener { _: View? ->
                withVideoListener?.onWithVideoClicked()
            }
        }

        binding!!.recipeName.text = getRecipe()?.recipeName
        val builder = MyraRequestBuilder.builder()
        val imageUrl = builder.build(getRecipe()?.imageUrl)

        imageLoader.loadImageUrlIntoImageView(imageUrl, binding!!.recipePicture)
        binding!!.ingredientForPersons.text =
            getRecipe()?.portionCount?.let {
                // portionCount is used both as the plural selector and as the format argument of
                // the portion string.
                resources.getQuantityString(
                    getRecipe()?.getPortionResID() ?: 0,
                    it.toInt(), getRecipe()?.portionCount
                )
            }
        // unpackIngredients must run before fillIngredientList, which reads the lists it fills.
        unpackIngredients()
        fillIngredientList()
        validateControls()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Not attached to container, because the fragment framework attaches the returned root
        // itself.
        binding = RecipeDetailIngredientsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Code that runs afterwards sees null and
        // skips its view work.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the rows and the add/remove state after shopping list
        // changes made elsewhere.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards every scroll offset to the loyalty button listener, if one is set, so it can
        // shrink or extend.
        binding?.recipeDetailScroll?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                loyaltyButtonRenderer.shrinkExtendKCardButtonListener?.onShrinkExtendKCardButton(
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            })
        initUI()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Tracks a page visit each time the menu is made visible, labelled as
            // recipeId:recipeName:Ingredients.
            AnalyticsEventController_.getInstance_(context)
                .trackStationaryPageVisit(
                    "state",
                    "$recipeId:${recipeNameForTracking}:Ingredients",
                    "Recipes",
                    "Recipes Detail",
                    null
                )
        }
    }

    fun setWithVideoListener(withVideoListener: RecipeWithVideoClickListener?) {
        this.withVideoListener = withVideoListener
    }

    fun validateControls() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        binding?.let {
            validateRecipeInSLV2(it.recipeName.text.toString(), binding)
            it.lblReduce.visibility = View.GONE
            it.copyright.visibility = View.GONE
        }
    }
}
