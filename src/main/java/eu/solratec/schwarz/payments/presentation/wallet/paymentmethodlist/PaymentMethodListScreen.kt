/*
 * Builds a Compose wallet screen that lists payment methods inside a Scaffold with a top bar, a
 * snackbar host and a lazy list. paymentMethodListScreen takes the primary and secondary items
 * plus callbacks and hands them to paymentMethodListSuccess, which emits a header and rows for
 * each group and then an add row. The screen creates one SnackbarHostState and shares it between
 * the snackBar host and a LaunchedEffect that shows the title. The add row, the headers and the
 * top bar are separate composables that read colours from ThemeManagerCompose or MaterialTheme.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.composables.actionTextStyle
import eu.solratec.schwarz.payments.presentation.composables.headerTextStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

@Composable
fun paymentMethodListScreen(
    title: String?, onBackClick: () -> Unit, onAddPaymentMethodClick: () -> Unit,
    onItemClick: (PaymentMethodItemUI) -> Unit,
    primaryPaymentMethod: PaymentMethodItemUI?,
    secondaryPaymentMethods: List<PaymentMethodItemUI>
) {
    val scaffoldState = rememberScaffoldState()
    // Remembered so the same host survives recomposition; this one instance must reach both
    // snackBar and the LaunchedEffect below, or showSnackbar would post to a host that is not on
    // screen.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { setupAppTopBar(onBackClick = onBackClick) },
        snackbarHost = { snackBar(snackbarHostState) },
        content = {
            Surface(
                modifier = Modifier.padding(it),
                color = Color.White
            ) {
                // Shows the title as a snackbar message whenever it changes
                LaunchedEffect(title) {
                    // The effect is keyed on title, so passing the same title again does not show
                    // it a second time. A change of key cancels the running effect before the new
                    // one starts, and a null title shows nothing.
                    if (title != null) {
                        snackbarHostState.showSnackbar(title)
                    }
                }
                // The Surface is padded with the Scaffold's inner padding, which keeps the list
                // clear of the top bar.
                paymentMethodListSuccess(
                    primaryPaymentMethod,
                    secondaryPaymentMethods,
                    onItemClick,
                    onAddPaymentMethodClick
                )
            }
        }
    )
}

/**
 * onItemClick may be null; taps on item rows then do nothing because the calls go through a safe
 * invoke.
 */
@Composable
fun paymentMethodListSuccess(
    primaryPaymentMethod: PaymentMethodItemUI?,
    secondaryPaymentMethods: List<PaymentMethodItemUI>,
    onItemClick: ((PaymentMethodItemUI) -> Unit)?,
    onAddPaymentMethodClick: () -> Unit
) {
    Column {
        // The 80dp bottom content padding leaves empty space after the add row at the end of the
        // list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("list"),
            contentPadding = PaddingValues(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // The primary header and row appear only when a primary item exists; without one, the
            // list starts with the secondary header.
            if (primaryPaymentMethod != null) {
                item { paymentMethodHeader(title = getString("schwarzpay_wallet_primary")) }
                item {
                    // The primary row always gets false for the second argument, the same value as
                    // the last secondary row.
                    PaymentListItem(
                        primaryPaymentMethod,
                        false,
                        { onItemClick?.invoke(primaryPaymentMethod) }
                    )
                }
            }
            // An empty secondary list emits neither its header nor any rows.
            if (secondaryPaymentMethods.isNotEmpty()) {
                item { paymentMethodHeader(title = getString("schwarzpay_wallet_secondary")) }
                // The flag is true for every row except the last. For three items, indices 0, 1
                // and 2 give true, true and false, because lastIndex is 2.
                itemsIndexed(secondaryPaymentMethods) { index, ui ->
                    PaymentListItem(
                        ui,
                        index < secondaryPaymentMethods.lastIndex,
                        { onItemClick?.invoke(ui) }
                    )
                }
            }
            // The add row is always appended, so with no primary item and an empty secondary list
            // it is the only row shown.
            item {
                addPaymentItem(
                    title = getString("schwarzpay_carddetail_addbutton"),
                    onActionClickListener = { onAddPaymentMethodClick() }
                )
            }
        }
    }
}

@Composable
fun addPaymentItem(title: String, onActionClickListener: () -> Unit) {
    // The whole row, at least 72dp tall and full width, is clickable with a bounded ripple that
    // uses its own remembered interaction source.
    Box(
        modifier = Modifier
            .testTag("payment_method_action_item")
            .heightIn(min = 72.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onActionClickListener
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon button calls the same listener. A tap on the icon is handled by the button,
            // so one tap gives one call, not two.
            IconButton(
                onClick = { onActionClickListener() },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus_black_24dp),
                        contentDescription = null,
                        tint = ThemeManagerCompose.getColors().colorPrimary
                    )
                }
            )
            Text(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .testTag("add_payment_item"),
                text = title,
                style = actionTextStyle(ThemeManagerCompose.getColors().colorPrimary)
            )
        }
    }
}

@Composable
fun paymentMethodHeader(title: String) {
    // Each header spans the full width on the theme's greyLight background, with the title pinned
    // top-start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeManagerCompose.getColors().greyLight),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .testTag("header_title"),
            text = title,
            style = headerTextStyle()
        )
    }
}

@Composable
fun setupAppTopBar(onBackClick: (() -> Unit)?) {
    // The app bar takes the theme's surface colour and has zero elevation, so no shadow separates
    // it from the content.
    val appBarColor = MaterialTheme.colors.surface
    TopAppBar(
        title = { Text(text = getString("schwarzpay_swipetocheckout_bankdetails")) },
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
        navigationIcon = {
            if (onBackClick != null) {
                // The back button appears only when onBackClick is non-null;
                // paymentMethodListScreen always passes a callback, so it always shows there.
                IconButton(
                    modifier = Modifier.testTag("back_button"),
                    onClick = onBackClick,
                    content = {
                        val vector = ImageVector.vectorResource(
                            id = R.drawable.ic_back_black_24dp
                        )
                        Icon(vector, contentDescription = "")
                    }
                )
            }
        },
        backgroundColor = appBarColor,
        elevation = 0.dp
    )
}

@Composable
fun snackBar(hostState: SnackbarHostState) {
    SnackbarHost(
        hostState = hostState,
        snackbar = { data ->
            Snackbar(
                modifier = Modifier.padding(16.dp),
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The message is centred and limited to one line, so a long title is cut
                        // off rather than wrapped.
                        Text(
                            text = data.message,
                            textAlign = TextAlign.Center,
                            maxLines = 1
                        )
                    }
                }
            )
        }
    )
}
