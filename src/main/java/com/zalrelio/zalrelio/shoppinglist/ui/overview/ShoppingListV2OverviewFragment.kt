/*
 * Shows the user's shopping lists in a Compose screen hosted by a fragment, and picks one of two
 * layouts from a remote feature flag that is read when the view is created. Both layouts collect
 * the view model's result flow and turn its ShoppingLists state into rows. Taps select a list
 * through the view model. Color, delete, share and participants actions open pickers, confirmation
 * dialogs, share intents or an overlay through fragment methods. Navigation commands from the view
 * model are collected while the view is started and go to those same methods, and onResume asks
 * the view model to refresh the list state.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.colorpicker.views.CircularColorSelectView_
import com.zalrelio.zalrelio.shoppinglist.main.activities.ShoppingListCreateActivity_
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment_
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListDialogHandler
import com.zalrelio.zalrelio.shoppinglist.ui.overview.ShoppingListV2OverviewViewModel.ShoppingListWithItemCount
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationAction
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ModificationView
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.ParticipantsV2View
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.SwipeToDeleteItemContainerView
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.entities.isShared
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.schwarz.crystalapi.PersistenceException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fragment whose injected fields (featuresManager, viewManager, shareIntentController) are
 * lateinit and are filled in before onCreateView reads them. The toolbar interfaces supply the
 * title, its color and the back icon. KlFragment supplies the tag and the fragment instance to the
 * navigation layer.
 */
@AndroidEntryPoint
class ShoppingListV2OverviewFragment : Hilt_ShoppingListV2OverviewFragment(),
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon, KlFragment {
    /**
     * Scoped to this fragment through viewModels(), so the same instance serves the Compose
     * content, onResume and the navigation collector, and it survives configuration changes.
     */
    private val viewModel: ShoppingListV2OverviewViewModel by viewModels()

    /**
     * Read only in onCreateView, to choose between the redesigned layout and the ListScreenV2
     * layout.
     */
    @Inject
    lateinit var featuresManager: FeaturesManager

    companion object {
        const val TAG = "ShoppingListV2OverviewFragment"
        /**
         * The same string is given to InfoDialog as its request key and to
         * setFragmentResultListener. Both must match for the confirmation result to reach the
         * listener in onListDeleteTriggered.
         */
        const val DELETE_SHOPPING_LIST_V2_REQUEST_KEY =
            "DELETE_SHOPPING_LIST_V2_REQUEST_KEY"

        /**
         * JvmStatic lets Java callers write ShoppingListV2OverviewFragment.newInstance() without
         * going through Companion. No arguments bundle is attached, so the fragment depends only
         * on its view model and injected fields.
         */
        @JvmStatic
        fun newInstance(): ShoppingListV2OverviewFragment {
            return ShoppingListV2OverviewFragment()
        }
    }

    /**
     * Returns a ComposeView in place of an inflated layout, so all UI below is built in Compose
     * inside this one view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Evaluated once for each view creation. A flag change at runtime does not switch layouts
        // until the view is created again, for example after navigating back to this screen.
        val isRedesignEnabled =
            featuresManager.isFeatureEnabled(RemoteConfigKeys.SHOPPING_LIST_REDESIGN)
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                Column(Modifier.fillMaxSize()) {
                    if (isRedesignEnabled) {
                        // collectAsState() with no initial value requires resultFlow to hold a
                        // current value. Each new emission recomposes this branch.
                        val listModel by viewModel.resultFlow.collectAsState()
                        // Any ResultState other than ShoppingLists becomes null here. This branch
                        // then passes an empty list to ListScreen and shows no empty-state screen.
                        val shoppingLists = (listModel as? ShoppingListV2OverviewViewModel.ResultState.ShoppingLists)
                        // The list whose participants are shown; null closes the participants view.
                        var itemListId by remember { mutableStateOf<ShoppingListWithItemCount?>(null) }

                        // Remembered with viewModel as key, so the lambda instance stays the same
                        // across recompositions and ListScreen's parameter does not change on
                        // every frame. NAME and any other action reach the empty else branch and
                        // do nothing here.
                        val modificationAction =
                            remember<(ModificationAction, ShoppingListWithItemCount) -> Unit>(viewModel) {
                                {
                                        modificationAction,
                                        shoppingListWrapper,
                                    ->
                                    when (modificationAction) {
                                        ModificationAction.COLOR -> {
                                            showColorPicker(shoppingListWrapper.shoppingList)
                                        }

                                        ModificationAction.DELETE -> {
                                            onListDeleteTriggered(shoppingListWrapper.shoppingList)
                                        }

                                        ModificationAction.SHARE -> {
                                            shareList(shoppingListWrapper.shoppingList)
                                        }

                                        ModificationAction.SHOW_PARTICIPANTS -> {
                                            // Writing the state causes the next recomposition of
                                            // ListScreen to draw ParticipantsView for this list.
                                            itemListId = shoppingListWrapper
                                        }

                                        else -> {
                                        }
                                    }
                                }
                            }
                        // Rows hand over the raw listId, so the view model gets "" when a row's id
                        // is null (see ShoppingListEntry).
                        val onClick = remember(viewModel) {
                            { listId: String -> viewModel.onSelectListClick(listId) }
                        }
                        val onParticipantsDismissClick = remember(viewModel) {
                            {
                                itemListId = null
                            }
                        }
                        // Not remembered, so a new lambda is built on each recomposition. It reads
                        // itemListId when clicked, which removes the member from the list whose
                        // participants are currently open, and then closes the overlay.
                        val onDeleteMemberClick = { member: ShoppingListUserV2 ->
                            viewModel.deleteMemberFromList(itemListId?.shoppingList, member)
                            itemListId = null
                        }
                        // Passes the open list, or null when none is open, to the view model, and
                        // then closes the overlay whatever the call does.
                        val onDialogPositiveActionClick = {
                            viewModel.onParticipantsActionClick(itemListId?.shoppingList)
                            itemListId = null
                        }
                        // A long press refreshes the list state.
                        val disableListLongClick = remember(viewModel) {
                            {
                                // The collapse flag that ShoppingListEntry passes is not read
                                // here. Each long press only asks the view model to refresh the
                                // list state.
                                value:
                                Boolean,
                                ->
                                viewModel.updateListState()
                            }
                        }
                        // currentUserId receives currentSelectedListId. A row whose listId equals
                        // it always shows its action row, for example the selected list "a1" while
                        // "b2" stays collapsed.
                        ListScreen(
                            shoppingLists = shoppingLists?.lists.orEmpty(),
                            currentUserId = shoppingLists?.currentSelectedListId,
                            onClick = onClick,
                            modificationAction = modificationAction,
                            itemListId = itemListId,
                            onDeleteMemberClick = onDeleteMemberClick,
                            onDialogPositiveActionClick = onDialogPositiveActionClick,
                            onParticipantsDismissClick = onParticipantsDismissClick,
                            disableListLongClick = disableListLongClick,
                        )
                    } else {
                        val listModel by viewModel.resultFlow.collectAsState()
                        val shoppingLists = (listModel as? ShoppingListV2OverviewViewModel.ResultState.ShoppingLists)

                        // With no ShoppingLists state, the older layout shows the empty screen.
                        // closeScreen is false, so no back navigation is posted.
                        if (shoppingLists == null) {
                            EmptyScreen(false)
                        } else {
                            // A null listId is sent as "" when a row is clicked.
                            ListScreenV2(
                                shoppingLists = shoppingLists.lists,
                                currentUserId = shoppingLists.currentSelectedListId,
                                onClick = { viewModel.onSelectListClick(it.shoppingList.listId ?: "") },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs each time the fragment resumes, including after returning from the create-list
     * activity.
     */
    override fun onResume() {
        super.onResume()
        // Refreshing here means lists added or changed on other screens show up without any event
        // from this fragment.
        viewModel.updateListState()
    }

    @Composable
    private fun EmptyScreen(closeScreen: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_no_shoppinglist),
                contentDescription = "",
                modifier = Modifier.size(48.dp),
                tint = Color.Black
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.no_list_created),
                style = TextStyle(
                    fontSize =  16.sp,
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.kis_black),
                    textAlign = TextAlign.Center
                ),
                color = Color.Black
            )
        }
        if (closeScreen) {
            Handler(Looper.getMainLooper())
                .post(remember(this) { Runnable { viewManager.back() } })
        }
    }

    @Composable
    private fun ListScreenV2(
        shoppingLists: List<ShoppingListWithItemCount>,
        currentUserId: String?,
        onClick: (ShoppingListWithItemCount) -> Unit,
    ) {
        // Local to this composable. It becomes true when the add button is pressed while at least
        // one owned list exists, and ManyListsAlertDialog resets it.
        var isAlertShown by remember { mutableStateOf(false) }
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Divider(
                    modifier = Modifier.shadow(16.dp),
                    color = colorResource(R.color.kis_white),
                    thickness = 1.dp,
                )

                Text(
                    modifier = Modifier
                        .testTag("manage_list_title")
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        )
                        .align(alignment = Alignment.Start),
                    text = stringResource(id = R.string.manage_sl_title),
                    color = colorResource(R.color.black),
                    fontSize = 18.sp,
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp,
                )
                Text(
                    modifier = Modifier
                        .testTag("manage_list_description")
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 20.dp,
                        )
                        .align(alignment = Alignment.Start),
                    text = stringResource(id = R.string.manage_sl_description),
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontFamily = robotoFontFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                )
            }
        }
        // A list counts as owned when the view model reports the user as owner, or when its owner
        // display name is null or empty. The next filter is the exact negation, so every list
        // lands in exactly one group. Example: a list with a non-empty owner display name whose
        // owner is not the user goes to the shared group.
        val ownedShoppingList = shoppingLists.filter { item ->
            viewModel.isUserOwnerOfShoppingList(item.shoppingList) || item.shoppingList.owner?.display.isNullOrEmpty()
        }
        val sharedWithMeShoppingList = shoppingLists.filter { item ->
            !viewModel.isUserOwnerOfShoppingList(item.shoppingList) && !item.shoppingList.owner?.display.isNullOrEmpty()
        }
        // The 148.dp top padding places the first row that far below the top of this LazyColumn.
        // The content padding gives 16.dp sides and 8.dp gaps between rows.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 148.dp),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keys must be unique across the whole LazyColumn, owned and shared groups together. A
            // null listId falls back to the literal key "id". Keys also let row state follow a
            // list when the order changes.
            items(
                items = ownedShoppingList,
                key = { it.shoppingList.listId ?: "id" },
            ) { shoppingListWrapper ->
                ShoppingListEntryV2(
                    shoppingListWrapper,
                    shoppingListWrapper.shoppingList.listId == currentUserId,
                    { onClick(shoppingListWrapper) },
                    { onListDeleteTriggered(it.shoppingList) },
                )
            }
            // The add button opens the create activity only when the user owns no list. Otherwise
            // it shows the many-lists alert. For example, with one owned list a press shows the
            // dialog and does not navigate.
            item {
                val context = LocalContext.current
                ModificationView(
                    icon = R.drawable.ic_no_shoppinglist,
                    text = stringResource(R.string.shoppinglist),
                    onClick = {
                        if (ownedShoppingList.isEmpty()) {
                            navigateToAddListScreen(context)
                        } else {
                            isAlertShown = true
                        }
                    },
                )
            }
            // The shared section heading, its rows and the trailing 100.dp spacer are emitted only
            // when at least one shared list exists.
            if (sharedWithMeShoppingList.isNotEmpty()) {
                item {
                    SharedShoppingListInfo()
                }

                items(
                    items = sharedWithMeShoppingList,
                    key = { it.shoppingList.listId ?: "id" },
                ) { shoppingListWrapper ->
                    ShoppingListEntryV2(
                        shoppingListWrapper,
                        shoppingListWrapper.shoppingList.listId == currentUserId,
                        { onClick(shoppingListWrapper) },
                        { onListDeleteTriggered(it.shoppingList) },
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(100.dp))
                }
            }
        }
        // Shown on top of the screen until the dialog reports closing through its callback.
        if (isAlertShown) {
            ManyListsAlertDialog {
                isAlertShown = false
            }
        }
        // This call runs once when ListScreenV2 enters composition, not on every recomposition.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the page is tracked once each time ListScreenV2 enters
            // composition. It is tracked again if the screen leaves and re-enters.
            viewModel.trackSLOverviewPage("Shopping List Overview")
        }
    }

    @Composable
    private fun SharedShoppingListInfo() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .testTag("manage_shared_list_title")
                    .padding(
                        start = 0.dp,
                        top = 20.dp,
                        end = 0.dp,
                        bottom = 8.dp,
                    )
                    .align(alignment = Alignment.Start),
                text = "Manage shared shopping lists",
                color = colorResource(R.color.black),
                fontSize = 18.sp,
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            )
            Text(
                modifier = Modifier
                    .testTag("manage_shared_list_description")
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 12.dp,
                    )
                    .align(alignment = Alignment.Start),
                text = "Here you can see the list where are you are a participants.",
                color = colorResource(R.color.black),
                fontSize = 16.sp,
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            )
        }
    }

    @Composable
    private fun ManyListsAlertDialog(onActionClick: () -> Unit) {
        KAppDialog(
            params = KAppDialogParams(
                icon = painterResource(id = R.drawable.ic_error_main),
                title = stringResource(id = R.string.sl_many_list_dialog_title),
                description = stringResource(id = R.string.sl_many_list_dialog_description),
                primaryButtonText = stringResource(id = R.string.okay),
                onPrimaryButtonClick = onActionClick,
                onDismissRequest = onActionClick,
                descriptionMaxLines = 8,
                descriptionTextAlign = TextAlign.Start,
            ),
        )
    }

    @Composable
    private fun ListScreen(
        shoppingLists: List<ShoppingListWithItemCount>,
        currentUserId: String?,
        onClick: (String) -> Unit,
        modificationAction: (ModificationAction, ShoppingListWithItemCount) -> Unit,
        itemListId: ShoppingListWithItemCount?,
        onDeleteMemberClick: (ShoppingListUserV2) -> Unit,
        onDialogPositiveActionClick: () -> Unit,
        onParticipantsDismissClick: () -> Unit,
        disableListLongClick: (Boolean) -> Unit,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // As in ListScreenV2, a null listId falls back to the key "id". isSwipedToDelete is
            // true only for the row whose id matches the selected list id.
            items(
                items = shoppingLists,
                key = { it.shoppingList.listId ?: "id" },
            ) { shoppingListWrapper ->
                ShoppingListEntry(
                    item = shoppingListWrapper,
                    isSwipedToDelete = shoppingListWrapper.shoppingList.listId == currentUserId,
                    onSelectListClick = onClick,
                    onActionClick = modificationAction,
                    onLongPress = disableListLongClick,
                )
            }
        }

        // itemListId is set by the SHOW_PARTICIPANTS action and cleared by the dismiss,
        // delete-member and positive-action callbacks.
        if (itemListId != null) {
            ParticipantsView(
                itemListId,
                onDeleteMemberClick,
                onDialogPositiveActionClick,
                onParticipantsDismissClick,
            )
        }
    }

    @Composable
    fun ParticipantsView(
        shoppingListWrapper: ShoppingListWithItemCount,
        onDeleteMemberClick: (ShoppingListUserV2) -> Unit,
        onDialogActionClick: () -> Unit,
        onParticipantsDismiss: () -> Unit,
    ) {
        ParticipantsV2View(
            onDismiss = onParticipantsDismiss,
            shoppingListWrapper = shoppingListWrapper,
            onFirstButtonClick = onDialogActionClick,
            onSecondButtonClick = onParticipantsDismiss,
            onDeleteMemberClick = onDeleteMemberClick,
        )
    }

    @Composable
    fun ShoppingListEntry(
        item: ShoppingListWithItemCount,
        isSwipedToDelete: Boolean,
        onSelectListClick: (String) -> Unit,
        onActionClick: (ModificationAction, ShoppingListWithItemCount) -> Unit,
        onLongPress: (Boolean) -> Unit,
    ) {
        var isViewCollapsed by remember { mutableStateOf(false) }

        val shoppingList = item.shoppingList

        // Swiping a row away sends DELETE with this item, which goes through the same handler as
        // the trash button.
        SwipeToDeleteItemContainerView(
            item = item,
            onDelete = {
                onActionClick(ModificationAction.DELETE, item)
            },
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(item) {
                        detectTapGestures(
                            onTap = { onSelectListClick(shoppingList.listId ?: "") },
                            onLongPress = {
                                isViewCollapsed = !isViewCollapsed
                                onLongPress(isViewCollapsed)
                            },
                        )
                    },
                shape = RoundedCornerShape(32.dp),
                elevation = 4.dp,
            ) {
                Column {
                    Text(
                        modifier = Modifier.padding(16.dp),
                        text = shoppingList.title ?: "",
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            fontFamily = zalrelioFontFamily,
                            color = colorResource(id = R.color.kis_black),
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Example: a non-selected row that has been long-pressed once shows the action
                    // row, and a second long press hides it again.
                    if (isViewCollapsed || isSwipedToDelete) {
                        ModificationRow(
                            item,
                            onActionClick,
                        )
                    }
                }
            }
        }
    }

    @Composable
    @Preview
    private fun ShoppingListEntryPreview() {
        // Sample data for the IDE preview. With isSwipedToDelete false and no long press, only the
        // title is drawn.
        val shoppingListWrapper = ShoppingListWithItemCount(
            ShoppingListV2(null, "SL Title", "#54ac9c", null, null, null, emptyList(), null, null),
            10,
            true,
            "name",
        )
        ShoppingListEntry(
            item = shoppingListWrapper,
            isSwipedToDelete = false,
            onSelectListClick = {},
            onActionClick = { _, _ -> },
            onLongPress = {},
        )
    }

    @Composable
    private fun ShoppingListEntryV2(
        shoppingListWrapper: ShoppingListWithItemCount,
        isSwipedToDelete: Boolean,
        onClick: () -> Unit,
        onRemoveItem: (ShoppingListWithItemCount) -> Unit,
    ) {
        val shoppingList = shoppingListWrapper.shoppingList
        SwipeToDeleteItemContainerView(
            item = shoppingListWrapper,
            onDelete = onRemoveItem,
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .clickable(enabled = !isSwipedToDelete, onClick = onClick),
                shape = RoundedCornerShape(8.dp),
                elevation = 2.dp,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = shoppingList.title ?: "",
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            fontFamily = zalrelioFontFamily,
                            lineHeight = 24.sp,
                            color = colorResource(id = R.color.kis_black),
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    @Composable
    fun ModificationRow(
        shoppingList: ShoppingListWithItemCount,
        onActionClick: (ModificationAction, ShoppingListWithItemCount) -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            ModificationView(
                icon = R.drawable.ic_palette,
                text = stringResource(R.string.color),
                onClick = { onActionClick(ModificationAction.COLOR, shoppingList) },
            )
            ModificationView(
                icon = R.drawable.ic_edit,
                text = stringResource(R.string.name),
                onClick = { onActionClick(ModificationAction.NAME, shoppingList) },
            )
            // local lists are not synced yet, so they cannot be shared
            val listId = shoppingList.shoppingList.listId
            if (listId != null && !listId.startsWith("local_")) {
                ParticipantsModificationView(shoppingList, onActionClick)
            }
            ModificationView(
                icon = R.drawable.ic_trash,
                text = stringResource(R.string.delete),
                onClick = { onActionClick(ModificationAction.DELETE, shoppingList) },
            )
        }
    }

    @Composable
    @Preview
    fun IconRowPreview() {
        val shoppingListWrapper = ShoppingListWithItemCount(
            ShoppingListV2(null, "SL Title", "#54ac9c", null, null, null, emptyList(), null, null),
            10,
            false,
            "name",
        )
        ModificationRow(shoppingListWrapper) { _, _ -> }
    }

    @Composable
    private fun ParticipantsModificationView(
        shoppingListWrapper: ShoppingListWithItemCount,
        modificationAction: (ModificationAction, ShoppingListWithItemCount) -> Unit,
    ) {
        if (shoppingListWrapper.shoppingList.isShared()) {
            ModificationView(
                icon = R.drawable.ic_no_shoppinglist,
                text = stringResource(id = R.string.participants),
                onClick = { modificationAction(ModificationAction.SHOW_PARTICIPANTS, shoppingListWrapper) },
            )
        } else {
            ModificationView(
                icon = R.drawable.ic_share,
                text = stringResource(id = R.string.share),
                onClick = { modificationAction(ModificationAction.SHARE, shoppingListWrapper) },
            )
        }
    }

    /**
     * Builds the color picker view. It starts from the list's stored color string when parseColor
     * accepts it; if parsing throws, the exception is caught and setup continues. The palette
     * comes from the shoppinglist_color_app_2_0 array. A chosen color is sent to the view model,
     * and a PersistenceException from that call is caught there.
     */
    private fun getColorPicker(
        shoppingList: ShoppingListV2,
    ): ShoppingListDialogHandler {
        return CircularColorSelectView_.build(context).apply {
            try {
                setCurrentColor(android.graphics.Color.parseColor(shoppingList.color))
            } catch (e: Exception) {
            }
            setupData(context.resources.getIntArray(R.array.shoppinglist_color_app_2_0))
            setColorDialogListener { newColor ->
                try {
                    viewModel.updateListColor(shoppingList, newColor)
                } catch (persistenceEx: PersistenceException) {
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting the activity from a Context that is not an Activity,
     * since callers pass either LocalContext or requireContext().
     */
    private fun navigateToAddListScreen(context: Context) {
        val intent = Intent(context, ShoppingListCreateActivity_::class.java)
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK,
        )
        context.startActivity(intent)
    }

    /**
     * The toolbar back icon uses the same viewManager.back() as the Back navigation command.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() = ToolbarModification.TNavigationIcon.NavigationIconClickListener { viewManager.back() }

    override val backButton: Int get() = R.drawable.ic_arrow_back_black_24dp

    override val toolbarText: String get() = getString(R.string.shoppinglist)

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    /**
     * Shows a confirmation dialog titled with the list name ("" if null). If viewManager has no
     * context-dependent fragment manager, neither the listener nor the dialog is set up. A
     * positive result, meaning the "Primary Button Clicked" flag in the result bundle is true,
     * deletes the list. Any other result calls updatedDeleteListState(true). In both cases the
     * list state is then refreshed.
     */
    private fun onListDeleteTriggered(shoppingList: ShoppingListV2) {
        val dialogFragment = InfoDialog.createDialog(
            shoppingList.title ?: "",
            getString(R.string.shopping_list_delete_list_subtitle),
            getString(R.string.shopping_list_delete_list_confirmation),
            null,
            hasCancelBtn = true,
            hasDismissListener = true,
            requestKey = DELETE_SHOPPING_LIST_V2_REQUEST_KEY,
        )

        // The listener is registered with viewLifecycleOwner, so it is removed when this view is
        // destroyed. Registering again with the same key replaces the earlier listener, so each
        // call targets the list most recently chosen for deletion.
        val fragmentManager = viewManager.contextDependentFragmentManager
        fragmentManager?.run {
            setFragmentResultListener(
                DELETE_SHOPPING_LIST_V2_REQUEST_KEY,
                viewLifecycleOwner,
            ) { requestKey, bundle ->
                if (requestKey == DELETE_SHOPPING_LIST_V2_REQUEST_KEY &&
                    bundle.getBoolean("Primary Button Clicked")
                ) {
                    viewModel.deleteShoppingList(shoppingList)
                } else {
                    viewModel.updatedDeleteListState(true)
                }
                viewModel.updateListState()
            }
            // Given the same fragment manager the listener is registered on, so the dialog's
            // result for DELETE_SHOPPING_LIST_V2_REQUEST_KEY is delivered to it.
            dialogFragment.safeShow(this, dialogFragment.tag)
        }
    }

    private fun shareList(shoppingList: ShoppingListV2) {
        // Passes the list id, which may be null, together with a fixed source label to the share
        // controller.
        shareIntentController.share(
            shoppingList.listId,
            "called_from_shopping_list",
        )
    }

    /**
     * Wraps the picker view in a dialog fragment. The dialog is shown only when viewManager
     * currently has a context-dependent fragment manager, and it is added to this fragment's
     * childFragmentManager.
     */
    private fun showColorPicker(shoppingList: ShoppingListV2) {
        val dialogHandler = getColorPicker(shoppingList)
        val dialog = ShoppingListDialogFragment_.builder().build()
        dialog.setContentView(dialogHandler)
        viewManager.contextDependentFragmentManager?.let {
            dialog.show(
                childFragmentManager,
                ShoppingListDialogFragment::class.java.simpleName,
            )
        }
    }

    /**
     * Tag used by the navigation layer to identify this screen, taken from the class's simple
     * name.
     */
    override fun getFragmentTag(): String {
        return ShoppingListV2OverviewFragment::class.java.simpleName
    }

    override fun getFragment(): Fragment = this

    /**
     * Used for back navigation and for the fragment manager that hosts the delete confirmation
     * dialog.
     */
    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Used by shareList to start sharing a list by its id.
     */
    @Inject
    lateinit var shareIntentController: ShareIntentController

    /**
     * Starts collecting navigation commands once the view exists. Each target runs the same
     * fragment method the UI uses, so a command from the view model behaves exactly like a user
     * tap. Collection belongs to the view lifecycle, so it ends when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigationCommand = viewModel.navigationCommand
        // Collection runs only while the fragment is at least STARTED, and it restarts after each
        // stop/start. Each emitted command runs its own action.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationCommand.collect { target ->
                    when (target) {
                        ShoppingListV2OverviewViewModel.NavigationTarget.Back -> viewManager.back()
                        // requireContext() is valid here because collection happens only while the
                        // view is at least STARTED, when the fragment is attached.
                        ShoppingListV2OverviewViewModel.NavigationTarget.NewShoppingList -> navigateToAddListScreen(requireContext())
                        is ShoppingListV2OverviewViewModel.NavigationTarget.ColorPickerForList -> showColorPicker(target.shoppingList)
                        is ShoppingListV2OverviewViewModel.NavigationTarget.DeleteList -> onListDeleteTriggered(target.shoppingList)
                        is ShoppingListV2OverviewViewModel.NavigationTarget.ShareList -> shareList(target.shoppingList)
                    }
                }
            }
        }
    }
}
