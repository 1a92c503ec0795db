/*
 * Shows an owner's management screen for one shopping list, in a Hilt-injected fragment that
 * renders Compose content. The fragment reads the list from its arguments and passes its members
 * to the view model. It then hands the view model, share controller and list to OwnerDetailScreen,
 * along with a help callback that pushes the FAQ fragment on top. OwnerDetailScreen keeps local
 * state for the edited title, the selected flag and a pending member removal, and it observes the
 * view model's member flow. Renames, sharing, selection, member deletion and tracking calls all go
 * to the view model or the controller, and a deletion happens only after RemoveMemberDialog is
 * confirmed.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.zalrelio.shoppinglist.ui.overview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ui.faq.ShoppingListV2FAQFragment
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.EntryDividerView
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.SLTitleHelpButton
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.StatusLabelView
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.views.SLEditTextWithTitleView
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.ui.util.showSuccessNotification

/**
 * Implements the toolbar interfaces so the host toolbar shows a title, no elevation and a back
 * icon; back navigation is routed through the injected ViewManager.
 */
@AndroidEntryPoint
class SLOverviewOwnerFragment :
    Hilt_SLOverviewOwnerFragment(),
    KlFragment,
    ToolbarModification.TText,
    ToolbarModification.TNoElevation,
    ToolbarModification.TNavigationIcon {

    companion object {
        /**
         * Bundle key under which newInstance stores the serialized list and ownerList reads it
         * back; both sides must use the same key.
         */
        private const val SL_OWNER_DETAIL = "owner_detail_list"

        @JvmStatic
        fun newInstance(shoppingList: ShoppingListV2?): SLOverviewOwnerFragment {
            val fragment = SLOverviewOwnerFragment()
            val args = Bundle()
            // A null list puts no key at all, so ownerList returns null later, the members are
            // seeded empty and every listId use falls back to null or an empty string.
            shoppingList?.let { args.putSerializable(SL_OWNER_DETAIL, it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so OwnerDetailScreen and onCreateView share one
     * instance for the fragment's lifetime.
     */
    private val viewModel: SLOverviewDetailViewModel by viewModels()

    @Inject
    lateinit var viewManager: ViewManager
    @Inject
    lateinit var shareIntentController: ShareIntentController

    /**
     * Returns the fragment itself, as the KlFragment contract requires.
     */
    override fun getFragment(): Fragment = this

    /**
     * Every instance reports the same tag, the class's simple name.
     */
    override fun getFragmentTag(): String = SLOverviewOwnerFragment::class.java.simpleName

    /**
     * Re-reads the arguments on each access instead of caching them. On API 33 and later it uses
     * the typed getSerializable overload; on older versions the as? cast yields null when the
     * stored value is not a ShoppingListV2.
     */
    private val ownerList: ShoppingListV2?
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(SL_OWNER_DETAIL, ShoppingListV2::class.java)
            } else {
                arguments?.getSerializable(SL_OWNER_DETAIL) as? ShoppingListV2
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation, so updateMembers receives the argument's members again each
        // time; with no list it receives an empty list.
        viewModel.updateMembers(ownerList?.members ?: emptyList())
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is merely detached, so state held in remember lasts while the view exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Scaffold { paddingValues ->
                        Surface(
                            Modifier.fillMaxSize().padding(paddingValues)
                                .semantics { testTagsAsResourceId = true },
                        ) {
                            // The trailing lambda becomes onHelpClick; the screen calls it after
                            // tracking the help tap.
                            OwnerDetailScreen(
                                viewModel,
                                shareIntentController,
                                ownerList,
                            ) { viewManager.showOnTop(ShoppingListV2FAQFragment.newInstance()) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Configure toolbar Text
     */
    override val toolbarText: String get() = getString(R.string.sl_manage_detail_title)

    /**
     * Supplies a color resource id, not a resolved color value.
     */
    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override val backButton: Int get() = R.drawable.ic_arrow_back_black_24dp

    /**
     * A new listener is created on each read; clicking it asks the ViewManager to go back.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener?
        get() = ToolbarModification.TNavigationIcon.NavigationIconClickListener { viewManager.back() }
}

/**
 * Renders one member row with the name, a status label and a delete icon. onDelete only reports
 * the tap, and the caller decides what removal means.
 */
@Composable
private fun MemberEntryView(
    memberName: String?,
    onDelete: () -> Unit
) {
    Column(
        modifier =
            Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name column the width left after the icon, so a long name wraps
            // instead of pushing the delete button off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name renders as empty text; the one caller already maps a null display to
                // "".
                Text(
                    text = memberName ?: "",
                    style =
                        TextStyle(
                            color = colorResource(id = R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = robotoFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 17.sp
                        )
                )

                Spacer(modifier = Modifier.size(4.dp))
                // Every row shows the same member status string, whatever the user's data holds.
                StatusLabelView(stringResource(id = R.string.sl_manage_status_member_title))
            }

            // The 14dp size bounds the icon's touch area as well. The test tag is shared by all
            // rows, so tests must pick a row by index.
            IconButton(
                modifier = Modifier.size(14.dp).testTag("shopping_list_delete_member_btn"),
                onClick = { onDelete() }
            ) {
                Image(
                    painterResource(id = R.drawable.baseline_delete_24),
                    contentDescription = stringResource(id = R.string.delete)
                )
            }
        }

        // Divider drawn under each member entry.
        EntryDividerView()
    }
}

/**
 * Builds the management screen. Values seeded from shoppingList are read once into remembered
 * state, and member rows follow model.memberList. A null list leaves the title empty and disables
 * the select button, because its blank-title check fails.
 */
@Composable
internal fun OwnerDetailScreen(
    model: SLOverviewDetailViewModel,
    controller: ShareIntentController,
    shoppingList: ShoppingListV2?,
    onHelpClick: () -> Unit
) {
    // remember has no key, so this asks the view model once per composition. Later changes come
    // only from the local toggle on the select button, and a missing list id is passed as "".
    var isSelected by remember {
        mutableStateOf(model.isCurrentListSelected(shoppingList?.listId ?: ""))
    }
    // Holds edits locally; the view model hears about the title only when the keyboard's done
    // action fires.
    var title by remember { mutableStateOf(shoppingList?.title ?: "") }
    // Recomputed on each recomposition. A title of "  " counts as blank, which shows the error
    // text and disables both the invite and select buttons.
    val titleError = title.isBlank()
    val members by model.memberList.collectAsState()
    // Decides which heading, description and padding appear: the share-list texts when there are
    // no members, the manage-member texts otherwise.
    val empty = members.isEmpty()
    // The dialog flag and selectedMember are set together by a row tap and cleared together by
    // either dialog action.
    var showRemoveDialog by remember { mutableStateOf(false) }
    var selectedMember by remember { mutableStateOf<ShoppingListUserV2?>(null) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f, fill = false) caps this scrolling column at the height the select button
            // leaves free. Short content stays compact and long content scrolls, while the button
            // remains on screen.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 1dp white divider with a 16dp shadow draws the edge below the toolbar, which
                // is configured with no elevation.
                Divider(
                    modifier =
                        Modifier
                            .shadow(16.dp),
                    color = colorResource(id = R.color.kis_white),
                    thickness = 1.dp,
                    startIndent = 0.dp
                )
                Text(
                    text = stringResource(id = R.string.sl_change_name_title),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
                            .align(Alignment.Start)
                            .testTag("change_list_title"),
                    color = colorResource(id = R.color.black),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp
                )

                // onDone sends the current title with the original list object and does nothing
                // when the list is null.
                SLEditTextWithTitleView(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    value = title,
                    labelText = stringResource(id = R.string.sl_edit_list_name_title),
                    isError = titleError,
                    errorText =
                        if (titleError) {
                            stringResource(id = R.string.shopping_list_create_list_name_error)
                        } else {
                            ""
                        },
                    onValueChange = { newText -> title = newText },
                    onDone = { shoppingList?.let { list -> model.updateSLTitle(title, list) } }
                )

                // Heading row with the help button; its text switches on empty, as the description
                // below does.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                            .align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The info tap records a tracking event first and then runs onHelpClick, which
                    // opens the FAQ screen from the fragment.
                    SLTitleHelpButton(
                        title =
                            stringResource(
                                id = if (empty) {
                                    R.string.sl_change_share_list_title
                                } else {
                                    R.string.sl_change_manage_member_title
                                }
                            ),
                        titleTag = "manage_or_share_list_title",
                        buttonTag = "shopping_list_detail_info_btn",
                        onInfoClick = {
                            model.trackListHelpInfo(pageType = "Shopping List Manage List")
                            onHelpClick()
                        }
                    )
                }

                // The bottom padding is 20dp when there are no members and 12dp when member rows
                // follow.
                Text(
                    text =
                        stringResource(
                            id = if (empty) {
                                R.string.sl_change_share_list_description
                            } else {
                                R.string.sl_change_manage_member_description
                            }
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = if (empty) 20.dp else 12.dp)
                            .align(Alignment.Start)
                            .testTag("invite_or_send_list_description"),
                    color = colorResource(id = R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )

                // Rows are built eagerly inside the scroll column rather than lazily. Each row's
                // delete tap remembers its member and opens the confirmation dialog instead of
                // deleting right away.
                members.forEach { member ->
                    MemberEntryView(member.display ?: "") {
                        selectedMember = member
                        showRemoveDialog = true
                    }
                }

                // Tracks the share, then asks the controller to share the list id, which is null
                // when there is no list. It is disabled while the title is blank.
                ZalrelioSecondaryButton(
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 8.dp)
                            .testTag("shopping_list_detail_invite_member_btn"),
                    text = stringResource(id = R.string.sl_invite_member_btn_title),
                    elevation =
                        ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            disabledElevation = 0.dp
                        ),
                    onClick = {
                        model.trackShareList(pageType = "Shopping List Manage List")
                        controller.share(shoppingList?.listId, "called_from_shopping_list")
                    },
                    enabled = !titleError
                )
            }

            // Sits below the scroll area, so the select button stays at the bottom with 32dp of
            // margin.
            Box(
                modifier =
                    Modifier
                        .padding(top = 20.dp, bottom = 32.dp)
                        .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Enabled only while the list is unselected and the title is not blank.
                    // Because a click is only possible when isSelected is false, the toggle always
                    // sets it to true, which then disables the button.
                    ZalrelioPrimaryButton(
                        modifier = Modifier.testTag("select_list_btn"),
                        text = stringResource(id = R.string.sl_select_list_btn_title),
                        elevation =
                            ButtonDefaults.elevation(
                                defaultElevation = 0.dp,
                                pressedElevation = 16.dp,
                                disabledElevation = 0.dp
                            ),
                        enabled = !isSelected && !titleError,
                        onClick = {
                            model.selectShoppingList(shoppingList?.listId ?: "")
                            isSelected = !isSelected
                        }
                    )
                }
            }
        }
        // Keyed on Unit, so the page-view event is tracked once when the screen enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) {
            model.trackOverviewPages(pageType = "Shopping List Manage List")
        }
    }

    // Read here because the confirm lambda below runs outside composition and cannot read a
    // CompositionLocal itself.
    val context = LocalContext.current
    // Composed outside the Box so the dialog does not depend on the screen's layout; it appears
    // whenever the flag is true.
    if (showRemoveDialog) {
        RemoveMemberDialog(
            memberName = selectedMember?.display ?: "",
            onConfirm = {
                model.trackListDeleteMember(pageType = "Shopping List Manage List")
                selectedMember?.let {
                    // Passes the list even when it is null; only a null member skips the call.
                    model.deleteMemberFromList(shoppingList, it)
                }
                if (shoppingList != null && selectedMember != null) {
                    // Shown only when both the list and the member are non-null, right after
                    // deleteMemberFromList is called. The state is cleared afterwards so the next
                    // row tap starts fresh.
                    context.showSuccessNotification(
                        R.string.sl_remove_member_success_message
                    )
                }
                showRemoveDialog = false
                selectedMember = null
            },
            onDismiss = {
                showRemoveDialog = false
                selectedMember = null
            }
        )
    }
}

/**
 * Confirmation dialog whose title is formatted with the member's name. Cancel and a dismiss
 * request, such as a back press or an outside tap, both run onDismiss, so either one closes the
 * dialog without deleting.
 */
@Composable
private fun RemoveMemberDialog(
    memberName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) = KAppDialog(
    KAppDialogParams(
        title = stringResource(id = R.string.sl_change_remove_dialog_title, memberName),
        primaryButtonText = stringResource(id = R.string.sl_change_dialog_remove_btn),
        secondaryButtonText = stringResource(id = R.string.cancel),
        onPrimaryButtonClick = onConfirm,
        onSecondaryButtonClick = onDismiss,
        onDismissRequest = onDismiss
    )
)
