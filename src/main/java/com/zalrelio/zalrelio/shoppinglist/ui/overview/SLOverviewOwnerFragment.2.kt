package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.EntryDividerView
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.SLTitleHelpButton
import com.zalrelio.zalrelio.shoppinglist.ui.overview.views.StatusLabelView
import com.zalrelio.shoppinglist.entities.ShoppingListUserV2
import com.zalrelio.shoppinglist.entities.ShoppingListV2
import com.zalrelio.shoppinglist.views.SLEditTextWithTitleView
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.ui.util.NotificationView

/**
 * One member row: the name, a member status label, a delete icon and a divider. A null name is
 * shown as empty text.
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
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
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
                StatusLabelView(stringResource(id = R.string.sl_manage_status_member_title))
            }

            // The 14.dp size also bounds the icon's touch area.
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

        EntryDividerView()
    }
}

/**
 * Owner view of a list: rename it, see and remove members, invite others, and select the list. A
 * null shoppingList still renders, but nothing is saved or deleted.
 */
@Composable
internal fun OwnerDetailScreen(
    model: SLOverviewDetailViewModel,
    controller: ShareIntentController,
    shoppingList: ShoppingListV2?,
    onHelpClick: () -> Unit
) {
    // remember has no key, so this is read from the model once, on first composition. Later
    // changes to shoppingList or to the model's selection are not picked up here. A null list is
    // checked as "".
    var isSelected by remember {
        mutableStateOf(model.isCurrentListSelected(shoppingList?.listId ?: ""))
    }
    // Also unkeyed: this holds the user's unsaved edits across recompositions and is not reset if
    // shoppingList changes.
    var title by remember { mutableStateOf(shoppingList?.title ?: "") }
    // Recomputed on every recomposition. An empty or whitespace-only title shows the error text
    // and disables both the invite and select buttons.
    val titleError = title.isBlank()
    val members by model.memberList.collectAsState()
    // Switches the heading and description between the share texts (no members) and the manage
    // texts. It also sets the description's bottom padding to 20.dp or 12.dp.
    val empty = members.isEmpty()
    var showRemoveDialog by remember { mutableStateOf(false) }
    // Keeps the member whose delete icon was tapped so the dialog knows its target. Both confirm
    // and dismiss reset it to null.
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
            // With verticalScroll, weight(1f, fill = false) caps this column at the space left
            // after the select button, so long member lists scroll instead of pushing that button
            // off screen. Short content keeps its own height, and SpaceBetween moves the button to
            // the bottom.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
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

                SLEditTextWithTitleView(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    text = title,
                    title = stringResource(id = R.string.sl_edit_list_name_title),
                    isError = titleError,
                    errorText =
                        if (titleError) {
                            stringResource(id = R.string.shopping_list_create_list_name_error)
                        } else {
                            ""
                        },
                    onTextChange = { newText -> title = newText },
                    onDone = { shoppingList?.let { it1 -> model.updateSLTitle(title, it1) } }
                )

                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                            .align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SLTitleHelpButton(
                        title =
                            stringResource(
                                id = if (empty) {
                                    R.string.sl_change_share_list_title
                                } else {
                                    R.string.sl_change_manage_member_title
                                }
                            ),
                        testTag = "manage_or_share_list_title",
                        btnTestTag = "shopping_list_detail_info_btn",
                        onclick = {
                            model.trackListHelpInfo(screenName = "Shopping List Manage List")
                            onHelpClick()
                        }
                    )
                }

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

                members.forEach { member ->
                    MemberEntryView(member.display ?: "") {
                        selectedMember = member
                        showRemoveDialog = true
                    }
                }

                // The listId passed to share may be null when no shoppingList was given.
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
                        model.trackShareList(screenName = "Shopping List Manage List")
                        controller.share(shoppingList?.listId, "called_from_shopping_list")
                    },
                    buttonEnabled = !titleError
                )
            }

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
                    // Enabled only while the list is not yet selected and the title is not blank.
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
        model.trackOverviewPages(screenName = "Shopping List Manage List")
    }

    // LocalContext.current can only be read during composition, so it is captured here for use
    // inside the non-composable onConfirm callback.
    val context = LocalContext.current
    if (showRemoveDialog) {
        // Drawn outside the Box and only while showRemoveDialog is true.
        RemoveMemberDialog(
            memberName = selectedMember?.display ?: "",
            onConfirm = {
                model.trackListDeleteMember(screenName = "Shopping List Manage List")
                selectedMember?.let {
                    // Nothing is deleted unless a member was chosen through a row's delete icon.
                    model.deleteMemberFromList(shoppingList, it)
                }
                if (shoppingList != null && selectedMember != null) {
                    // Shown right after deleteMemberFromList is called, without waiting for any
                    // result from it, and only when both the list and the member were non-null.
                    NotificationView.showSuccessNotification(
                        context,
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
 * The member name is formatted into the title. It is "" when no member is set.
 */
@Composable
private fun RemoveMemberDialog(
    memberName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) = KAppDialog(
    KAppDialogParams(
        title = stringResource(id = R.string.sl_change_remove_dialog_title, memberName),
        positiveButtonText = stringResource(id = R.string.sl_change_dialog_remove_btn),
        negativeButtonText = stringResource(id = R.string.cancel),
        onPositiveClick = onConfirm,
        onNegativeClick = onDismiss
    )
)
