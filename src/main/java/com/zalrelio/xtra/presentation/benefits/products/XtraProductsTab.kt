/*
 * Shows the products tab of a benefits screen and turns user actions into view-model events.
 * XtraProductTab gets a Hilt view model, sends the initial load event, and collects one-shot
 * effects, which become snackbars or navigation. It hands the collected UI state to
 * XtraProductsContent, which shows one of four things: nothing while loading, an error text, an
 * empty view, or a two-column sectioned grid. The grid stacks a headline disclaimer, then for each
 * category a header, its product cards and an optional "more" button, and ends with a footer
 * disclaimer. Card, button and "more" clicks travel back up as callbacks and reach the view model
 * through handleEvent.
 */
package com.zalrelio.xtra.presentation.benefits.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.ComposeAnnotatedStringUtils
import com.zalrelio.util.getIfAvailable
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.presentation.benefits.products.components.LegalHeadlineDisclaimerComposable
import com.zalrelio.xtra.presentation.benefits.products.components.ProductSectionHeader
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCategoryState
import com.zalrelio.xtra.presentation.benefits.products.model.ProductsUIState
import com.zalrelio.xtra.presentation.benefits.products.model.XtraProductsEffect
import com.zalrelio.xtra.presentation.benefits.products.model.XtraProductsEvent
import com.zalrelio.xtra.presentation.ui.common.XtraBenefitsDisclaimerView
import com.zalrelio.xtra.presentation.ui.common.XtraEmptyView
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.LoyaltyPointsInfoDialog
import com.zalrelio.xtra.presentation.ui.product.components.card.ProductCard
import com.zalrelio.xtra.presentation.ui.shared.modifier.cardShadow
import com.zalrelio.xtra.presentation.util.xtraFabScroll
import dagger.hilt.android.EntryPointAccessors

@Composable
private fun ProductsEmptyState() {
    XtraEmptyView(
        titleRes = R.string.xtra_products_empty_title,
        descriptionRes = R.string.xtra_products_empty_description,
    )
}

/**
 * When error is null, shows the general error title string instead.
 */
@Composable
private fun ProductsErrorState(error: String?) {
    Text(
        text = error ?: stringResource(R.string.general_error_title),
        color = MaterialTheme.colorScheme.error,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        )
}

@Composable
private fun ProductsSectionedGrid(
    categories: List<ProductCategoryState>,
    legalHeadlineDisclaimer: String,
    onProductClick: (XtraProduct) -> Unit,
    onProductButtonClick: (XtraProduct) -> Unit,
    onMoreClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    disclaimer: String?,
) {
    // The grid state is remembered, so the scroll position survives recompositions caused by new
    // UI state while this composable stays on screen.
    val gridState = rememberLazyGridState()

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxSize()
            .xtraFabScroll(),
        state = gridState,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The headline disclaimer is added only when there is at least one category. If
        // getIfAvailable yields null for the given text, the fallback string resource is shown.
        if (categories.isNotEmpty()) {
            // maxLineSpan makes this item fill both columns. The header, "more" and footer items
            // use the same span so they never sit beside a card.
            item(
                key = "headlineDisclaimer",
                contentType = "headlineDisclaimer",
                span = { GridItemSpan(maxLineSpan) },
            ) {
                LegalHeadlineDisclaimerComposable(
                    legalHeadlineDisclaimer.getIfAvailable()
                        ?: stringResource(R.string.xtra_products_product_tab_fallback_text),
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp),
                )
            }
        }

        // Every item key must be unique within the grid, which is why each key embeds the
        // categoryId. Two categories with the same categoryId would produce duplicate keys, and
        // the lazy grid rejects those.
        categories.forEachIndexed { sectionIndex, category ->
            item(
                key = "header_${category.categoryId}",
                contentType = "section_header",
                span = { GridItemSpan(maxLineSpan) },
            ) {
                // The first header gets 20dp of top padding because the headline disclaimer
                // already sits above it. Each later header gets 32dp to separate it from the
                // previous section's cards or "more" button.
                ProductSectionHeader(
                    categoryName = category.categoryName,
                    dateRange = category.dateRange,
                    modifier =
                        Modifier.padding(
                            start = 16.dp,
                            top = if (sectionIndex == 0) 20.dp else 32.dp,
                            end = 16.dp,
                            bottom = 20.dp,
                        ),
                )
            }

            // Product keys combine the category id and the product id, so the same product can
            // appear in two categories without a key clash. Cards fill the two columns row by row
            // in list order.
            itemsIndexed(
                items = category.productCards,
                key = { _, productCard ->
                    "product_${category.categoryId}_${
                        productCard.product.id
                    }"
                },
                contentType = { _, _ -> "product_card" },
            ) { index, productState ->
                ProductCard(
                    product = productState,
                    onClick = { onProductClick(productState.product) },
                    onButtonClick = { onProductButtonClick(productState.product) },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .cardShadow(),
                    onGloballyPositioned = { coordinates ->
                        when (index) {
                            // Only the card at index 1 within a category forwards its coordinates;
                            // this is the second card, in the right column of that category's
                            // first row. Every category that has at least two cards reports, so
                            // the caller can get coordinates from several cards as the grid lays
                            // them out.
                            1 -> {
                                onGloballyPositioned(coordinates)
                            }

                            else -> {}
                        }
                    },
                )
            }

            // The "more" item exists only when the category asks for it. Clicking it passes back
            // the categoryId, which becomes a LoadMoreProducts event.
            if (category.shouldShowMoreButton) {
                item(
                    key = "more_${category.categoryId}",
                    contentType = "more_button",
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    val moreLabel = stringResource(R.string.xtra_more_button_text)
                    // For a moreCount of 5 this yields "(5)", which is appended after the
                    // localized label with a space between them.
                    val moreCountText = "(${category.moreCount})"
                    val moreText = "$moreLabel $moreCountText"

                    // The label part is styled bold and the parenthesized count normal, both
                    // inside the single combined string.
                    val moreButtonText =
                        ComposeAnnotatedStringUtils.addFontWeightStyles(
                            text = moreText,
                            elements =
                                listOf(
                                    Pair(
                                        moreLabel,
                                        FontWeight.Bold,
                                    ),
                                    Pair(moreCountText, FontWeight.Normal),
                                ),
                        )

                    // The two padding calls add up, leaving 78dp on each side. The button is still
                    // kept at least 252dp wide.
                    ZalrelioSecondaryButton(
                        text = moreButtonText,
                        modifier =
                            Modifier
                                .padding(horizontal = 16.dp)
                                .padding(start = 62.dp, end = 62.dp, top = 4.dp)
                                .sizeIn(
                                    minWidth = 252.dp,
                                ),
                        elevation =
                            ButtonDefaults.elevation(
                                defaultElevation = 0.dp,
                                pressedElevation = 16.dp,
                                disabledElevation = 0.dp,
                            ),
                        enabled = true,
                        onClick = { onMoreClick(category.categoryId) },
                    )
                }
            }
        }

        // The footer is always added, even after the per-category items. A null disclaimer is
        // shown as empty text.
        item(
            key = "footer_products",
            contentType = "footer",
            span = { GridItemSpan(maxLineSpan) },
        ) {
            XtraBenefitsDisclaimerView(
                text = disclaimer ?: "",
            )
        }
    }
}

/**
 * Entry point of the tab. Product ids from NavigateToDetail effects go to
 * onNavigateToProductDetail. onGloballyPositioned receives coordinates from the second card of
 * each category.
 */
@Composable
fun XtraProductTab(
    onNavigateToProductDetail: (String) -> Unit = {},
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    val viewModel: XtraProductsViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val viewState by viewModel.state.collectAsState()

    // The snackbar manager comes from a Hilt entry point on the application context, not through
    // the view model.
    val appContext = LocalContext.current.applicationContext
    val kSnackbarManager =
        EntryPointAccessors.fromApplication(
            appContext,
            XtraProductsTabEntryPoint::class.java,
        ).snackbarManagerProvider.kSnackbarManager
    // Keyed on the view model, so the load runs and collection starts once per view-model
    // instance. Collection continues until the tab leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.handleEvent(XtraProductsEvent.LoadProducts)

        viewModel.effect.collect { effect ->
            when (effect) {
                is XtraProductsEffect.ShowError -> {
                    kSnackbarManager.showGenericErrorSnackbar()
                }

                is XtraProductsEffect.ShowCategorizedError -> {
                    // Network and generic errors both show the generic snackbar. Only
                    // INSUFFICIENT_POINTS shows the message supplied in the effect.
                    when (effect.errorType) {
                        XtraProductsEffect.ErrorType.NETWORK_ERROR -> {
                            kSnackbarManager.showGenericErrorSnackbar()
                        }

                        XtraProductsEffect.ErrorType.INSUFFICIENT_POINTS -> {
                            kSnackbarManager.showLoyaltyModifyCouponErrorSnackBar(effect.userMessage)
                        }

                        XtraProductsEffect.ErrorType.GENERIC_ERROR -> {
                            kSnackbarManager.showGenericErrorSnackbar()
                        }
                    }
                }

                is XtraProductsEffect.NavigateToDetail -> {
                    onNavigateToProductDetail(effect.productId)
                }

                is XtraProductsEffect.ProductActivationModified -> {}
            }
        }
    }

    // Dismissing does not hide the dialog locally. It sends an event, so the dialog's visibility
    // stays driven by viewState.showLoyaltyPointsDialog.
    if (viewState.showLoyaltyPointsDialog) {
        LoyaltyPointsInfoDialog(
            onDismiss = { viewModel.handleEvent(XtraProductsEvent.OnDismissLoyaltyPointsDialog) },
        )
    }
    // A card click on a locked product opens the loyalty points dialog; on any other product it
    // requests navigation to the detail screen.
    XtraProductsContent(
        uiState = uiState,
        onProductClick = { product ->
            if (product.isLocked) {
                viewModel.handleEvent(XtraProductsEvent.ShowLoyaltyPointsDialog(product))
            } else {
                viewModel.handleEvent(XtraProductsEvent.NavigateToProductDetail(product.id))
            }
        },
        onProductButtonClick = { product ->
            when {
                // The button toggles activation when the product is unlocked or already activated.
                // Only a product that is locked and not activated opens the dialog instead; for
                // example, a locked but activated product still sends ModifyActivation.
                !product.isLocked || product.isActivated -> {
                    viewModel.handleEvent(XtraProductsEvent.ModifyActivation(product))
                }

                else -> {
                    viewModel.handleEvent(XtraProductsEvent.ShowLoyaltyPointsDialog(product))
                }
            }
        },
        onMoreProductClick = { categoryId ->
            viewModel.handleEvent(XtraProductsEvent.LoadMoreProducts(categoryId))
        },
        onGloballyPositioned = onGloballyPositioned,
    )
}

@Composable
private fun XtraProductsContent(
    uiState: ProductsUIState,
    onProductClick: (XtraProduct) -> Unit,
    onProductButtonClick: (XtraProduct) -> Unit,
    onMoreProductClick: (String) -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    // Zero content window insets mean the Scaffold adds no system-bar padding of its own.
    Scaffold(
        containerColor = colorResource(R.color.kis_white),
        contentWindowInsets = WindowInsets(0.dp),
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // The branch order sets priority: loading hides everything, even when an error or
            // empty flag is also set, and an error outranks emptiness.
            when {
                uiState.isLoading -> {
                    // Nothing is shown while loading
                }

                uiState.error != null -> {
                    // The error text gets 16dp of padding inside the outer Box, which centers its
                    // content.
                    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.padding(16.dp)) {
                        ProductsErrorState(error = uiState.error)
                    }
                }

                uiState.isEmpty -> {
                    ProductsEmptyState()
                }

                else -> {
                    ProductsSectionedGrid(
                        categories = uiState.productCategories,
                        legalHeadlineDisclaimer = uiState.legalHeadlineDisclaimer,
                        disclaimer = uiState.disclaimer,
                        onProductClick = onProductClick,
                        onProductButtonClick = onProductButtonClick,
                        onMoreClick = { categoryId -> onMoreProductClick(categoryId) },
                        onGloballyPositioned = { onGloballyPositioned(it) },
                    )
                }
            }
        }
    }
}
