/*
 * Renders the detail page for one product from a Hilt view model's state, and sends every user
 * action back to the view model as an XtraProductDetailsEvent. On entry it loads the product by
 * id, hides the bottom navigation and takes over the system back press. One-off effects from the
 * view model go to XtraProductDetailsEffectCollector, which also receives the back callback, the
 * tab index, the snackbar manager and the three holders behind the disclaimer dialog. The content
 * area shows the first state that holds, checked in the order loading, error, data, empty. The
 * data layout stacks optional sections in a scrolling column, with an activation button fixed over
 * its bottom edge.
 */
package com.zalrelio.xtra.presentation.benefits.productdetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.translations.R
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.presentation.benefits.productdetails.model.XtraProductDetailsEvent
import com.zalrelio.xtra.presentation.ui.common.HideBottomNavOnScreen
import com.zalrelio.xtra.presentation.ui.common.ValidityDateDetail
import com.zalrelio.xtra.presentation.ui.common.XtraEmptyContent
import com.zalrelio.xtra.presentation.ui.common.XtraErrorContent
import com.zalrelio.xtra.presentation.ui.common.XtraLoadingContent
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButton
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.XtraDisclaimerDialog
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalPurchasesProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalRevenueProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelChip
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponTextStyles
import dagger.hilt.android.EntryPointAccessors

/**
 * Product Details screen.
 *
 * This screen provides:
 * - Toolbar with back navigation
 * - Image with the title below it
 * - Validity date detail
 * - Description text section with dividers
 * - Fixed activation button at bottom
 * - Disclaimer button when product has disclaimer
 * - Loading, error and empty states
 * - Bottom navigation hiding
 */
@Composable
fun XtraProductDetailsScreen(
    productId: String,
    selectedTabIndex: Int = 0,
    onNavigateBack: (selectedTabIndex: Int) -> Unit,
    modifier: Modifier = Modifier,
    bottomNavigationHandler: BottomNavigation,
    viewModel: XtraProductDetailsViewModel = hiltViewModel(
    )
) {
    // STEP 1: Collect state
    val state by viewModel.state.collectAsState()
        // Remembered flag for the disclaimer dialog. This function only ever sets it to false, on
        // dismiss. The holder is otherwise passed only to the effect collector, so the collector
        // is the only place that can open the dialog.
        val showDisclaimerDialog = remember { mutableStateOf(false) }
        // Title shown in the disclaimer dialog; it starts empty and is filled through the same
        // holder handed to the effect collector.
        val disclaimerTitle = remember { mutableStateOf("") }
        // Message body for the disclaimer dialog, filled the same way as the title. Dismissing the
        // dialog does not clear it, so it keeps its last value until the collector writes a new
        // one.
        val disclaimerMessage = remember { mutableStateOf("") }
    
        // STEP 2: Get SnackbarManager from Hilt entry point (DI injection)
        val context = LocalContext.current.applicationContext
            // Looks up the Hilt entry point from the application context rather than the activity,
            // because fromApplication expects the application-level component.
            val entryPoint =
                    EntryPointAccessors.fromApplication(
                            context,
                            XtraProductDetailsScreenEntryPoint::class.java
                    )
            // The snackbar manager is used only by handing it to the effect collector below.
            val snackbarManager: KSnackbarManager = entryPoint.getSnackbarManagerProvider().kSnackbarManager
    
        // STEP 3: Side effects
        HideBottomNavOnScreen(bottomNavigationHandler)
        // Keyed on productId, so the load runs once on first composition. It runs again,
        // cancelling the previous block, only if a different id is passed in.
        LaunchedEffect(productId) {
            viewModel.handleEvent(XtraProductDetailsEvent.LoadProduct(productId))
        }
    
        // The system back press is always intercepted and turned into the same NavigateBack event
        // the toolbar sends. The actual call to onNavigateBack with selectedTabIndex is left to
        // the effect collector, which received both.
        BackHandler(true) {
            viewModel.handleEvent(XtraProductDetailsEvent.NavigateBack)
        }

    // STEP 4: Collect effects
    LaunchedEffect(viewModel.effect) {
        // The collector is built inside the effect, so it captures onNavigateBack and
        // selectedTabIndex as they were at launch. Later changes to either are not seen unless the
        // effect flow instance changes and the effect restarts.
        viewModel.effect.collect(
            collector =
                XtraProductDetailsEffectCollector(
                    onNavigateBack,
                    selectedTabIndex,
                    snackbarManager,
                    disclaimerTitle,
                    disclaimerMessage,
                    showDisclaimerDialog
            )
        )
    }

            // STEP 5: Disclaimer Dialog
            if (showDisclaimerDialog.value) {
                // The dialog is drawn above the screen's column whenever the flag is true.
                // Dismissing only clears the flag.
                XtraDisclaimerDialog(
                        message = disclaimerMessage.value,
                        onDismiss = { showDisclaimerDialog.value = false },
                        title = disclaimerTitle.value
                )
            }
    
        // STEP 6: Build Screen
        Column(
            modifier = modifier
                .fillMaxSize()
                .testTag("product_details_screen"),
            horizontalAlignment = Alignment.Start
        ) {
            // ===== 1. TOOLBAR =====
            ComposableToolbar(
                composableToolbarData = ComposableToolbarData(
                    title = stringResource(id = R.string.xtra_products_title)
                ),
                modifier = Modifier
                    .testTag("product_details_toolbar")
                    .padding(top = 0.dp),
                isInverted = false,
                onNavigationClick = {
                    viewModel.handleEvent(XtraProductDetailsEvent.NavigateBack)
                }
            )

            // ===== 2. CONTENT =====
            when {
                // Loading is checked first, so it wins even if error or data flags are also set.
                // If none of the four flags holds, only the toolbar is shown.
                state.isLoading -> {
                    XtraLoadingContent(
                        modifier = Modifier.fillMaxSize(),
                        testTag = "product_loading_indicator"
                    )
                }

                // The error branch is reached only when the state is not loading.
                state.hasError -> {
                    // Reads the delegated state once into a local, so the error text comes from
                    // one snapshot. A null error falls back to the fixed "Unknown error" text.
                    val currentState = state
                    // Retry sends an event with no id, so the view model has to reload from what
                    // it already holds.
                    XtraErrorContent(
                        error = currentState.error ?: "Unknown error",
                        onRetry = {
                            viewModel.handleEvent(XtraProductDetailsEvent.Retry)
                        },
                        modifier = Modifier.fillMaxSize(),
                        errorTestTag = "product_error_message",
                        retryButtonTestTag = "product_retry_button"
                    )
                }

                state.hasData -> {
                    // The not-null assertion relies on hasData implying a non-null product. If
                    // that ever fails, this line throws a NullPointerException during composition.
                    val product = state.product!!
                    ProductDetailsContent(
                        product = product,
                        onDisclaimerClick = {
                            viewModel.handleEvent(XtraProductDetailsEvent.ShowDisclaimer)
                        },
                        onEvent = viewModel::handleEvent,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                // Empty is checked last, so it shows only when the state is not loading, has no
                // error and has no data.
                state.isEmpty -> {
                    XtraEmptyContent(
                        modifier = Modifier.fillMaxSize(),
                        testTag = "product_empty_message"
                    )
                }
            }
        }
    }

/**
 * Lays out a loaded product as a scrolling column of sections inside a Box, with the activation
 * button aligned to the Box's bottom so it stays fixed while the column scrolls. Each section's
 * spacing is set in the modifier passed to it. An optional section that renders nothing therefore
 * also drops its padding, so no gap is left.
 */
@Composable
private fun ProductDetailsContent(
    product: XtraProduct,
    onDisclaimerClick: () -> Unit,
    onEvent: (XtraProductDetailsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Box lets the button overlay the column. The column's 126dp bottom padding is placed
    // after verticalScroll, so it becomes extra scrollable space at the end of the content. That
    // lets the last section scroll clear of the button.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Scrollable content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 126.dp) // Space for fixed button
                .testTag("product_details_content"),
            horizontalAlignment = Alignment.Start
        ) {
            // Section order from top: image and title, channel chip, progress, condition break
            // info, validity dates, description, disclaimer.
            ProductImageAndTitleSection(
                product = product,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            // Channel chip
            ChannelChipSection(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 16.dp)
            )

            // Progress section (only if applicable)
            val hasProgress = product.conditionMinimumVisits > 0 ||
                    product.conditionMinimumRevenue > 0
            
            // hasProgress is true when either minimum is positive. For example, minimum visits 3
            // and minimum revenue 0 shows only the purchases bar, and the next two sections get
            // 12dp top padding instead of 16dp.
            if (hasProgress) {
                // Unlike the other sections, progress gets no horizontal padding here.
                ProgressSection(
                    product = product,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
            }

            // Condition break info section
            ConditionBreakInfoSection(
                product = product,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (hasProgress) 12.dp else 16.dp)
                    .padding(horizontal = 16.dp)
            )

            // Validity dates section
            ValidityDatesSection(
                product = product,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (hasProgress) 12.dp else 16.dp)
                    .padding(horizontal = 16.dp)
            )

            // Description section
            DescriptionSection(
                product = product,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
            )

            // Disclaimer section
            DisclaimerSection(
                product = product,
                onDisclaimerClick = onDisclaimerClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
            )
        }

        // Fixed button at bottom
        ActivateButtonSection(
            product = product,
            onEvent = onEvent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Shows the product image above its title, 12dp apart.
 */
@Composable
private fun ProductImageAndTitleSection(
    product: XtraProduct,
    modifier: Modifier = Modifier
) {
    // spacedBy puts the 12dp gap only between the image and the title, not around them.
    Column(
        modifier = modifier.testTag("product_image_title_section"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Image at top
        AsyncImage(
            model = product.imageUrl,
            contentDescription = product.title,
            modifier = Modifier
                .fillMaxWidth()
                .height(270.dp)
                .testTag("product_image"),
            contentScale = ContentScale.Fit
        )

        // Title below image
        Text(
            text = product.title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("product_title"),
            style = CouponTextStyles.title()
        )
    }
}

/**
 * Shows the channel chip, which is fixed to STORE for every product.
 */
@Composable
private fun ChannelChipSection(
    modifier: Modifier = Modifier
) {
    // Products always use the STORE channel
    val channelType = CouponChannelType.STORE
    
    // minHeightDp is passed as a plain Int, not a Dp value.
    CouponChannelChip(
        channelType = channelType,
        chipShape = RoundedCornerShape(4.dp),
        minHeightDp = 6,
        modifier = modifier.testTag("product_detail_channel_chip")
    )
}

/**
 * Draws up to two progress bars, each shown only when its own minimum is positive. The caller
 * already guarantees that at least one of them will show.
 */
@Composable
private fun ProgressSection(
    product: XtraProduct,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // The 8dp spacing applies only between the bars when both are present.
    Column(
        modifier = modifier.testTag("product_progress_section"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Minimum visits progress
        if (product.conditionMinimumVisits > 0) {
            // The visit counts are passed to the purchases progress: conditionMinimumVisits as the
            // target and conditionOpenVisits as the current value.
            MinimalPurchasesProgress(
                minimumPurchasesRequired = product.conditionMinimumVisits,
                currentPurchases = product.conditionOpenVisits,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("product_purchases_progress")
            )
        }

        // Minimum revenue progress
        if (product.conditionMinimumRevenue > 0) {
            // The revenue bar also takes the product's currency, which the visits bar does not
            // need.
            MinimalRevenueProgress(
                minimumRevenueRequired = product.conditionMinimumRevenue,
                currentRevenue = product.conditionOpenRevenue,
                currency = product.currency,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("product_revenue_progress")
            )
        }
    }
}

/**
 * Shows the validity dates and a divider, but only when an end timestamp exists.
 */
@Composable
private fun ValidityDatesSection(
    product: XtraProduct,
    modifier: Modifier = Modifier
) {
    // Only validUntilTimestamp decides whether the section appears. validFromTimestamp is passed
    // through as-is.
    if (product.validUntilTimestamp != null) {
        Column(
            modifier = modifier.testTag("product_validity_dates_section"),
            horizontalAlignment = Alignment.Start
        ) {
            ValidityDateDetail(
                validFromTimestamp = product.validFromTimestamp,
                validUntilTimestamp = product.validUntilTimestamp,
                modifier = Modifier.testTag("product_validity_date")
            )

            StandardDivider(
                modifier = Modifier.testTag("product_validity_divider")
            )
        }
    }
}

/**
 * Shows the condition break text with a divider below it, or nothing at all.
 */
@Composable
private fun ConditionBreakInfoSection(
    product: XtraProduct,
    modifier: Modifier = Modifier
) {
    // isNullOrBlank skips null, empty and whitespace-only text. Its contract lets the compiler
    // treat conditionBreakInfo as a non-null String inside the branch.
    if (!product.conditionBreakInfo.isNullOrBlank()) {
        TextSectionWithDivider(
            text = product.conditionBreakInfo,
            textTestTag = "product_condition_break_info",
            dividerTestTag = "product_condition_break_divider",
            modifier = modifier.testTag("product_condition_break_section")
        )
    }
}

/**
 * Shows the description with a divider, following the same null-or-blank rule as the condition
 * break section.
 */
@Composable
private fun DescriptionSection(
    product: XtraProduct,
    modifier: Modifier = Modifier
) {
    if (!product.description.isNullOrBlank()) {
        TextSectionWithDivider(
            text = product.description,
            textTestTag = "product_description",
            dividerTestTag = "product_description_divider",
            modifier = modifier.testTag("product_description_section")
        )
    }
}

/**
 * Shared body for the condition break and description sections: the text, then a divider 12dp
 * below it. Callers give the test tags so each use can be found apart in UI tests. The style
 * defaults to the secondary coupon text style.
 */
@Composable
private fun TextSectionWithDivider(
    text: String,
    textTestTag: String,
    dividerTestTag: String,
    modifier: Modifier = Modifier,
    style: TextStyle = CouponTextStyles.secondary()
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag(textTestTag),
            style = style
        )

        StandardDivider(
            modifier = Modifier.testTag(dividerTestTag)
        )
    }
}

/**
 * A 1dp grey divider, used after the validity, condition break and description sections.
 */
@Composable
private fun StandardDivider(
    modifier: Modifier = Modifier
) {
    // The 12dp top padding is added after the caller's modifier, so it always separates the
    // divider from whatever sits above it.
    HorizontalDivider(
        modifier = modifier.padding(top = 12.dp),
        thickness = 1.dp,
        color = colorResource(id = com.zalrelio.ui.R.color.kis_divider_grey)
    )
}

/**
 * Shows the legal-info link only when the product has a non-blank disclaimer. The click sends
 * ShowDisclaimer without the disclaimer text itself.
 */
@Composable
private fun DisclaimerSection(
    product: XtraProduct,
    onDisclaimerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (!product.disclaimer.isNullOrBlank()) {
        DisclaimerButton(
            onClick = onDisclaimerClick,
            modifier = modifier.testTag("product_disclaimer_section")
        )
    }
}

/**
 * The whole row is the tap target, not just the label. It shows a translated legal-info label
 * followed by an arrow icon.
 */
@Composable
private fun DisclaimerButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .testTag("product_disclaimer_button_layout"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.loyalty_coupon_legal_info),
            modifier = Modifier.testTag("product_disclaimer_button_text"),
            style = TextStyle(
                color = colorResource(id = com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp
            )
        )

        // The icon is decorative, so it has no content description. Color.Unspecified keeps the
        // drawable's own colors instead of tinting it.
        Icon(
            painter = painterResource(id = com.zalrelio.ui.R.drawable.ic_arrow_right_split),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .testTag("product_disclaimer_button_icon"),
            tint = Color.Unspecified
        )
    }
}

/**
 * Holds the activation button. Its state comes from createProductButtonState, and a tap sends
 * ModifyActivation with the current product.
 */
@Composable
private fun ActivateButtonSection(
    product: XtraProduct,
    onEvent: (XtraProductDetailsEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.testTag("product_activate_button_section"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Recomputed on every recomposition from the product as it is passed in, so the button
        // follows activation changes in the state.
        val buttonState = createProductButtonState(product)
        // The same ModifyActivation event is sent whether the product is activated or not. Default
        // and pressed elevation are both 16dp, so pressing does not change the shadow; disabled
        // elevation is 0dp.
        XtraActivationButton(
            state = buttonState,
            onClick = { onEvent(XtraProductDetailsEvent.ModifyActivation(product)) },
            modifier = Modifier
                .testTag("activate_product_button")
                .wrapContentWidth(),
            loadingIndicatorSize = 252.dp,
            buttonElevation = ButtonDefaults.elevation(
                defaultElevation = 16.dp,
                pressedElevation = 16.dp,
                disabledElevation = 0.dp
            )
        )
    }
}

/**
 * Builds the activation button's state from the product.
 */
private fun createProductButtonState(product: XtraProduct): XtraActivationButtonState {
    // Only show points for buyable products
    val pointsToShow = if (product.isBuyable) product.requiredPoints else null
    
    // The variant follows isActivated, while the points shown follow isBuyable. For example, a
    // buyable product needing 500 points that is not yet activated gives Activate(requiredPoints =
    // 500). A product that is not buyable gets null points in either variant.
    return if (product.isActivated) {
        XtraActivationButtonState.Activated(requiredPoints = pointsToShow)
    } else {
        // The not-yet-activated case, carrying the same points rule as the activated one.
        XtraActivationButtonState.Activate(requiredPoints = pointsToShow)
    }
}
