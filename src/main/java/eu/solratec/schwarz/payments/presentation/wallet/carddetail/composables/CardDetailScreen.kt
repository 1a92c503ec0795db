/*
 * Renders the detail screen for one payment method: a scaffold with a top bar and a snackbar host
 * around an editable list, plus dialogs and a loader switched on by boolean flags. The caller
 * passes in which dialog shows, the snackbar message and the loader state as parameters. Every
 * user action leaves through a callback, so the caller owns the flow. CardDetailContent keeps
 * local copies of the alias and the default flag and reports both together through onFieldsChange
 * whenever either changes. Both snackbar hosts read one shared SnackbarHostState, and a
 * LaunchedEffect shows each message through it.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.composables.ExpiredTag
import eu.solratec.schwarz.payments.presentation.composables.ItemList
import eu.solratec.schwarz.payments.presentation.composables.ItemListCheckBox
import eu.solratec.schwarz.payments.presentation.composables.bodySmallStyle
import eu.solratec.schwarz.payments.presentation.composables.dividerColor
import eu.solratec.schwarz.payments.presentation.composables.labelStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.presentation.customviews.Loader
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.DetailType
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.PaymentMethodDetailUI
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.SnackBarData
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Besides the remembered scaffold and snackbar host state, this composable holds no state. The
 * caller opens or closes a dialog or the loader by recomposing it with new flags.
 */
@Composable
fun CardDetailScreen(
    ui: PaymentMethodDetailUI,
    data: SnackBarData?,
    showDiscardChangesDialog: Boolean,
    showDeleteDialog: Boolean,
    showPendingPreAuthDialog: Boolean,
    showLoader: Boolean,
    onFieldsChange: (alias: String, isDefault: Boolean) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDiscardChangesDialogConfirm: () -> Unit,
    onDiscardChangesDialogCancel: () -> Unit,
    onDeleteDialogConfirm: () -> Unit,
    onDeleteDialogCancel: () -> Unit,
    onPendingPreAuthDialogAccept: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // Remembered so that queued and visible snackbars survive recomposition. Both snackbar
    // variants below read from this one host state.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { DetailTopBar(onBackClick, onSaveClick) },
        snackbarHost = {
            if (data != null && data.isSuccess) {
                // The success host is used only when data is non-null and marked successful. Null
                // data or isSuccess false falls to the error host, which shares the same host
                // state.
                SnackBarCardDetailSuccess(hostState = snackbarHostState)
            } else {
                SnackBarCardDetailError(hostState = snackbarHostState)
            }
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier.padding(paddingValues),
                color = Color.White
            ) {
                // Keyed on data, so a new value cancels a snackbar still waiting in the previous
                // effect and starts another. showSnackbar suspends until that snackbar is
                // dismissed or times out, and null data shows nothing.
                LaunchedEffect(data) {
                    if (data != null) {
                        snackbarHostState.showSnackbar(data.snackBarMessage)
                    }
                }

                // Surface stacks its children, so the dialogs and the loader declared after the
                // content are drawn above it.
                CardDetailContent(ui, onFieldsChange, onDeleteClick)

                if (showDiscardChangesDialog) {
                    DialogDiscardChanges(
                        onDiscardChangesDialogConfirm,
                        onDiscardChangesDialogCancel
                    )
                }

                if (showDeleteDialog) {
                    DialogDeleteCard(
                        onDeleteDialogConfirm,
                        onDeleteDialogCancel
                    )
                }

                if (showPendingPreAuthDialog) {
                    DialogPendingPreAuth(onPendingPreAuthDialogAccept)
                }

                if (showLoader) {
                    // Declared last so it is drawn over the content while showLoader is true. The
                    // test tag lets UI tests find it.
                    Loader(modifier = Modifier.fillMaxSize().testTag("loader"))
                }
            }
        }
    )
}


/**
 * Holds the alias and the default flag as local state, seeded from ui on first composition only.
 * Because remember has no key, a later ui with different values does not reset them. Each edit
 * sends both current values through onFieldsChange.
 */
@Composable
fun CardDetailContent(
    ui: PaymentMethodDetailUI,
    onFieldsChange: (alias: String, isDefault: Boolean) -> Unit,
    onDeleteClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    var alias by remember { mutableStateOf(ui.alias) }
    var isDefault by remember { mutableStateOf(ui.isDefault) }
    // Shared with the clickable below and paired with a null indication, so taps on the background
    // clear focus without showing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .background(Color.White)
            .focusable()
            // Tapping outside the fields clears the focus
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { focusManager.clearFocus() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom content padding adds 80dp of empty space after the last item, so that item
        // can scroll clear of the screen edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("detail"),
            contentPadding = PaddingValues(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            item {
                Column(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 32.dp
                        )
                        .fillMaxWidth()
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The brand artwork comes from a drawable resource id held in ui.
                    Image(
                        painter = painterResource(ui.brandImageRes),
                        contentDescription = "Brand image"
                    )
                    // The card number is limited to one line and is ellipsized when it is too
                    // wide.
                    Text(
                        text = ui.number,
                        modifier = Modifier.padding(top = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = bodySmallStyle(ThemeManagerCompose.getColors().colorTextPrimary)
                    )
                    // The tag and its 4dp spacer appear only for cards flagged as about to expire.
                    if (ui.isAboutToExpire) {
                        Spacer(modifier = Modifier.height(4.dp))
                        ExpiredTag(
                            color = ThemeManagerCompose.getColors().specialOrange,
                            text = "schwarzpay_carddetail_abouttoexpiretext"
                        )
                    }
                }
            }

            item {
                Column(modifier = Modifier.padding(top = 56.dp)) {
                    Text(
                        text = getString("schwarzpay_carddetail_aliaslabel"),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        style = labelStyle()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // onValueChange stores the text first, so the callback gets the new alias
                    // together with the current default flag. onDone drops focus and then reports
                    // the same pair again.
                    CustomTextField(
                        ui.alias,
                        onValueChange = { text ->
                            alias = text
                            onFieldsChange(alias, isDefault)
                        },
                        onDone = {
                            focusManager.clearFocus()
                            onFieldsChange(alias, isDefault)
                        }
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Inset by 16dp to line up under the field. The second divider, after the 32dp
                    // gap, spans the full width.
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = dividerColor(),
                        thickness = 1.dp
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    Divider(
                        color = ThemeManagerCompose.getColors().greyMedium,
                        thickness = 1.dp
                    )
                }
            }

            // Both rows sit in one lazy item, so they are composed and scrolled as a unit.
            item {
                // The checked state is taken from ui.detailType. The change handler updates the
                // local flag and reports the new value directly, paired with the current alias.
                ItemListCheckBox(
                    getString("schwarzpay_carddetail_mainbutton"),
                    ui.detailType == DetailType.Default,
                    ThemeManagerCompose.getColors().colorPrimary,
                    ThemeManagerCompose.getColors().colorPrimary,
                    true
                ) { checked ->
                    isDefault = checked
                    onFieldsChange(alias, checked)
                }
                // Delete only forwards to onDeleteClick. The screen shows DialogDeleteCard only
                // when the caller then sets showDeleteDialog.
                ItemList(
                    getString("schwarzpay_carddetail_deletebutton"),
                    R.drawable.ic_delete,
                    ThemeManagerCompose.getColors().errorRed,
                    { onDeleteClick() },
                    false
                )
            }
        }
    }
}

/**
 * Shows each message from the shared host state with the default Material Snackbar.
 */
@Composable
fun SnackBarCardDetailError(
    hostState: SnackbarHostState
) {
    SnackbarHost(
        hostState = hostState,
        snackbar = { snackbarData -> Snackbar(snackbarData) }
    )
}

/**
 * Renders the same way as the error host. CardDetailScreen chooses between the two by
 * data.isSuccess.
 */
@Composable
fun SnackBarCardDetailSuccess(
    hostState: SnackbarHostState
) {
    SnackbarHost(
        hostState = hostState,
        snackbar = { snackbarData -> Snackbar(snackbarData) }
    )
}
