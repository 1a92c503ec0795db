/*
 * Shows one shopping list as a Compose screen inside a Hilt fragment, and turns the view model's
 * navigation commands into dialogs and pushed fragments. The fragment creates a ComposeView that
 * renders ShoppingListScreen. It collects ShoppingListViewModelV2.navigationCommand and routes
 * each target through ViewManager. The composables below read the view model's StateFlows
 * (sortedList, searchQuery, allLists, amountHandlerData, showSettings and others) and report every
 * user action back as a view-model call, so the view model is the one state they share. The
 * isSlRedesign flag chooses between two layouts. The classic one has an add-item field, a
 * drop-down menu and a draggable list. The redesign has a search field with an offer grid, a
 * settings sheet and a done header. Dialog results come back through fragment result listeners
 * keyed "CLEAR_LIST" and "MSS Change Quantity", and both feed viewModel.processFragmentResult.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.zalrelio.shoppinglist.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.fragments.ProductDetailFragment
import com.zalrelio.zalrelio.shoppinglist.ShoppingListViewModelV2
import com.zalrelio.zalrelio.shoppinglist.utils.SLAmountHandlerData
import com.zalrelio.zalrelio.shoppinglist.ui.detail.ShoppingListV2NonOfferDetailFragment
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewFragment
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer
import com.zalrelio.shoppinglist.entities.ShoppingListItemV2
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.ItemQuantityDialog_
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.commonview.QuantitySelectionType
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.tooling.preview.Preview
import com.google.gson.Gson
import com.zalrelio.common.model.Product
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListCreateActivity_
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.CreateNewSLButtonView
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.utils.SLItemType
import com.zalrelio.shoppinglist.views.SLCategoryItemV2View
import com.zalrelio.shoppinglist.views.SLDoneHeaderView
import com.zalrelio.shoppinglist.views.SLDoneSeparatorItemV2View
import com.zalrelio.shoppinglist.views.SLItemV2View
import com.zalrelio.shoppinglist.views.SwipeToLeftOrRightContainerView
import com.zalrelio.shoppinglist.views.SLItemsHeaderView
import com.zalrelio.shoppinglist.views.amountview.SLAmountHandlerView
import com.zalrelio.shoppinglist.views.dragdrop.rememberDragDropState
import com.zalrelio.shoppinglist.views.settingsview.SLSettingsView
import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily
import com.zalrelio.ui.composeutils.getSFProFontFamily
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.showSuccessNotification
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

/**
 * The fragment is passed into ShoppingListScreen as its SL2ItemsUpdateListener, so item-count
 * changes made in the Compose search grid come back to onSL2ItemsCountUpdate. customToolbar
 * returns a hidden toolbar because the Compose content draws its own.
 */
@AndroidEntryPoint
class ShoppingListFragmentV2 : Hilt_ShoppingListFragmentV2(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, SL2ItemsUpdateListener {

    /**
     * Used once, from the delayed callback posted in onViewCreated.
     */
    @Inject
    lateinit var inAppReviewer: InAppReviewer

    /**
     * Every navigation in this class goes through showOnTop or through
     * contextDependentFragmentManager. When that manager is null, the dialogs are neither
     * registered nor shown.
     */
    @Inject
    lateinit var viewManager: ViewManager

    /**
     * viewModels() scopes the view model to this fragment. The same instance therefore serves
     * onResume, onViewCreated, the navigation collector and every composable that receives it as v
     * or viewModel.
     */
    private val viewModel: ShoppingListViewModelV2 by viewModels()

    /**
     * The tag is the class's simple name, so every instance of this fragment reports the same tag.
     */
    override fun getFragmentTag(): String = ShoppingListFragmentV2::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView detaches. It is rebuilt together with a recreated view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .semantics {
                                // Exposes every Modifier.testTag below (for example "SLItemBox" or
                                // "shopping_list_cancel_button") as a resource id, so UI tests can
                                // find the nodes.
                                testTagsAsResourceId = true
                            }
                    ) {
                        // collectAsState recomposes the screen whenever the view model emits a new
                        // redesign or Xtra flag. A null value counts as the classic layout
                        // wherever the code checks it with == true.
                        val slRedesign = viewModel.isSlRedesign.collectAsState()
                        val hasXtra = viewModel.hasXtra.collectAsState()
                        // onOfferAddedToSL is wired to the toolbar's back or close action and
                        // finishes the hosting activity. onSearchOpenDetail opens the product
                        // detail with its action buttons shown.
                        ShoppingListScreen(viewModel, slRedesign.value, this@ShoppingListFragmentV2, hasXtra.value, onOfferAddedToSL = { activity?.finish() }, onSearchOpenDetail = { openSlDetail(it, true) })
                    }
                }
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the data is reloaded whenever the user
        // comes back from a detail fragment or from another activity.
        viewModel.init()
    }

    /**
     * Tracks whether products were added or removed and refreshes the sorted list.
     */
    override fun onSL2ItemsCountUpdate(count: Int) {
        // Counts only items whose checked and deletion are exactly false, so null values are left
        // out. Example: 3 unchecked items and 1 checked item give oldCount 3. A reported count of
        // 4 is tracked as an add, and a count of 3 or lower is tracked as a remove, equal counts
        // included.
        val oldCount =
            viewModel.shoppingListItems.value.filter { it.checked == false && it.deletion == false }.size
        if (count > oldCount) {
            viewModel.trackShoppingListAddProduct()
        } else {
            viewModel.trackShoppingListRemoveProduct()
        }
        // The sorted list is rebuilt after tracking, whatever the direction of the change.
        viewModel.prepareSortedList()
    }

    /**
     * The getter builds a new toolbar on each access, and that toolbar is always hidden.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply {
            visibility = View.GONE
        }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sorted list is prepared before navigation collection starts, so the first
        // composition can already read sortedList.
        viewModel.prepareSortedList()

        // The collector runs in the view lifecycle's scope, so it stops when the view is
        // destroyed. collectLatest would drop an unfinished handler if a new command arrived, but
        // every branch here returns without suspending.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommand.collectLatest { target ->
                when (target) {
                    is ShoppingListViewModelV2.NavigationTarget.ClearSLDialog -> {
                        // Shows the confirmation dialog, whose result returns through the
                        // "CLEAR_LIST" listener.
                        clearShoppingListDialog(target.shoppingListName)
                    }

                    is ShoppingListViewModelV2.NavigationTarget.ItemCountDialog -> {
                        // Opens the quantity dialog for that item. Its result comes back under the
                        // key "MSS Change Quantity".
                        showItemCoundDialog(target.item)
                    }

                    ShoppingListViewModelV2.NavigationTarget.ShoppingListOverview -> {
                        viewManager.showOnTop(ShoppingListV2OverviewFragment())
                    }

                    is ShoppingListViewModelV2.NavigationTarget.ShoppingListDetail -> {
                        // Navigation that starts in the view model opens the product detail
                        // without action buttons, unlike the search path built in onCreateView.
                        openSlDetail(target.kLnR, false)
                    }

                    is ShoppingListViewModelV2.NavigationTarget.ShoppingListNonOfferDetail -> {
                        // A null or empty id opens nothing. The command is then silently consumed.
                        target.id?.let {
                            if (it.isNotEmpty()) {
                                viewManager.showOnTop(
                                    ShoppingListV2NonOfferDetailFragment.newInstance(
                                        target.id, target.isCountryOffer
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Asks for an in-app review shortly after the list is shown
        Handler().postDelayed(
            {
                // When the fragment is no longer attached after the one-second delay, activity is
                // null and no review is started. The count passed is sortedList's size at that
                // moment, and that list also holds category and done-separator rows.
                activity?.let {
                    inAppReviewer.startInAppReview(
                        it,
                        viewManager,
                        viewModel.sortedList.value.size
                    )
                }
            }, 1000
        )
    }


    /**
     * The request key "CLEAR_LIST" given to the dialog must match the key of the listener
     * registered below, or the result never reaches processFragmentResult.
     */
    private fun clearShoppingListDialog(shoppingListTitle: String) {
        val infoDialog = InfoDialog.createDialog(
            shoppingListTitle,
            requireContext().getString(R.string.shoppinglist_clear_list_subtitle),
            requireContext().getString(R.string.shoppinglist_clear_list_confirmation),
            null,
            true,
            true,
            "CLEAR_LIST"
        )
        // The listener is bound to viewLifecycleOwner, so it is removed when this fragment's view
        // is destroyed. If no fragment manager is available, neither the listener nor the dialog
        // is set up.
        viewManager.contextDependentFragmentManager?.let { fragmentManager ->
            fragmentManager.setFragmentResultListener(
                "CLEAR_LIST",
                viewLifecycleOwner
            ) { key, bundle ->
                viewModel.processFragmentResult(key, bundle)
            }

            infoDialog.safeShow(fragmentManager, infoDialog.tag)
        }
    }

    /**
     * A null or empty kLnR, or a number the view model cannot resolve to a product, leaves the
     * screen unchanged.
     */
    private fun openSlDetail(kLnR: String?, showActionButtons: Boolean) {
        if (kLnR?.isNotEmpty() == true) {
            viewModel.getProductByKlNr(kLnR)?.let {
                viewManager.showOnTop(
                    ProductDetailFragment.newInstance(
                        showActionButtons = showActionButtons,
                        productOffer = it
                    )
                )
            }
        }
    }

    /**
     * The dialog shows the title and subtitle on two lines. The quantity starts at 1 when the item
     * has no numberOfItems.
     */
    private fun showItemCoundDialog(item: ShoppingListItemV2) {
        val dialog = ItemQuantityDialog_.builder()
            .productId(item.itemId)
            .productName(item.title + "\n" + item.subtitle)
            .quantity(item.numberOfItems ?: 1)
            .allowChangeQuantity(true)
            .quantitySelectionType(QuantitySelectionType.SHOPPING_LIST)
            .isCalledFromBasketOrShoppingList(true)
            .build()

        // May be null. Both the listener registration and the show call below are then skipped.
        val fragmentManager = viewManager.contextDependentFragmentManager

        val resultListener: FragmentResultListener = object : FragmentResultListener {
            override fun onFragmentResult(requestKey: String, result: Bundle) {
                // Any result delivered for the registered key is passed on unchanged, and the view
                // model decides what the key and bundle mean.
                viewModel.processFragmentResult(requestKey, result)
            }
        }

        // This key must match the request key the quantity dialog uses for its result. The
        // registration is tied to the view lifecycle, so a result that arrives after the view is
        // destroyed is not delivered here.
        fragmentManager?.setFragmentResultListener(
            "MSS Change Quantity", viewLifecycleOwner, resultListener
        )

        fragmentManager?.let {
            dialog.safeShow(it, dialog.tag)
        }
    }
}

/**
 * The classic layout's add-item field. rememberSaveable keeps the typed title across configuration
 * changes. Pressing Done sends the title as typed to addNewSLItem, together with the service-title
 * string, and then clears the text and focus.
 */
@Composable
internal fun AddItemView(v: ShoppingListViewModelV2) {
    val newItemTitle = rememberSaveable { mutableStateOf("") }
    val addItemButtonHasSelection = rememberSaveable { mutableStateOf(false) }
    val borderColor = colorResource(R.color.kis_secondary_dark_grey)
    val localFocusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    // Follows the field's focus through the shared interaction source, and the leading cross
    // appears only while the field is focused.
    val hasSelection by interactionSource.collectIsFocusedAsState()
    val context = LocalContext.current
    val addItemModifier = Modifier.fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 4.dp)
        .clickable { addItemButtonHasSelection.value = true }

    // The label acts as the hint. Both indicator colors are transparent, so only the rounded
    // background marks the field.
    TextField(
        value = newItemTitle.value,
        onValueChange = { newItemTitle.value = it },
        modifier = addItemModifier,

        shape = RoundedCornerShape(10.dp),
        label = {
            Text(
                text = stringResource(id = R.string.add_item_hint),
                color = colorResource(id = R.color.kis_dark_grey),
                fontSize = 16.sp,
                fontFamily = getZalrelioFontFamily(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        },
        colors = TextFieldDefaults.textFieldColors(
            textColor = borderColor,
            disabledTextColor = borderColor,
            backgroundColor = colorResource(R.color.shopping_list_search_field_color),
            cursorColor = borderColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = borderColor,
            focusedLabelColor = borderColor
        ),
        leadingIcon = {
            if (hasSelection) {
                // The leading cross empties the field and also clears focus, which hides the cross
                // again because hasSelection becomes false.
                IconButton(onClick = {
                    newItemTitle.value = ""
                    localFocusManager.clearFocus()
                    addItemButtonHasSelection.value = false

                }) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = stringResource(
                            id = R.string.clear_text_content_description
                        ),
                        colorFilter = ColorFilter.tint(colorResource(R.color.kis_secondary_dark_grey)),
                        modifier = Modifier.size(24.dp),
                    )
                }
            }

        },
        trailingIcon = {
            if (newItemTitle.value.isNotEmpty()) {
                // The trailing cross only empties the text and keeps focus, so the user can type
                // again right away.
                IconButton(onClick = {
                    newItemTitle.value = ""
                }) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = stringResource(
                            id = R.string.clear_text_content_description
                        ),
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                v.addNewSLItem(
                    newItemTitle.value,
                    context.getString(R.string.home_shopping_list_service_title)
                )
                localFocusManager.clearFocus()
                addItemButtonHasSelection.value = false
                newItemTitle.value = ""
            }
        ),
        singleLine = true,
        interactionSource = interactionSource
    )
}

/**
 * Asks for confirmation before deleting. isDeleteAll chooses between the whole sorted list and
 * only its checked items. The deletion runs first, and onPositiveButtonClick runs after it. The
 * secondary button and dismissing the dialog both call onNegAviteButtonClick.
 */
@Composable
private fun DeleteAllItemsDialog(
    v: ShoppingListViewModelV2,
    dialogTitle: String,
    isDeleteAll: Boolean,
    onPositiveButtonClick: () -> Unit,
    onNegAviteButtonClick: () -> Unit
) {

    // Read when the primary button is clicked, so the dialog deletes the list as it is at that
    // moment, not as it was when the dialog opened.
    val shoppingLisItems = v.sortedList.collectAsState()
    val positiveBtnText = stringResource(id = R.string.delete_all_dialog_btn_text)
    val negativeBtnText = stringResource(id = R.string.back_button_text)

    KAppDialog(params = KAppDialogParams(
        title = dialogTitle,
        primaryButtonText = positiveBtnText,
        secondaryButtonText = negativeBtnText,
        onPrimaryButtonClick = {
            if (isDeleteAll) {
                // Passes the whole sorted list, category and separator rows included, with the
                // flag false.
                v.onDeleteAllItems(shoppingLisItems.value, false)
            } else {
                // Only items whose checked is exactly true. Null or false items stay in the list.
                val list = shoppingLisItems.value.filter {
                    it.checked == true
                }
                // Done items are deleted with the flag true, which tells this call apart from the
                // delete-all path.
                v.onDeleteAllItems(list, true)

            }
            onPositiveButtonClick()
        },
        onSecondaryButtonClick = {
            onNegAviteButtonClick()
        },
        onDismissRequest = {
            onNegAviteButtonClick()
        },
    ))

}

/**
 * A three-dot button with a menu to manage, clear or share the list. Each menu entry closes the
 * menu before it calls its callback.
 */
@Composable
private fun DropDownMenuView(
    openManageMenu: () -> Unit, clearList: () -> Unit, shareList: () -> Unit, onMenuClicked: () -> Unit
) {

    Box {

        // The expanded state lives in this composable only, so the parent cannot open or close the
        // menu.
        var expanded by remember { mutableStateOf(false) }

        // onMenuClicked fires on every tap, both when the tap opens the menu and when it closes
        // it.
        IconButton(onClick = {
            expanded = !expanded
            onMenuClicked()
        }) {
            Image(
                painterResource(id = R.drawable.ic_more_options),
                contentDescription = "dotmenu",
                modifier = Modifier.size(24.dp),
            )
        }

        // A tap outside the menu only collapses it and calls no callback.
        DropdownMenu(expanded = expanded,
            onDismissRequest = { expanded = false }) {

            DropdownMenuItem(text = {
                Text(text = stringResource(id = R.string.title_manage_sl))
            }, onClick = {
                expanded = false
                openManageMenu()
            })

            DropdownMenuItem(text = {
                Text(text = stringResource(id = R.string.delete_all_sl_btn_title))
            }, onClick = {
                expanded = false
                clearList()
            })

            DropdownMenuItem(text = {
                Text(text = stringResource(id = R.string.share_sl))
            }, onClick = {
                expanded = false
                shareList()
            })
        }
    }

}

/**
 * Shows an image with either a prompt to create a first list or the empty-list texts. Callers pass
 * their isSearchOpen value as isSearchViewOff. Traced cases: the classic screen reaches this view
 * only with an empty list, false and false, so it always shows the empty texts. The search grid
 * passes true, false and no lists, so it always shows the create prompt.
 */
@Composable
private fun EmptyItemView(
    isSearchViewOff: Boolean,
    hasQuestion: Boolean = false,
    existingLists: List<ShoppingListV2> = emptyList()
) {

    // The two paddings mirror each other. With 128dp at the bottom the content sits higher, and
    // with 128dp at the top it sits lower.
    val topPadding = if (isSearchViewOff) 0.dp else 128.dp
    val bottomPadding = if (isSearchViewOff) 128.dp else 0.dp

    Column(
        modifier = Modifier.background(color = Color.White).fillMaxSize()
            .padding(top = topPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = R.drawable.ic_empty_shopping_list),
            contentDescription = null,
            modifier = Modifier.testTag("empty_shopping_list_image")
                .align(Alignment.CenterHorizontally)
        )

        // The create prompt needs no existing lists. It also needs either the first flag or
        // hasQuestion, which is true only when items exist but an offer is selected.
        if (existingLists.isEmpty() && (isSearchViewOff || hasQuestion)) {

            Text(
                text = stringResource(id = R.string.create_sl_title),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontFamily = getZalrelioFontFamily(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                modifier = Modifier.testTag("no_shopping_list_message")
                    .padding(start = 40.dp, end = 40.dp, top = 24.dp, bottom = 6.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // The context is captured during composition, because the click lambda cannot read
            // composition locals.
            val context = LocalContext.current
            CreateNewSLButtonView(title = stringResource(id = R.string.manage_sl_add_btn_title),
                onClick = { navigateToCreateListScreen(context) })

        } else {

            Text(
                text = stringResource(id = R.string.shopping_list_empty_headline),
                color = colorResource(id = R.color.success_grey),
                fontSize = 16.sp,
                fontFamily = getRobotoFontFamily(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                modifier = Modifier.testTag("empty_shopping_list_message")
                    .padding(start = 40.dp, end = 40.dp, top = 24.dp, bottom = 6.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Text(
                text = stringResource(id = R.string.shopping_list_empty_text),
                color = colorResource(id = R.color.success_grey),
                fontSize = 16.sp,
                fontFamily = getRobotoFontFamily(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                modifier = Modifier.testTag("empty_shopping_list_sub_message")
                    .padding(start = 40.dp, end = 40.dp)
                    .align(Alignment.CenterHorizontally)
            )

        }

    }

}

/**
 * The draggable item list. A long press starts a drag. Swaps happen in sortedList while the finger
 * moves, and updateItemsOrdinal stores the final order when the finger lifts. Category and
 * done-separator rows are drawn as headers, and other rows as swipeable item cards.
 */
@Composable
private fun SLItems(
    v: ShoppingListViewModelV2,
    innerPadding: PaddingValues,
    isSorted: State<Boolean>,
    isSearchOpen: Boolean,
    forceBoldItem: Boolean?
) {

    val currentSorted = v.sortedList.collectAsState()
    // Counts items whose checked is exactly true. The redesign's done header shows this number.
    val selectedItemsCount = currentSorted.value.count { it.checked == true }

    // Holds the coroutine that auto-scrolls during a drag, so onDrag can tell whether a scroll is
    // still running and the drag end or cancel handlers can stop it.
    val scrollJob = remember {
        mutableStateOf<Job?>(null)
    }

    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Called with the from and to indices of a drag step. update applies the swap atomically to
    // the StateFlow. Example: dragging an unchecked item from index 2 over index 3 of the same
    // type puts the two entries in each other's place.
    val dragDropState = rememberDragDropState(lazyListState) { from, to ->
        // Items may only swap within the same type when sorted, and never once checked
        v.sortedList.update { list ->
            val mutablePersons = list.toMutableList()
            val canSwap = when {
                isSorted.value && mutablePersons[from].slItemType != mutablePersons[to].slItemType -> false
                // Rows whose checked is null cannot be dragged. The type check above applies only
                // when the list is sorted by category.
                mutablePersons[from].checked == null || mutablePersons[from].checked == true -> false
                else -> true
            }
            // Returning the same list instance makes update change nothing, so no new value is
            // emitted and the list does not recompose.
            if (!canSwap) return@update list
            val fromItem = mutablePersons[from].copy()
            val toItem = mutablePersons[to].copy()
            mutablePersons[from] = toItem
            mutablePersons[to] = fromItem
            mutablePersons
        }

    }


    LazyColumn(
        modifier = Modifier.padding(innerPadding).pointerInput(dragDropState) {
            // On drag end the dragged index is read before onDragInterrupted runs. The value
            // passed to updateItemsOrdinal is therefore the one from the finished drag. Cancelling
            // a drag stops the scroll but does not save the order.
            detectDragGesturesAfterLongPress(onDragStart = { offset ->
                dragDropState.onDragStart(offset)
            }, onDragEnd = {
                val currentIndex = dragDropState.currentIndexOfDraggedItem
                dragDropState.onDragInterrupted()
                scrollJob.value?.cancel()
                v.updateItemsOrdinal(v.sortedList.value, isSorted.value, currentIndex)
            }, onDragCancel = {
                dragDropState.onDragInterrupted()
                scrollJob.value?.cancel()
            }, onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset = offset)

                if (scrollJob.value?.isActive == true) {
                    // While an auto-scroll job is still running, no second one is started, so at
                    // most one scroll coroutine runs at a time.
                    return@detectDragGesturesAfterLongPress
                }

                dragDropState.checkForOverScroll().takeIf { it != 0f }?.let {
                    // A non-zero overscroll scrolls the list by that amount in a new job. A zero
                    // result cancels the running job, which stops auto-scrolling once the item
                    // leaves the edge.
                    scrollJob.value = scope.launch {
                        dragDropState.state.scrollBy(it)
                    }
                } ?: kotlin.run { scrollJob.value?.cancel() }
            })
        }, state = lazyListState
    ) {


        // The key joins itemId, or the literal "key" when the id is null, with the index.
        // Duplicate or missing ids still give unique keys. The key changes when a row moves: "a1"
        // at index 0 is "a1-0", and after a swap to index 1 it becomes "a1-1".
        itemsIndexed(items = currentSorted.value, key = { idx, item ->
            "${item.itemId ?: "key"}-$idx"
        }) { index, nextItem ->
            // A category row heads its items (sorted list); the done row heads the checked items,
            // which show below it, as the screen's row lambda (SLItemsIndexedContent) draws them.
            if (nextItem.slItemType == SLItemType.CATEGORY) {
                // Null category names or colors are replaced by empty strings before they reach
                // the view.
                SLCategoryItemV2View(nextItem.categoryName ?: "", nextItem.backgroundColor ?: "", v.isSlRedesign.value == true)
                // Header rows stop here and never get the drag highlight or the swipe container.
                return@itemsIndexed
            }

            if (nextItem.slItemType == SLItemType.DONE_SEPARATOR) {
                // the redesign's header deletes the done items (after its dialog), the classic row shows or hides them
                if (v.isSlRedesign.value == true) {
                    // remember(v) keeps the same action object across recompositions as long as
                    // the view model stays the same, so the header does not get a new callback on
                    // each frame.
                    SLDoneHeaderView(count = selectedItemsCount, onDeleteAllDoneItems = remember(v) { UpdateDeleteCheckedItemsStateAction(v) })
                } else {
                    // Collected only in the classic branch, where the separator row's expanded
                    // state reflects whether checked items are shown.
                    val checkedItemsVisible = v.checkedItemsVisible.collectAsState()
                    SLDoneSeparatorItemV2View(expanded = checkedItemsVisible.value, onExpand = remember(v) { UpdateCheckedItemsVisibilityAction(v) })
                }
                return@itemsIndexed
            }

            // The row whose index matches the dragged index gets a white background and an
            // elevation animated to 4dp. All other rows are transparent with no elevation.
            val isDragging: Boolean = index == dragDropState.currentIndexOfDraggedItem
            val boxColor = if (isDragging) colorResource(id = R.color.white)
            else colorResource(id = R.color.trasparent)
            // clip = false lets the drag shadow reach past the rounded card bounds.
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).testTag("SLItemBox")
                .shadow(elevation = cardElevationInDp(isDragging), shape = RoundedCornerShape(8.dp), clip = false)
                .wrapContentHeight().background(color = boxColor)) {

                // A swipe to the left deletes the item, one to the right checks it off or back
                // (the screen's DraggableItemContent)
                SwipeToLeftOrRightContainerView(
                    item = nextItem,
                    isActionDone = nextItem.checked == true,
                    onLeftSwipeToDelete = SwipeDeleteHandler(v, nextItem, v.isSlRedesign.value == true),
                    onRightSwipeToAction = SwipeCheckHandler(v, nextItem)
                ) {
                // isXtra gets the screen's hasXtra flag. Changing the count fills
                // amountHandlerData with isShown true, and ShoppingListScreen renders that as its
                // amount bottom sheet.
                SLItemV2View(
                    item = nextItem,
                    entity = v.getOfferByKlNr(nextItem.klNr),
                    isXtra = forceBoldItem,
                    onChangeItemCount = {
                        v.triggerAmountHandler(SLAmountHandlerData(it, true))
                    },
                    onCheckChange = { item, isChecked ->
                        v.onCheckChanged(item, isChecked)
                    },
                    // an own item (no offer number) opens its own detail, as the first commit's row for it has it
                    // (DraggableItemContent.2: SLNoneOfferItemV2View; the redesign's row opens no detail)
                    onOpenOfferItemDetail = { itemId, klNr ->
                        if (klNr.isEmpty() && v.isSlRedesign.value != true) v.onNonOfferItemClick(itemId, false)
                        else v.openSLDetail(itemId, klNr)
                    }
                )
                }
            }


        }


    }

}

/**
 * Shows either the empty view or the item list. The empty view is used when the sorted list is
 * empty or when hasSelectedShoppingListOffer is true, and every call shown here passes false for
 * that flag.
 */
@Composable
private fun SLItemsConfigView(
    v: ShoppingListViewModelV2,
    innerPadding: PaddingValues,
    isSorted: State<Boolean>,
    isSearchOpen: Boolean,
    hasSelectedShoppingListOffer: Boolean,
    forceBoldItem: Boolean?
) {

    val item = v.sortedList.collectAsState()
    if (item.value.isEmpty() || hasSelectedShoppingListOffer) {
        // hasQuestion is true only when items exist. allLists is collected here, so this view also
        // recomposes when the set of lists changes.
        EmptyItemView(isSearchOpen, !item.value.isEmpty(), v.allLists.collectAsState().value)
    } else {
        SLItems(v, innerPadding, isSorted, isSearchOpen, forceBoldItem)
    }
}

/**
 * The redesign's content area. A null searchQuery shows the list header and the item list. Any
 * non-null query, the empty string included, shows the offer grid.
 */
@Composable
private fun SLItemsSearchView(
    v: ShoppingListViewModelV2,
    listener: SL2ItemsUpdateListener,
    softKeyboardController: SoftwareKeyboardController?,
    innerPadding: PaddingValues,
    isSorted: State<Boolean>,
    forceBoldItem: Boolean?,
    resetList: (String) -> Unit
) {
    val textQuery = v.searchQuery.collectAsState()
    val state = rememberLazyGridState()

    // derivedStateOf recomposes this view only when isScrollInProgress changes, not on every
    // scroll offset. The grid state is passed into SearchGrid, so only the grid's scrolling hides
    // the keyboard.
    val isScrollingDown by remember {
        derivedStateOf {
            state.isScrollInProgress
        }
    }

    // hide is called during composition on each recomposition while scrolling, so the keyboard
    // closes as soon as a scroll starts.
    if (isScrollingDown) {
        softKeyboardController?.hide()
    }
    when (val query = textQuery.value) {
        null -> {

            val currentSortedItemList = v.sortedList.collectAsState()
            // The header's sort action flips the current flag. The list re-sorts when the view
            // model emits the new sortingActivated value.
            SLItemsHeaderView(
                currentSortedItemList.value, isSorted.value, onSortItems = {
                    v.updateItemsAssortment(!isSorted.value)
                }
            )

            // Arguments are positional here. isSearchOpen is always true, and no offer is
            // selected, so only an empty list shows the empty view.
            SLItemsConfigView(v, innerPadding, isSorted, true, false, forceBoldItem)
        }

        else -> {
            val composableQuery = query ?: ""
            // resetList is the fragment's onSearchOpenDetail, so a grid cell that reports an offer
            // number opens that offer's detail.
            SearchGrid(v, listener, state, composableQuery, resetList)
        }
    }

}

/**
 * Turns the query into grid cells. Offers match when their title or subtitle contains the query,
 * ignoring case, and duplicates are removed. Example: "mi" gives only the free-text cell, "mil"
 * gives the free-text cell plus every match, and "" gives no cells and the empty view.
 */
@Composable
private fun SearchGrid(
    v: ShoppingListViewModelV2,
    listener: SL2ItemsUpdateListener,
    state: LazyGridState,
    composableQuery: String,
    resetList: (String) -> Unit
) {

    val context = LocalContext.current

    // Filters allOffers anew on every recomposition of the grid, and an offer with null title and
    // subtitle never matches.
    val shoppingList =
        v.allOffers.collectAsState().value.filter { prd: Product ->
            (prd.title?.contains(composableQuery, ignoreCase = true) == true || prd.subtitle?.contains(
                composableQuery,
                ignoreCase = true
            ) == true)
        }.distinct()

    // The first cell is reserved for the free-text suggestion of the typed query
    val newItem = mutableListOf<Product?>()
    if (composableQuery.isNotEmpty()) {
        newItem.add(0, null)
    }

    // Shorter queries list no offers at all, so only the free-text cell is shown.
    if (composableQuery.length >= 3) {
        newItem.addAll(shoppingList)
    }

    // A single flag shared by every cell of the grid. It is created after the empty-view return,
    // so it exists only while the grid is shown.
    val isAdded = remember { mutableStateOf(false) }

    if (newItem.isEmpty()) {
        // Here the create prompt is always shown, because the arguments pass true and an empty
        // list of lists.
        EmptyItemView(true, false, emptyList())
        return
    }

    // Two fixed columns with 12dp of padding around the content.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = state,
        contentPadding = PaddingValues(12.dp),
    ) {
        // Each cell builds its SearchGridItem with a copy of the cell list. resetList is called
        // only when the cell reports a non-null offer number.
        items(newItem.size) { index ->
            // The free-text entry sits at index 0; the offers follow at their own index.
            with(SearchGridItem(v, composableQuery, context, ArrayList(newItem), { klNr -> klNr?.let(resetList) }, listener, isAdded)) {
                invoke(index)
            }
        }
    }

}

/**
 * The redesign's search field with a cancel button. Each keystroke goes to updateSearchStatus,
 * which switches SLItemsSearchView between list and grid. The text itself lives here in
 * rememberSaveable, so it survives configuration changes.
 */
@Composable
internal fun SearchView(
    viewModel: ShoppingListViewModelV2,
    softKeyboardController: SoftwareKeyboardController?,
    interactionSource: MutableInteractionSource,
    isSearchOpen: Boolean
) {

    val localFocusManager = LocalFocusManager.current
    val config = LocalConfiguration.current
    val hasSelection by interactionSource.collectIsFocusedAsState()
    // The field's narrow width is the screen width minus the 88dp cancel button and 32dp of
    // margins. On a 360dp screen that leaves 240dp.
    val screenWidth = (config.screenWidthDp.dp - 88.dp - 32.dp)
    val textQuery = rememberSaveable {
        mutableStateOf("")
    }
    val shoppingItemBorderColor = colorResource(id = R.color.kis_secondary_dark_grey)
    val showEmptyView = rememberSaveable {
        mutableStateOf(true)
    }
    // A reference to the flow, read only when cancel is clicked, so the tracked list is the one
    // current at that moment.
    val shoppingList = viewModel.sortedList

    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 12.dp, top = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The field is narrow while search is open or text is present, which leaves room for the
        // cancel button. Otherwise it fills the row.
        val mWidth =
            if (isSearchOpen || textQuery.value.isNotEmpty()) Modifier.width(screenWidth) else Modifier.fillMaxWidth()

        // Each change is pushed to the view model at once, with no debounce, and also hides the
        // empty view.
        TextField(
            modifier = mWidth.background(
                color = colorResource(id = R.color.kis_menu_grey), RoundedCornerShape(6.dp)
            ).testTag("shopping_list_item_search_box"), value = textQuery.value,
            onValueChange = { textInput ->
                textQuery.value = textInput
                viewModel.updateSearchStatus(textQuery.value)
                showEmptyView.value = false
            }, shape = RoundedCornerShape(10.dp), textStyle = TextStyle(
                color = shoppingItemBorderColor,
                fontSize = TextUnit(17F, TextUnitType.Sp),
                fontWeight = FontWeight.Normal,
                fontFamily = getSFProFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = TextUnit(22F, TextUnitType.Sp),
            ), label = {
                Text(
                    text = stringResource(id = R.string.shopping_list_search_hint),
                    color = colorResource(id = R.color.kis_dark_grey),
                    fontSize = 17.sp,
                    fontFamily = getSFProFontFamily(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            }, colors = TextFieldDefaults.textFieldColors(
                textColor = shoppingItemBorderColor,
                disabledTextColor = shoppingItemBorderColor,
                backgroundColor = colorResource(id = R.color.kis_menu_grey),
                cursorColor = shoppingItemBorderColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = shoppingItemBorderColor,
                focusedLabelColor = shoppingItemBorderColor,
            ), leadingIcon = {
                if (textQuery.value.isEmpty()) {
                    // The search icon is disabled and only decorative. It shows only while the
                    // field is empty.
                    IconButton(onClick = {}, enabled = false) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_search),
                            contentDescription = stringResource(
                                id = R.string.back_button_description
                            ),
                            colorFilter = ColorFilter.tint(colorResource(R.color.kis_dark_grey)),
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }
            }, trailingIcon = {
                if (textQuery.value.isNotEmpty()) {
                    // Clears the text and the search status but keeps focus, unlike the cancel
                    // button, which also clears focus.
                    IconButton(onClick = {
                        textQuery.value = ""
                        viewModel.updateSearchStatus(textQuery.value)
                    }, modifier = Modifier.testTag("shopping_list_delete_input_button")) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_cross),
                            contentDescription = stringResource(
                                id = R.string.clear_text_content_description
                            ),
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }
            }, keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ), keyboardActions = KeyboardActions(onSearch = {
                softKeyboardController?.hide()
            }), singleLine = true, interactionSource = interactionSource
        )

        // Cancel resets the query and status and forces focus off the field. It then tracks the
        // close with the current sorted list.
        TextButton(
            onClick = {
                textQuery.value = ""
                viewModel.updateSearchStatus(textQuery.value)
                localFocusManager.clearFocus(true)
                viewModel.trackShoppingListSearch("Close Search", shoppingList.value)
                showEmptyView.value = true
            }, modifier = Modifier.testTag("shopping_list_cancel_button").width(88.dp)
                .height(52.dp).align(alignment = Alignment.CenterVertically)
        ) {
            Text(
                stringResource(id = R.string.back_button_menu_text),
                fontSize = 17.sp,
                fontFamily = getSFProFontFamily(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                color = colorResource(
                    id = R.color.kis_secondary_dark_grey
                )
            )
        }

    }

}

/**
 * Builds the whole screen around one view model. It runs the page-tracking effects, then lays out
 * the toolbar and the content in a Scaffold. Above the content it adds the amount sheet, the
 * settings sheet, the delete dialogs and the shared-list notice, each driven by its own flow or
 * local state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShoppingListScreen(
    v: ShoppingListViewModelV2,
    isSlRedesign: Boolean?,
    sl2ItemsUpdateListener: SL2ItemsUpdateListener,
    hasXtra: Boolean?,
    onOfferAddedToSL: () -> Unit,
    onSearchOpenDetail: (String) -> Unit
) {

    val currentShoppingList = v.currentShoppingList.collectAsState()

    val isSorted = v.sortingActivated.collectAsState()
    val deleteChecked = v.isDeleteCheckedSLItems.collectAsState()
    val interactionSource = remember { MutableInteractionSource() }

    val hasSelectionState = interactionSource.collectIsFocusedAsState()

    val softKeyboardController = LocalSoftwareKeyboardController.current

    // Null means no amount sheet. A non-null value carries the item and whether the sheet starts
    // visible.
    val state = v.amountHandlerData.collectAsState()
    val scope = rememberCoroutineScope()
    // One sheet state serves both the amount handler sheet and the settings sheet. The two share
    // it, and the partially expanded state is skipped.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val showSettingsView = v.showSettings.collectAsState()
    val totalList = v.allLists.collectAsState()

    // Plain remember, so the flag is reset whenever this composition is recreated, for example
    // with a new fragment view.
    val hasAppJustStartedFromColdStart = remember {
        mutableStateOf(true)
    }

    // The key is the StateFlow object, not its value, so this runs once per composition. It
    // re-sorts only when categories are already loaded and sorting is on.
    LaunchedEffect(key1 = v.shoppingListCategoryItemsV2) {
        if (v.shoppingListCategoryItemsV2.value.isNotEmpty() && isSorted.value) {
            v.prepareSortedList()
        }
    }

    val currentSortedItemList = v.sortedList.collectAsState()


    // Runs again when sorting is toggled or the list changes between empty and non-empty. The
    // third key is the State object, which stays the same across recompositions. Example: adding
    // the first item flips isEmpty and tracks the page again, but only if some list exists.
    LaunchedEffect(key1 = isSorted.value, key2 = currentSortedItemList.value.isEmpty(), key3 = totalList) {
        if(totalList.value.isNotEmpty()){
            v.trackShoppingListPage(currentSortedItemList.value)
        }
    }

    // Tracks the no-list page the first time allLists is empty while the flag is still true, an
    // initial empty value included. The flag is then cleared so the event is not sent again in
    // this composition.
    LaunchedEffect(key1 = hasAppJustStartedFromColdStart.value, key2 = totalList.value){
        if(hasAppJustStartedFromColdStart.value && totalList.value.isEmpty()){
            v.trackNoExistingShoppingListPage()
            hasAppJustStartedFromColdStart.value = false
        }
    }

    Scaffold(topBar = {
        // the toolbar with the add-item row, or in the redesign the search field that adds items
        ShoppingListScreenBody(isSlRedesign, v, currentShoppingList, isSorted, onBack = {
            onOfferAddedToSL()
        }, totalList, softKeyboardController, interactionSource, hasSelectionState).Content()
    }, content = { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // Checked with == true, so a null flag from the fragment or the preview leads to the
            // classic content.
            if (isSlRedesign == true) {
                // In the redesign, the item list sits under the search view and its header.
                SLItemsSearchView(
                    v,
                    sl2ItemsUpdateListener,
                    softKeyboardController,
                    innerPadding,
                    isSorted,
                    hasXtra,
                    onSearchOpenDetail
                )
            } else {
                // The classic layout passes false for isSearchOpen, so its empty view always shows
                // the empty texts.
                SLItemsConfigView(v, innerPadding, isSorted, false, false, hasXtra)
            }
        }

        val amountHandlerData = state.value
        if (amountHandlerData != null) {
            // A quantity of 0 deletes the item and tracks a removal. Any other quantity updates
            // the amount. Closing the sheet sets the handler data to null, which removes the sheet
            // on the next composition.
            SLAmountHandlerView(sheetState = modalBottomSheetState,
                scope = scope,
                item = amountHandlerData.item,
                initiallyVisible = amountHandlerData.isShown,
                onAccept = { itemQty ->
                    if (itemQty == 0) {
                        v.onDeleteItem(amountHandlerData.item)
                        v.trackShoppingListRemoveProduct()
                    } else {
                        v.updateSLItemAmount(amountHandlerData.item, itemQty)
                    }
                },
                onClose = { v.triggerAmountHandler(null) })
        }

        val showDeleteAllDialog = remember {
            // null and false both mean hidden. Only the settings sheet's delete-all action sets it
            // to true.
            mutableStateOf(null as Boolean?)
        }

        val shouldShowSettings = showSettingsView.value

        if (shouldShowSettings == true) {
            // Shown while the view model's showSettings is true. Manage hides the sheet first,
            // then opens list administration and tracks the action.
            SLSettingsView(
                state = modalBottomSheetState,
                scope = scope,
                initiallyVisible = true,
                onShare = {
                    v.shareList(currentShoppingList.value?.listId ?: "", currentSortedItemList.value)
                },
                onManage = {
                    v.showSettings(false)
                    v.onListAdministrationClick()
                    v.trackShoppingListManageLists(currentSortedItemList.value)
                },
                onDeleteAll = {
                    showDeleteAllDialog.value = true
                },
                onHide = {
                    v.showSettings(false)
                },
            )
        }

        if (showDeleteAllDialog.value == true) {

            val deletAllTitle = stringResource(R.string.delete_all_dialog_sl_title)
            // The delete-all dialog deletes the whole sorted list. The tracking and hiding below
            // run afterwards, in the dialog's positive callback.
            DeleteAllItemsDialog(v, deletAllTitle, true, {
                v.trackShoppingListDeleteItems("Delete All Items", currentSortedItemList.value)
                showDeleteAllDialog.value = false
            }, {
                showDeleteAllDialog.value = false
            })
        }

        if (deleteChecked.value) {

            // Opened by the view model's isDeleteCheckedSLItems flag rather than local state, so
            // both buttons have to reset it through updateDeleteCheckedItemsState(false).
            val doneItemsDeletionTitle =
                stringResource(R.string.delete_all_in_done_dialog_sl_title)
            DeleteAllItemsDialog(v, doneItemsDeletionTitle, false, {
                v.updateDeleteCheckedItemsState(false)
                v.trackShoppingListDeleteItems("Delete Done Items", currentSortedItemList.value)
            }, {
                v.updateDeleteCheckedItemsState(false)
            })
        }

        if (isSlRedesign == true) {
            // Evaluated directly in composition on every recomposition of this content, not in an
            // effect. cancelSharedSL is called right after the notification is shown.
            if (v.hasSharedSL()) {
                LocalContext.current.showSuccessNotification(R.string.sl_successfully_join_message)
                v.cancelSharedSL()
            }
        }
    })

}

@Preview
@Composable
private fun ShoppingListScreenPreview() {

    // hiltViewModel needs a Hilt-enabled environment to resolve the view model.
    val v = hiltViewModel<ShoppingListViewModelV2>()
    // A no-op listener remembered once, so the preview's count updates do nothing.
    val listener = remember {
        object : SL2ItemsUpdateListener {
            override fun onSL2ItemsCountUpdate(count: Int) {}
        }
    }

    // Null flags render the classic layout without Xtra, and both callbacks do nothing.
    ShoppingListScreen(
        v,
        null,
        listener,
        null,
        {},
        {})

}

/**
 * The title falls back to the generic shopping-list string when no list is current. The redesign
 * shows a close icon and, only when some list exists, a settings button. The classic layout shows
 * a back arrow, the drop-down menu and a sort toggle.
 */
@Composable
internal fun ShoppingListToolBar(
    viewModel: ShoppingListViewModelV2,
    currentShoppingList: State<ShoppingListV2?>,
    isSorted: State<Boolean>,
    isSlRedesign: Boolean,
    onBackClicked: () -> Unit
) {

    val data = ComposableToolbarData(
        toolbarText = currentShoppingList.value?.title ?: stringResource(R.string.shoppinglist),
        backIcon = if (isSlRedesign) R.drawable.ic_close_black_24dp else R.drawable.ic_arrow_back_black_24dp
    )

    ComposableToolbar(
        data,
        Modifier.padding(top = 2.dp),
        false,
        onBackClick = {
            onBackClicked()
        },
    ) {

        if (isSlRedesign) {

            if (viewModel.allLists.collectAsState().value.isNotEmpty()) {

                // Tracks the opening with the current sorted list, then sets showSettings, which
                // makes ShoppingListScreen show SLSettingsView.
                IconButton(
                    onClick = {

                        viewModel.trackShoppingListSettingsOpening(viewModel.sortedList.value)
                        viewModel.showSettings(true)

                    },
                    modifier = Modifier.testTag("shopping_list_settings_button"),
                ) {
                    Image(
                        painterResource(id = R.drawable.icon_toolbar_settings),
                        contentDescription = stringResource(R.string.shopping_list_options),
                        modifier = Modifier.size(24.dp),
                    )
                }

            }

        } else {

            // Without a current list, clear and share get an empty title or id. The classic share
            // passes only the id, while the redesign's sheet also passes the sorted list.
            DropDownMenuView(openManageMenu = {
                viewModel.onListAdministrationClick()
            }, clearList = {
                viewModel.clearCurrentShoppingList(currentShoppingList.value?.title ?: "")

            }, shareList = {
                viewModel.shareList(currentShoppingList.value?.listId ?: "")

            }, onMenuClicked = {
                viewModel.trackShoppingListSettingsOpening()

            })

            // Flips the sorting flag. The list follows when sortingActivated emits and
            // prepareSortedList runs.
            IconButton(onClick = {
                viewModel.updateItemsAssortment(
                    !isSorted.value
                )
            }) {
                Image(
                    painterResource(id = R.drawable.ic_toolbar_shopping_list_sort),
                    contentDescription = stringResource(R.string.shopping_list_sort_description),
                    modifier = Modifier.size(24.dp),
                )
            }
        }

    }

}

/**
 * Animates the card's shadow between 0dp and 4dp as a row starts or stops being dragged, so the
 * lift is smooth rather than sudden.
 */
@Composable
internal fun cardElevationInDp(isDragging: Boolean): Dp {
    val animatedElevation by animateDpAsState(
        targetValue = if (isDragging) 4.dp else 0.dp, label = "elevationDpAnimation"
    )
    return animatedElevation
}

/**
 * Opens the list-creation activity from any context.
 */
private fun navigateToCreateListScreen(context: Context) {
    val createListIntent = Intent(
        context,
        ShoppingListCreateActivity_::class.java
    )
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity. The
    // assignment replaces any flags already set on the intent.
    createListIntent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(createListIntent)

}
