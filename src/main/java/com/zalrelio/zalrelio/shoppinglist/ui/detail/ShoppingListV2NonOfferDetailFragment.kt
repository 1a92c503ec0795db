/*
 * Shows one shopping-list item in an edit screen built with Compose, with a classic dynamic-form
 * view embedded for the editable fields. newInstance puts the item id and an offer flag into the
 * arguments, and onCreate reads them back. onCreateView creates the form renderer and a
 * ComposeView that renders whatever viewModel.resultFlow emits. onViewCreated starts listening for
 * navigation commands and then asks the view model to load the item. When an item state arrives,
 * inputData is filled first and DetailScreen then shows the form from it; Save reads the form's
 * current values back and passes them to viewModel.updateItem.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.detail

import android.os.Bundle
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.rememberAsyncImagePainter
import com.zalrelio.common.model.loyalty.FieldOption
import com.zalrelio.common.model.loyalty.Group
import com.zalrelio.common.model.loyalty.InputField
import com.zalrelio.common.model.loyalty.generateCategoryInputField
import com.zalrelio.common.model.loyalty.generateNotesInputField
import com.zalrelio.common.model.loyalty.generateTitleInputField
import com.zalrelio.crm.ui.join.dynamicform.DynamicFormsRendererView_
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.detail.view.ShoppingItemModificationRecipeTeaser_
import com.zalrelio.recipes.model.Recipe
import com.zalrelio.recipes.ui.fragments.RecipeDetailBaseFragment_
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.shoppinglist.entities.isTitleEditable
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.StringUtils
import com.schwarz.crystalapi.PersistenceException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment that also supplies its own toolbar look (empty text, no elevation, back
 * icon) through the ToolbarModification interfaces.
 */
@AndroidEntryPoint
class ShoppingListV2NonOfferDetailFragment :
    Hilt_ShoppingListV2NonOfferDetailFragment(),
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon,
    KlFragment {

    companion object {
        /**
         * Category value used when an item has no wgr, or when its wgr matches none of the offered
         * category options.
         */
        const val CATEGORY_NAME_OTHER = "other"
        private val TAG: String = ShoppingListV2NonOfferDetailFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            itemId: String,
            isCountryOffer: Boolean
        ): ShoppingListV2NonOfferDetailFragment {
            val fragment = ShoppingListV2NonOfferDetailFragment()
            val bundle = Bundle()
            bundle.putString("itemId", itemId)
            bundle.putBoolean("itemOfferImg", isCountryOffer)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var viewManager: ViewManager
    /**
     * Initial values handed to the form renderer, keyed "itemTitle", "itemNotes" and
     * "itemCategory", the same keys onSaveClicked reads from the form's user input.
     */
    private val inputData: HashMap<String, String> = hashMapOf()
    private lateinit var dynamicFormsRendererView: DynamicFormsRendererView_
    private var itemId: String? = null
    /**
     * Stays null until onCreate reads the arguments; getListImageUrl treats null the same as
     * false.
     */
    private var isCountryOffer: Boolean? = null
    private val viewModel: ShoppingListV2NonOfferDetailViewModel by viewModels()

    /**
     * Reads the values the user currently has in the form, so the renderer must already be
     * assigned in onCreateView.
     */
    private fun collectUserInput(): HashMap<String, String> =
        dynamicFormsRendererView.getUserInput()

    /**
     * Builds the form definition: notes and category always, plus a title field only when the
     * item's title is editable, so non-editable items show their title in TitleWidget instead.
     */
    private fun generateGroupData(
        item: ShoppingListItemV2,
        categoryList: List<FieldOption>
    ): Group {
        val fields: MutableList<InputField> = mutableListOf()
        if (item.isTitleEditable()) {
            fields += generateTitleInputField(
                getString(R.string.title),
                getString(R.string.title_not_empty_warning)
            )
        }
        fields += generateNotesInputField(
            getString(R.string.note)
        )
        fields += generateCategoryInputField(
            getString(R.string.category_label),
            categoryList
        )
        return Group(fields = fields)
    }

    /**
     * Returns the image only for country offers, e.g. flag true with "x" gives "x", while flag
     * false, null or an empty image gives null and the text tile is drawn instead.
     */
    private fun getListImageUrl(img: String?): String? {
        return if (isCountryOffer == true && !img.isNullOrEmpty()) img else null
    }

    private fun onSaveClicked(productName: String) {
        try {
            val values = collectUserInput()
            // When the form has no title field, or it yields null, the passed product name is
            // saved as the title.
            val itemTitle = values["itemTitle"] ?: productName
            val itemNotes = values["itemNotes"]
            val itemCategory = values["itemCategory"]

            // The update only happens if StringUtils.validateForNull accepts the three values;
            // otherwise the click does nothing.
            val validated = StringUtils.validateForNull(itemTitle, itemNotes, itemCategory)
            if (validated) {
                // With no itemId from the arguments nothing is saved.
                itemId?.run {
                    viewModel.updateItem(this, itemTitle, itemNotes, itemCategory)
                }
            }
        } catch (e: PersistenceException) {
            // failed updates are ignored
        }
    }

    /**
     * Opens the recipe detail on top of this screen; reached through the view model's RecipeDetail
     * navigation target.
     */
    fun openRecipeFragment(recipeId: String) {
        val recipeFragment = RecipeDetailBaseFragment_.builder().build()
        recipeFragment.setRecipeId(recipeId)
        viewManager.showOnTop(recipeFragment)
    }

    /**
     * Seeds inputData from the item before the form renders, for example wgr "12" stays "12" if an
     * option has value "12", while wgr "99" with no such option, or a null wgr, becomes "other".
     */
    fun setupDynamicFormsInputData(
        item: ShoppingListItemV2,
        categoryList: List<FieldOption>
    ) {
        inputData["itemTitle"] = item.title.orEmpty()
        inputData["itemNotes"] = item.note.orEmpty()
        item.wgr?.let {
            val isWgrExisting = categoryList.any { fieldOption -> fieldOption.value == it }
            inputData["itemCategory"] = if (isWgrExisting) it else CATEGORY_NAME_OTHER
        } ?: run {
            inputData["itemCategory"] = CATEGORY_NAME_OTHER
        }
    }

    /**
     * Draws the 200dp item tile: the remote image cropped to fill it when a URL is given,
     * otherwise a text tile with an optional badge.
     */
    @Composable
    fun ColorWithTextOverlay(
        text: String,
        backgroundColor: Color,
        painter: Painter?,
        imageUrl: String?
    ) {
        val isImageUrlSet = !imageUrl.isNullOrEmpty()

        if (isImageUrlSet) {
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .background(backgroundColor, shape = RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = rememberAsyncImagePainter(imageUrl),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            val density = LocalDensity.current
            // Half of 12dp converted to whole pixels, e.g. 6dp becomes 18px at density 3.
            val moveDistance = with(density) { (12.dp / 2).roundToPx() }

            // The offset moves the whole tile right and up by moveDistance; it comes after the
            // background, so only the tile's contents move.
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .background(backgroundColor, shape = RoundedCornerShape(4.dp))
                    .offset { IntOffset(moveDistance, -moveDistance) },
                contentAlignment = Alignment.TopStart
            ) {
                // Only the first two characters are shown, e.g. "Milk" gives "Mi", while "A" stays
                // "A".
                Text(
                    text = if (text.length >= 2) text.substring(0, 2) else text,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(8.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                // The circular badge appears in the top-end corner only when a painter is passed,
                // which DetailScreen does only for items with a recipe id.
                if (painter != null) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(Color.White, CircleShape)
                            .padding(8.dp)
                            .size(12.dp)
                            .clip(CircleShape)
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    private fun ColorWithTextOverlayPreview() {
        ColorWithTextOverlay(
            "RE",
            colorResource(R.color.kis_menu_grey),
            painterResource(id = R.drawable.ic_recipe_shopping_item),
            null
        )
    }

    @Composable
    internal
    fun DetailScreen(
        item: ShoppingListItemV2,
        categories: List<FieldOption>,
        recipe: Recipe?
    ) {
        // Falls back from title to subtitle to "", e.g. an empty title with subtitle "Salt" gives
        // "Salt".
        val title = if (!item.title.isNullOrEmpty()) {
            item.title
        } else {
            item.subtitle
        } ?: ""
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ColorWithTextOverlay(
                text = title,
                backgroundColor = colorResource(id = R.color.kis_menu_grey),
                painter = if (!item.recipeId.isNullOrEmpty()) {
                    painterResource(id = R.drawable.ic_recipe_shopping_item)
                } else {
                    null
                },
                getListImageUrl(item.listImage)
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Items with a fixed title get a read-only card: title and subtitle on two lines when
            // klNr is set, the title alone for recipe items, and otherwise an empty card.
            if (!item.isTitleEditable()) {
                val titleText = when {
                    !item.klNr.isNullOrEmpty() -> item.title.orEmpty() + "\n" + item.subtitle.orEmpty()
                    !item.recipeId.isNullOrEmpty() -> item.title.orEmpty()
                    else -> ""
                }

                TitleWidget(title = titleText)
            }

            // The factory runs when this view is first created and renders the form into a
            // vertical LinearLayout using inputData as its starting values; with no update block,
            // later changes to inputData do not rebuild the form.
            AndroidView(
                modifier = Modifier.padding(horizontal = 16.dp),
                factory = { context ->
                    LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        dynamicFormsRendererView.render(
                            this,
                            generateGroupData(item, categories),
                            inputData,
                            null
                        )
                    }
                }
            )

            // Copied into a local val so the null check smart-casts it for use inside the click
            // lambda.
            val recipeId = item.recipeId
            if (!recipeId.isNullOrEmpty()) {

                AndroidView(
                    modifier = Modifier
                        .height(110.dp)
                        .fillMaxWidth(),
                    factory = {
                        ShoppingItemModificationRecipeTeaser_.build(it).apply {
                            // recipe is null in the ShoppingItem state, so the teaser can be bound
                            // with null even when a recipe id exists.
                            bind(recipe)
                            setOnClickListener {
                                // The click goes through the view model, which answers with a
                                // RecipeDetail navigation target handled in onViewCreated.
                                viewModel.onRecipeClick(recipeId)
                            }
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.weight(1f))

            // The item's title, or "" if it has none, is passed as the fallback title used when
            // the form has no title field.
            ZalrelioPrimaryButton(
                text = stringResource(R.string.save),
                modifier = Modifier.padding(8.dp),
                onClick = { onSaveClicked(item.title.orEmpty()) }
            )
        }
    }

    @Preview
    @Composable
    private fun DetailScreenPreview() {
        DetailScreen(
            item = ShoppingListItemV2(
                false, null, null, null, null, null, null, null, null,
                "subtitle", "title", null, null, null, null, null, null, null, null,
                emptyList(), null, null, null, null
            ),
            categories = emptyList(),
            null
        )
    }

    @Composable
    private fun TitleWidget(title: String) {
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            Card(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }

    @Preview
    @Composable
    private fun TitleWidgetPreview() {
        TitleWidget(title = "Mustkat, gemahlen")
    }

    /**
     * The back icon pops this screen through viewManager; a new listener is created on every read.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() = ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            viewManager.back()
        }

    override val backButton: Int get() = R.drawable.ic_arrow_back_black_24dp

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String =
        ShoppingListV2NonOfferDetailFragment::class.java.simpleName

    /**
     * The toolbar shows no text, only the back icon.
     */
    override val toolbarText: String get() = ""

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    /**
     * Reads the values packed by newInstance; getBoolean yields false if "itemOfferImg" is
     * missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            itemId = it.getString("itemId")
            isCountryOffer = it.getBoolean("itemOfferImg")
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // Assigned before the ComposeView is built, because the form's AndroidView factory and
        // collectUserInput both use it.
        dynamicFormsRendererView = DynamicFormsRendererView_.getInstance_(context)
        val composeContainer = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it lives as long
            // as the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        // Until loadData emits, the Initial state shows only a spacer.
                        val state by viewModel.resultFlow.collectAsState(
                            initial = ShoppingListV2NonOfferDetailViewModel.ResultState.Initial
                        )

                        when (val r = state) {
                            ShoppingListV2NonOfferDetailViewModel.ResultState.Initial -> {
                                Spacer(modifier = Modifier.height(32.dp))
                            }
                            is ShoppingListV2NonOfferDetailViewModel.ResultState.ShoppingItem -> {
                                // Runs during composition, so every recomposition of this branch
                                // writes inputData again from the current item.
                                setupDynamicFormsInputData(r.item, r.categories)
                                DetailScreen(r.item, r.categories, null)
                            }
                            is ShoppingListV2NonOfferDetailViewModel.ResultState.ShoppingItemWithRecipe -> {
                                // Same as the plain item case, except the loaded recipe is handed
                                // on for the teaser.
                                setupDynamicFormsInputData(r.item, r.categories)
                                DetailScreen(r.item, r.categories, r.recipe)
                            }
                        }
                    }
                }
            }
        }
        return composeContainer
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigationCommand = viewModel.navigationCommand
        // Collects navigation commands only while the view is at least STARTED; collection stops
        // when the view stops and starts again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationCommand.collect { target ->
                    when (target) {
                        ShoppingListV2NonOfferDetailViewModel.NavigationTarget.Back ->
                            viewManager.back()
                        is ShoppingListV2NonOfferDetailViewModel.NavigationTarget.RecipeDetail ->
                            openRecipeFragment(target.recipeId)
                    }
                }
            }
        }
        // The localized label for uncategorized items is passed to the view model along with the
        // possibly null itemId; loading starts only after the navigation listener is set up.
        val categoryWithoutCategorization =
            getString(R.string.shoppinglist_categorization_other)
        viewModel.loadData(itemId, categoryWithoutCategorization)
    }
}
