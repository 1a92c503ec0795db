/*
 * Shows one shopping list to a user who belongs to it, in a Compose screen hosted by a fragment.
 * The fragment reads the list from its arguments, sets up the toolbar and hands navigation
 * callbacks to DetailScreen. DetailScreen shows a title with a help button, a description, the
 * owner and members, an invite button, and buttons to select or leave the list. Each user action
 * goes to SLOverviewDetailViewModel for tracking and data changes, or to ShareIntentController for
 * invites. Leaving needs confirmation in LeaveDialog; the list is then deleted through the model,
 * and the fragment navigates back after a short delay.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.zalrelio.shoppinglist.ui.overview

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ui.faq.ShoppingListV2FAQFragment
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon
import com.zalrelio.uicore.toolbar.ToolbarModification.TNavigationIcon.NavigationIconClickListener
import com.zalrelio.uicore.toolbar.ToolbarModification.TNoElevation
import com.zalrelio.uicore.toolbar.ToolbarModification.TText
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.EntryDividerView
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.SLTitleHelpButton
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.StatusLabelView
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * For Member
 * The current fragment that represents a list
 */
@AndroidEntryPoint
class SLOverviewMemberFragment :
    Hilt_SLOverviewMemberFragment(),
    TText,
    TNoElevation,
    TNavigationIcon, KlFragment {

    /**
     * Navigation entry point, used for going back from the toolbar and after leaving, and for
     * opening the FAQ screen on top.
     */
    @Inject
    lateinit var viewManager: ViewManager

    /**
     * Passed unchanged into DetailScreen, where only the invite button uses it.
     */
    @Inject
    lateinit var shareIntentController: ShareIntentController

    override val toolbarText: String get() = getString(R.string.sl_manage_detail_title)

    override val toolbarTextColor: Int get() = R.color.kis_secondary_dark_grey

    override val backButton: Int get() = R.drawable.ic_arrow_back_black_24dp

    /**
     * A new listener is built on each read, and each one calls viewManager.back() when clicked.
     */
    override val backButtonClickListener: NavigationIconClickListener get() = NavigationIconClickListener { viewManager.back() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so the UI follows
        // the fragment's view rather than the fragment object, which can outlive its view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MaterialTheme {
                Scaffold { innerPadding ->
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .semantics { testTagsAsResourceId = true }
                    ) {
                        // getList() runs inside the composition, so the arguments are read again
                        // whenever this content recomposes; a null list still renders, just
                        // without participants and without the leave dialog.
                        DetailScreen(
                            controller = shareIntentController,
                            shoppingList = getList(),
                            onListLeft = {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    // Runs on the main looper DELETE_LIST_DELAY (500 ms) after the
                                    // leave is confirmed, by which time deleteShoppingList has
                                    // already been called.
                                    viewManager.back()
                                }, DELETE_LIST_DELAY)
                            },
                            onHelpClick = {
                                viewManager.showOnTop(ShoppingListV2FAQFragment.newInstance())
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns this instance, so callers working through KlFragment get the fragment itself.
     */
    override fun getFragment(): Fragment = this

    /**
     * The tag is the simple class name, so every instance of this screen shares the same tag.
     */
    override fun getFragmentTag(): String = SLOverviewMemberFragment::class.java.simpleName

    /**
     * Returns null when there are no arguments or no value stored under SL_DETAIL, which happens
     * when newInstance got a null list. On older SDKs the safe cast also turns a value of another
     * type into null.
     */
    fun getList(): ShoppingListV2? {
        // Suppresses the warning for the untyped getSerializable call used below TIRAMISU, where
        // the typed overload is not available.
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(SL_DETAIL, ShoppingListV2::class.java)
        } else {
            arguments?.getSerializable(SL_DETAIL) as? ShoppingListV2
        }
    }

    companion object {

        private const val SL_DETAIL = "detail_list"
        /**
         * Delay in milliseconds between confirming a leave and navigating back.
         */
        private const val DELETE_LIST_DELAY = 500L

        @JvmStatic
        fun newInstance(list: ShoppingListV2?): SLOverviewMemberFragment {
            val fragment = SLOverviewMemberFragment()
            val args = Bundle()
            if (list != null) {
                args.putSerializable(SL_DETAIL, list)
            }
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * The model defaults to a Hilt-provided view model, and the fragment does not override it. Callers
 * supply navigation through onListLeft and onHelpClick.
 */
@Composable
fun DetailScreen(
    model: SLOverviewDetailViewModel = hiltViewModel(),
    controller: ShareIntentController,
    onListLeft: () -> Unit,
    shoppingList: ShoppingListV2?,
    onHelpClick: () -> Unit,
) {
    // A null list gives an empty id here, and that id is used only for the initial selection check
    // below.
    val listId = shoppingList?.listId ?: ""
    // The remember block calls the model only when this composable enters the composition. After
    // that, the select button changes only this local state and does not ask the model again.
    val isListSelected = remember { mutableStateOf(model.isCurrentListSelected(listId)) }
    val showLeaveDialog = remember { mutableStateOf(false) }

    // The leave button sets the flag even for a null list, but the dialog appears only when a list
    // exists.
    if (showLeaveDialog.value && shoppingList != null) {
        // On confirm the steps run in this order: track, delete, hide the dialog, then hand off to
        // onListLeft. The fragment's onListLeft waits DELETE_LIST_DELAY before navigating back.
        LeaveDialog(
            onConfirm = {
                model.trackLeaveList("Shopping List Manage Shared List")
                model.deleteShoppingList(shoppingList)
                showLeaveDialog.value = false
                onListLeft()
            },
            onDismiss = {
                showLeaveDialog.value = false
            }
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween on a full-height column, with the weighted child below taking the spare
        // height, keeps the select and leave buttons at the bottom while the content above
        // scrolls.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) limits this column to the height left over by the bottom button box, so
            // verticalScroll has a fixed height to scroll within.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Divider(
                    modifier = Modifier.shadow(elevation = 16.dp),
                    color = colorResource(R.color.kis_white),
                    thickness = 1.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp)
                        .align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The info click records the help event before calling onHelpClick, which in
                    // the fragment opens the FAQ screen on top.
                    SLTitleHelpButton(
                        stringResource(R.string.sl_manage_member_title),
                        "manage_list_title",
                        "shopping_list_detail_info_btn",
                        onInfoClick = {
                            model.trackListHelpInfo("Shopping List Manage Shared List")
                            onHelpClick()
                        }
                    )
                }

                Text(
                    modifier = Modifier
                        .testTag("manage_list_description")
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .align(Alignment.Start),
                    text = stringResource(id = R.string.sl_manage_member_description),
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                )

                // The owner is shown first with the owner label, then each member in list order
                // with the member label. A missing display name shows as an empty string.
                shoppingList?.let { sl ->
                    sl.owner?.let {
                        ParticipantEntryView(it.display ?: "", true)
                    }
                    sl.members?.forEach { sle ->
                        ParticipantEntryView(sle.display ?: "", false)
                    }
                }
                // The invite button is always enabled, and the list id it passes to share may be
                // null when there is no list.
                ZalrelioSecondaryButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                        .testTag("shopping_list_detail_invite_member_btn"),
                    text = stringResource(id = R.string.sl_invite_member_btn_title),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    enabled = true,
                    onClick = {
                        model.trackShareList("Shopping List Manage Shared List")
                        controller.share(
                            shoppingList?.listId,
                            "called_from_shopping_list"
                        )
                    }
                )
            }
            Box(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 32.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The button is enabled only while the list is not selected. Because a click
                    // flips the state, the only reachable click sets it from false to true, which
                    // disables the button. With a null list id the state still flips, but the
                    // model is not called.
                    ZalrelioPrimaryButton(
                        modifier = Modifier.testTag("select_list_btn"),
                        text = stringResource(id = R.string.sl_select_list_btn_title),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 16.dp,
                            disabledElevation = 0.dp
                        ),
                        enabled = !isListSelected.value,
                        onClick = {
                            shoppingList?.listId?.let {
                                model.selectShoppingList(it)
                            }
                            isListSelected.value = !isListSelected.value
                        },
                    )
                    Spacer(Modifier.size(20.dp))
                    // Opening the dialog is the only effect here; the actual leave happens in
                    // LeaveDialog's confirm callback.
                    ZalrelioSecondaryButton(
                        modifier = Modifier.testTag("leave_list_btn"),
                        text = stringResource(id = R.string.sl_leave_list_btn_title),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 16.dp,
                            disabledElevation = 0.dp
                        ),
                        hasBorder = false,
                        onClick = {
                            showLeaveDialog.value = true
                        }
                    )
                }
            }
        }
        // Runs in an effect keyed on Unit, so it fires once when this Box content enters the
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            // Uses the same screen label string as the other tracking calls on this screen.
            model.trackOverviewPages("Shopping List Manage Shared List")
        }
    }
}

/**
 * The primary button confirms the leave. The secondary button and any dismiss request both call
 * onDismiss, so closing the dialog by any other route never leaves the list.
 */
@Composable
private fun LeaveDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    KAppDialog(
        params = KAppDialogParams(
            description = stringResource(id = R.string.sl_manage_leave_dialog_title),
            primaryButtonText = stringResource(id = R.string.leave),
            secondaryButtonText = stringResource(id = R.string.cancel),
            isOutlinedButtonStyle = true,
            onPrimaryButtonClick = onConfirm,
            onSecondaryButtonClick = onDismiss,
            onDismissRequest = onDismiss,
        )
    )
}

/**
 * Renders one participant as a name, a status label and a divider below. A null name renders as
 * empty text, though the caller in this file already passes a non-null string.
 */
@Composable
private fun ParticipantEntryView(displayName: String?, isOwner: Boolean) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = displayName ?: "",
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 17.sp,
            )
        )
        Spacer(Modifier.size(4.dp))
        // isOwner picks between the owner and member status strings; nothing else in the entry
        // depends on it.
        StatusLabelView(
            stringResource(
                if (isOwner) R.string.sl_manage_status_owner_title else R.string.sl_manage_status_member_title
            )
        )
        // Every entry ends with its own divider, including the last one before the invite button.
        EntryDividerView()
    }
}
