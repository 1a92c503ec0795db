/*
 * Edits one existing shopping list item, looked up by productId, through a form built at run time.
 * onCreateView inflates the binding and then calls loadData, which must fill categoryList before
 * the input data is prepared, and prepare that input data before the form is rendered. The
 * rendered form holds an optional title, the notes and a category dropdown. The renderer reports
 * validity, which enables the save button, and saving writes title, note and category through
 * ShoppingItemCache. The fragment never removes itself; it posts fragment results so its parent
 * can close it or open a recipe.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.common.cbl.persistence.shoppingList.dao.ShoppingListItemDao
import com.zalrelio.common.model.loyalty.FieldOption
import com.zalrelio.common.model.loyalty.FieldType
import com.zalrelio.common.model.loyalty.Group
import com.zalrelio.common.model.loyalty.InputField
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.crm.ui.join.dynamicform.DynamicFormsRenderer
import com.zalrelio.crm.ui.join.dynamicform.ValidationListener
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.FragmentShoppingListItemDetailBinding
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModel
import com.zalrelio.zalrelio.shoppinglist.detail.util.ShoppingItemFragmentResultCode
import com.zalrelio.zalrelio.shoppinglist.main.model.isTitleEditable
import com.zalrelio.recipes.ui.fragments.RecipeDetailViewModel
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.StringUtils
import zalrelio.com.business.analytics.annotation.AnalyticsFragment
import zalrelio.com.business.analytics.annotation.AnalyticsPage
import zalrelio.com.business.analytics.annotation.AnalyticsParam
import zalrelio.com.coachbasebinderapi.CoachBinderException
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg
import org.androidannotations.annotations.InstanceState

@EFragment
@AnalyticsPage(
    pageName = "{type}:{productId}:{productName}",
    featureType = "Shopping List",
    pageType = "Shopping List Product Editing"
)
@AnalyticsFragment(delayed = true)
open class ShoppingItemModificationFragment :
    Fragment(),
    KlFragment,
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon,
    ValidationListener {

    @Bean
    lateinit var dynamicFormsRenderer: DynamicFormsRenderer

    @Bean
    lateinit var shoppingListViewModel: ShoppingListViewModel

    @Bean
    lateinit var recipeDetailViewModel: RecipeDetailViewModel

    @Bean
    lateinit var shoppingItemCache: ShoppingItemCache

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so a
     * callback that arrives after the view is gone changes nothing.
     */
    private var binding: FragmentShoppingListItemDetailBinding? = null

    /**
     * Restored after recreation, but setupDynamicFormsInputData overwrites it from the item each
     * time loadData runs. It is passed as numberOfItems only when a new item is created.
     */
    @InstanceState
    var quantity = 1

    /**
     * Assigned in setupDynamicFormsInputData from the item title. It fills the analytics page name
     * and is the title fallback in onOkPressed.
     */
    @AnalyticsParam("productName")
    var productName: String? = null

    /**
     * Prefilled form values keyed by the INPUT_NAME_* ids and handed to the renderer.
     */
    private val inputData = hashMapOf<String, String>()

    /**
     * Stays null when the view model holds no category value; the dropdown then gets a null
     * valueList.
     */
    private var categoryList: List<FieldOption>? = null

    @AnalyticsParam("type")
    var type: String? = null

    @FragmentArg("productId")
    @AnalyticsParam("productId")
    var productId: String? = null

    /**
     * function is responsible for returning the text used for the screen title view.
     *
     * @return the text used to set the title of the current fragment
     */
    override fun getToolbarText(): String {
        // The entity is looked up on every call. A missing entity or a null or empty klNr gives an
        // empty title; any other klNr shows the offer string.
        val item = productId?.let {
            ShoppingListItemEntity.findById(it)
        }
        return if (item?.klNr.isNullOrEmpty()) {
            ""
        } else {
            getString(R.string.offer)
        }
    }

    /**
     * function is responsible for returning the fragment instance.
     *
     * @return the fragment instance.
     */
    override fun getFragment(): Fragment {
        return this
    }

    override fun getToolbarTextColor(): Int {
        return R.color.kis_secondary_dark_grey
    }

    /**
     * function is responsible for returning the resource id for the back icon.
     *
     * @return resource id for the back button
     */
    override fun getBackButton(): Int {
        return R.drawable.ic_arrow_back_black_24dp
    }

    /**
     * function is responsible for returning the navigation icon click listener.
     *
     * @return the click listener to execute on icon click events
     */
    override fun getBackButtonClickListener(): ToolbarModification.TNavigationIcon.NavigationIconClickListener {
        return ToolbarModification.TNavigationIcon.NavigationIconClickListener { finishFragment() }
    }

    /**
     * The renderer calls this after validating; the mandatory title field, when present, is what
     * can disable saving.
     */
    override fun onValidated(valid: Boolean) {
        binding?.btnSave?.isEnabled = valid
    }

    override fun getFragmentTag(): String = ShoppingItemModificationFragment::class.java.simpleName

    /**
     * Nothing happens when productId is null. An id with no stored entity finishes the screen at
     * once instead of showing an empty form.
     */
    override fun loadData() {
        productId?.let { itemId ->
            type = TYPE_CUSTOM
            val item = ShoppingListItemEntity.findById(itemId)
            if (item != null) {
                setupCategories()
                setupSaveButtonListener()
                setupUpperView(item)
                setupRecipeTeaser(item)
                setupDynamicFormsInputData(item)
                setupDynamicFormsRenderer(item)
            } else {
                finishFragment()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding has to exist before loadData, because every setup helper writes into it.
        binding = FragmentShoppingListItemDetailBinding.inflate(inflater, container, false)
        loadData()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun finishFragment() {
        // Posts an empty bundle under FRAGMENT_FINISHED; closing the screen is left to whoever
        // listens for that key.
        setFragmentResult(ShoppingItemFragmentResultCode.FRAGMENT_FINISHED.key, bundleOf())
    }

    private fun collectUserInput(): HashMap<String, String> {
        // Keys in this map are the field ids passed to InputField, so they match the INPUT_NAME_*
        // constants.
        return dynamicFormsRenderer.userInput
    }

    private fun generateCategoryInputField() = InputField(
        id = INPUT_NAME_CATEGORY,
        title = resources.getString(R.string.category_label),
        validationRegex = null,
        mandatory = false,
        invalidInputMessage = null,
        null,
        fieldType = FieldType(
            type = INPUT_TYPE_DROPDOWN,
            returnType = "String",
            valueList = categoryList
        )
    )

    /**
     * Field order is title, notes, category. An item whose title is not editable gets only the
     * last two, and onOkPressed then falls back to productName.
     */
    private fun generateGroupData(
        item: ShoppingListItemEntity
    ): Group {
        val list = mutableListOf<InputField>()
        if (item.isTitleEditable) {
            list.add(generateTitleInputField())
        }
        list.add(generateNotesInputField())
        list.add(generateCategoryInputField())
        return Group(groupFields = list)
    }

    private fun generateNotesInputField() = InputField(
        id = INPUT_NAME_NOTES,
        title = resources.getString(R.string.note),
        validationRegex = INPUT_FIELD_REGEX_PATTERN,
        mandatory = false,
        fieldType = FieldType(
            type = INPUT_TYPE_FIELD,
            returnType = "String",
            valueList = null
        ),
        isMultiline = true,
        maxInputLength = MAX_INPUT_LENGTH
    )

    private fun generateTitleInputField() = InputField(
        id = INPUT_NAME_TITLE,
        title = resources.getString(R.string.title),
        validationRegex = INPUT_FIELD_REGEX_PATTERN,
        mandatory = true,
        invalidInputMessage = resources.getString(R.string.title_not_empty_warning),
        null,
        fieldType = FieldType(
            type = INPUT_TYPE_FIELD,
            returnType = "String",
            valueList = null
        ),
        isMultiline = false,
        maxInputLength = MAX_INPUT_LENGTH
    )

    /**
     * Example: a non-editable item titled "Milk" has no title field, so title becomes "Milk" from
     * productName. The save only goes ahead when StringUtils.validateForNull accepts all three
     * values.
     */
    private fun onOkPressed() {
        try {
            val userInputData = collectUserInput()
            val title = userInputData[INPUT_NAME_TITLE] ?: productName
            val notes = userInputData[INPUT_NAME_NOTES]
            val category = userInputData[INPUT_NAME_CATEGORY]
            if (StringUtils.validateForNull(title, notes, category)) {
                if (productId == null) {
                    // Creation runs asynchronously once the fragment is resumed, so finishFragment
                    // below does not wait for it.
                    lifecycleScope.launchWhenResumed {
                        shoppingItemCache.createNewItem(
                            ShoppingListItemDao(title = title!!, note = notes!!, numberOfItems = quantity),
                            ShoppingListAnalyticsUtil.PageType.SHOPPING_LIST_DETAIL.pageType,
                            null,
                            null
                        )
                    }
                } else {
                    productId?.let { itemId ->
                        val entity = ShoppingListItemEntity.findById(itemId)
                        // If the entity has disappeared since loading, nothing is written, yet the
                        // screen still finishes.
                        entity?.apply {
                            val cache = shoppingItemCache
                            if (this.isTitleEditable) {
                                cache.updateTitle(this, title!!)
                            }
                            cache.updateNote(this, notes!!)
                            // category holds the selected option's value, either a category's
                            // defaultWgr or CATEGORY_NAME_OTHER.
                            cache.updateWgr(this, category!!)
                        }
                    }
                }
            }
        } catch (c: CoachBinderException) {
            Log.e(TAG, "failed to create or update item", c)
            // The screen stays open with the entered data when the cache throws
            // CoachBinderException, so the user can save again.
            return
        }
        // The fragment is finished when no exception was thrown, even when nothing was saved.
        finishFragment()
    }

    private fun openRecipeFragment(recipeId: String) {
        // The recipe id travels in the bundle under "recipeId", for the listener of
        // FRAGMENT_SHOW_RECIPE.
        setFragmentResult(ShoppingItemFragmentResultCode.FRAGMENT_SHOW_RECIPE.key, bundleOf("recipeId" to recipeId))
    }

    private fun setupCategories() {
        // Each category's name becomes the shown label and its defaultWgr the value. "Other" is
        // appended last, but only when the view model had a list; otherwise categoryList stays
        // null.
        categoryList = shoppingListViewModel.shoppingListCategoryItems.value?.map { categorizationItem ->
            FieldOption(categorizationItem.name, categorizationItem.defaultWgr)
        }?.toMutableList()?.apply {
            add(
                FieldOption(
                    resources.getString(R.string.shoppinglist_categorization_other),
                    CATEGORY_NAME_OTHER
                )
            )
        }
    }

    private fun setupDynamicFormsInputData(item: ShoppingListItemEntity) {
        productName = item.title
        item.title?.also {
            inputData[INPUT_NAME_TITLE] = it
        } ?: run { inputData[INPUT_NAME_TITLE] = "" }

        item.note?.also {
            inputData[INPUT_NAME_NOTES] = it
        } ?: run { inputData[INPUT_NAME_NOTES] = "" }

        // falls back to "other" when there is no category or no category list
        item.wgr?.let { wgr ->
            categoryList?.apply {
                // Example: a wgr "123" that is no option's value is shown as "other". When
                // categoryList is null, apply yields null and the elvis branch below sets "other".
                inputData[INPUT_NAME_CATEGORY] = if (!any { wgr == it.value }) {
                    CATEGORY_NAME_OTHER
                } else {
                    wgr
                }
            }
        } ?: run { inputData[INPUT_NAME_CATEGORY] = CATEGORY_NAME_OTHER }

        // A null numberOfItems resets quantity to 1.
        item.numberOfItems?.also {
            quantity = it
        } ?: run { quantity = 1 }
    }

    private fun setupDynamicFormsRenderer(item: ShoppingListItemEntity) {
        dynamicFormsRenderer.apply {
            setValidationListener(this@ShoppingItemModificationFragment)
            // Without a view the form is not rendered, though the validation listener is already
            // registered.
            val dynamicFieldsContainer = binding?.dynamicFields ?: return
            render(dynamicFieldsContainer, generateGroupData(item), inputData, null)
        }
    }

    /**
     * function is responsible for setting up the teaser view which redirects the user to the recipe details fragment.
     *
     * @param item item which holds the recipeId
     */
    private fun setupRecipeTeaser(item: ShoppingListItemEntity) {
        item.recipeId?.let {
            // The observer is tied to the view lifecycle, and each emission rebinds the teaser and
            // replaces its click listener. Registering it before fetchRecipe means the fetched
            // recipe reaches it.
            recipeDetailViewModel.recipeDetailLiveData.observe(viewLifecycleOwner) { recipe ->
                binding?.apply {
                    recipeTeaser.visible()
                    recipeTeaser.bind(recipe)
                    setupRecipeTeaserClickListener(recipe.recipeId)
                }
            }
            recipeDetailViewModel.fetchRecipe(it, forceQuery = false)
        }
    }

    private fun setupRecipeTeaserClickListener(recipeId: String?) {
        // A recipe without an id leaves the teaser visible but without a click listener.
        recipeId?.let { id ->
            binding?.recipeTeaser?.setOnClickListener {
                openRecipeFragment(id)
            }
        }
    }

    private fun setupSaveButtonListener() {
        binding?.btnSave?.setOnClickListener { onOkPressed() }
    }

    private fun setupUpperView(item: ShoppingListItemEntity) {
        binding?.containerUpperView?.bind(item)
    }

    companion object {
        private val TAG = ShoppingItemModificationFragment::class.java.simpleName
        private const val INPUT_TYPE_FIELD = "InputField"
        private const val INPUT_TYPE_DROPDOWN = "Dropdown"
        /**
         * The value of the "Other" option, and also the fallback for unknown or missing
         * categories.
         */
        private const val CATEGORY_NAME_OTHER = "other"
        private const val TYPE_CUSTOM = "custom"

        /**
         * Accepts 0 to 100 characters, so an empty title passes the pattern and only the mandatory
         * flag rejects it; the field itself caps input at MAX_INPUT_LENGTH (40).
         */
        private const val INPUT_FIELD_REGEX_PATTERN = "^.{0,100}$"
        private const val MAX_INPUT_LENGTH = 40

        /**
         * These ids link the field definitions, the inputData prefill and the keys read back from
         * userInput.
         */
        private const val INPUT_NAME_TITLE = "itemTitle"
        private const val INPUT_NAME_NOTES = "itemNotes"
        private const val INPUT_NAME_CATEGORY = "itemCategory"
    }
}
