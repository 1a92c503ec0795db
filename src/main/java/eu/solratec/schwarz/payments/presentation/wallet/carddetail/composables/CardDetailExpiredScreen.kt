/*
 * Renders the detail screen for an expired payment card. A scaffold with a top bar and snackbar
 * host wraps a lazy list holding the brand image, card number and expired tag, then the alias
 * field, then a disabled main-card checkbox above a delete row. CardDetailExpiredScreen keeps only
 * the snackbar host state; the caller decides which dialogs show through boolean flags and
 * receives every user action through the callbacks. CardDetailContentExpired passes its
 * LazyListScope to buildExpiredItems, which adds the list items in a fixed order.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.composables.ExpiredTag
import eu.solratec.schwarz.payments.presentation.composables.ItemList
import eu.solratec.schwarz.payments.presentation.composables.ItemListCheckBoxDisabled
import eu.solratec.schwarz.payments.presentation.composables.bodySmallStyle
import eu.solratec.schwarz.payments.presentation.composables.dividerColor
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.presentation.composables.semiBoldLabelStyle
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.DetailType
import eu.solratec.schwarz.payments.presentation.wallet.carddetail.PaymentMethodDetailUI
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Fills the available space with the list on a white background. The "detail" test tag lets UI
 * tests find the list, and the bottom content padding leaves 80dp of empty space after the last
 * item.
 */
@Composable
fun CardDetailContentExpired(
    paymentMethodDetailUI: PaymentMethodDetailUI,
    onDeleteClick: () -> Unit,
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .testTag("detail"),
            contentPadding = PaddingValues(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // Inside buildExpiredItems, the ColumnScope receiver is the outer Column, while this
            // explicit argument is the LazyColumn's scope that the items are added to.
            buildExpiredItems(this, paymentMethodDetailUI, onDeleteClick)
        }
    }
}

/**
 * Adds exactly three items: the header, the alias block and the action rows. The ColumnScope
 * receiver is what makes weight usable in the first item.
 */
@Suppress("LongMethod")
private fun ColumnScope.buildExpiredItems(
    lazyListScope: LazyListScope,
    paymentMethodDetailUI: PaymentMethodDetailUI,
    onDeleteClick: () -> Unit
) {
    lazyListScope.item {
        // The weight modifier here comes from the outer Column's scope rather than the item's own
        // layout. With fill set to false, the header is not forced to take up the remaining
        // height.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 32.dp,
                    end = 16.dp
                )
                .fillMaxWidth()
                .weight(1f, false),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(paymentMethodDetailUI.brandImageRes),
                contentDescription = "Brand image",
            )

            Text(
                text = paymentMethodDetailUI.number,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = bodySmallStyle(
                    color = ThemeManagerCompose.getColors().colorTextPrimary,
                ),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Sits 4dp below the number and marks the card as expired.
            ExpiredTag()
        }
    }

    lazyListScope.item {
        Column(
            modifier = Modifier.padding(top = 56.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is drawn in greyDark at 40% alpha, so it reads as secondary to the alias
            // text below it.
            Text(
                text = getString("schwarzpay_carddetail_aliaslabel"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = semiBoldLabelStyle(
                    color = ThemeManagerCompose.getColors().greyDark.copy(alpha = 0.4f),
                ),
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Receives the alias plus two empty callbacks and false, so nothing in this screen
            // reacts to edits of the alias.
            CustomTextField(paymentMethodDetailUI.alias, {}, {}, false)
            Spacer(modifier = Modifier.height(4.dp))
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = dividerColor().copy(alpha = 0.3f),
                thickness = 1.dp
            )

            // After 32dp of space, this divider has no horizontal padding and runs the full width,
            // unlike the 16dp-inset divider under the alias.
            Spacer(modifier = Modifier.height(32.dp))
            Divider(
                color = ThemeManagerCompose.getColors().greyMedium,
                thickness = 1.dp
            )
        }
    }

    lazyListScope.item {
        // The checkbox is checked only when detailType equals DetailType.Default; for example, any
        // other detail type shows it unchecked.
        val enableButtons = paymentMethodDetailUI.detailType == DetailType.Default
        ItemListCheckBoxDisabled(
            title = getString("schwarzpay_carddetail_mainbutton"),
            checked = enableButtons,
            color = ThemeManagerCompose.getColors().checkBox.copy(alpha = 0.3f),
            showBorder = true
        )
        // A tap only calls onDeleteClick. The confirmation dialog appears only once the caller
        // sets showDeleteDialog.
        ItemList(
            title = getString("schwarzpay_carddetail_deletebutton"),
            iconRes = R.drawable.ic_delete,
            iconTint = ThemeManagerCompose.getColors().black,
            onActionClickListener = { onDeleteClick() },
            showBorder = false
        )
    }
}

/**
 * Stateless apart from the remembered scaffold and snackbar states: the flags and message come
 * from the caller, and each callback is forwarded unchanged.
 */
@Suppress("LongParameterList")
@Composable
fun CardDetailExpiredScreen(
    paymentMethodDetailUI: PaymentMethodDetailUI,
    snackBarMessage: String?,
    onBackClick: () -> Unit,
    showDeleteDialog: Boolean,
    showPendingPreAuthDialog: Boolean,
    onDeleteClick: () -> Unit,
    onDeleteDialogConfirm: () -> Unit,
    onDeleteDialogCancel: () -> Unit,
    onPendingPreAuthDialogAccept: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // Messages are sent to this host, which is the one given to SnackBarCardDetailError, not the
    // host inside scaffoldState.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { DetailTopBar(onBackClick, null, false) },
        snackbarHost = { SnackBarCardDetailError(hostState = snackbarHostState) }
    ) { paddingValues: PaddingValues ->
        Surface(
            modifier = Modifier.padding(paddingValues),
            color = Color.White
        ) {
            // Keyed on the message, so the effect restarts only when the text changes. Passing the
            // same text again does not show it a second time, and null shows nothing.
            LaunchedEffect(snackBarMessage) {
                if (snackBarMessage != null) {
                    snackbarHostState.showSnackbar(snackBarMessage)
                }
            }

            CardDetailContentExpired(paymentMethodDetailUI, onDeleteClick)
            // The dialogs are composed after the content, so they are drawn over it. Both can
            // appear at once if both flags are true.
            if (showDeleteDialog) {
                DialogDeleteCard(onDeleteDialogConfirm, onDeleteDialogCancel)
            }
            if (showPendingPreAuthDialog) {
                DialogPendingPreAuth(onAccept = onPendingPreAuthDialogAccept)
            }
        }
    }
}
