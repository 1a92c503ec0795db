/*
 * Renders the self-scan cart screen and turns a view model's state and one-shot events into
 * Compose UI. CartScreen collects the ui state and keeps the open dialog and the bottom sheet
 * content as local Compose state. That local state is updated from CartEvent values received
 * through ConsumeEvents, while user input goes back to the model only as CartUiAction values.
 * CartScreenContent is the stateless layout of header, optional camera area, list, empty or
 * loading area, and footer, and the previews drive it directly. Every bottom sheet selection hides
 * the sheet first and reports the choice to the model only after the hide coroutine completes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.elviren.selfscan.shared.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elviren.selfscan.shared.cart.components.AgeRestriction
import com.elviren.selfscan.shared.cart.components.Banner
import com.elviren.selfscan.shared.cart.components.BottomSheetState
import com.elviren.selfscan.shared.cart.components.CartBottomSheetScaffold
import com.elviren.selfscan.shared.cart.components.CartFooter
import com.elviren.selfscan.shared.cart.components.CartSavings
import com.elviren.selfscan.shared.cart.components.CratesBottomSheet
import com.elviren.selfscan.shared.cart.components.CrateQuantityBottomSheet
import com.elviren.selfscan.shared.cart.components.EmptyCartScreen
import com.elviren.selfscan.shared.cart.components.ItemQuantityBottomSheet
import com.elviren.selfscan.shared.cart.components.MultipackBottomSheet
import com.elviren.selfscan.shared.cart.components.NotificationDialog
import com.elviren.selfscan.shared.cart.components.Offline
import com.elviren.selfscan.shared.cart.components.ProductRowDeposit
import com.elviren.selfscan.shared.cart.components.onboarding.OnboardingDialog
import com.elviren.selfscan.shared.cart.components.rememberBottomSheetState
import com.elviren.selfscan.shared.cart.debug.DebugOverlay
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Deposit
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.crate.model.Crate
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalShimmer
import com.elviren.selfscan.shared.ui.common.R
import com.elviren.selfscan.shared.ui.common.ScreenHeader
import com.elviren.selfscan.shared.ui.common.components.LoadingIndicator
import com.elviren.selfscan.shared.ui.common.components.OnboardingIcon
import com.elviren.selfscan.shared.ui.common.components.ShadowPosition
import com.elviren.selfscan.shared.ui.common.components.customShadow
import com.elviren.selfscan.shared.ui.events.ConsumeEvents
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Displays the cart (items, totals, offline state) and manages all dialogs, bottom sheets and
 * overlays driven by [CartViewModel].
 *
 * @param onNavigateToEndOfTrip callback invoked when the user proceeds to the end of trip screen.
 * @param modifier modifier applied to the screen layout.
 * @param model view model providing [CartScreenUiState] and handling [CartUiAction].
 * @param headerContent optional composable slot shown in the screen header.
 * @param cameraContent optional composable slot for an embedded camera preview.
 * @param footerContent optional composable slot passed to the footer.
 */
@Composable
fun CartScreen(
  onNavigateToEndOfTrip: () -> Unit,
  modifier: Modifier = Modifier,
  model: CartViewModel = hiltViewModel(),
  headerContent: @Composable (() -> Unit)? = null,
  cameraContent: @Composable (() -> Unit)? = null,
  footerContent: @Composable (() -> Unit)? = null,
) {
  // Calls onResume each time the lifecycle reaches RESUMED, and onPause when it drops below that
  // or when CartScreen leaves composition. The Unit key means recomposition never restarts the
  // effect.
  LifecycleResumeEffect(Unit) {
    model.onResume()

    onPauseOrDispose {
      model.onPause()
    }
  }

  // Collects only while the lifecycle is at least STARTED, so state updates stop while the screen
  // is in the background and the latest value is shown again on return.
  val uiState by model.uiState.collectAsStateWithLifecycle()

  // Dialog visibility lives here rather than in uiState. ShowNotificationDialog and
  // ShowOnboardingDialog events switch each dialog on, and a single ClearOpenDialog event switches
  // both off together.
  var notificationDialogState by remember {
    mutableStateOf<NotificationDialogState>(NotificationDialogState.Hidden)
  }
  var onboardingDialogState by remember {
    mutableStateOf<OnboardingDialogState>(OnboardingDialogState.Hidden)
  }

  val sheetState = rememberBottomSheetState()
  // Which sheet to show is held apart from the sheet's visibility. Each Open event sets this
  // before calling show, so the sheet opens with its new content already in place.
  var bottomSheetContent by remember { mutableStateOf<BottomSheetContentState>(BottomSheetContentState.None) }

  // Hoisted here so the ScrollToTop event scrolls the same list state that ProductList renders
  // with.
  val listState = rememberLazyListState()

  // Handles the model's one-shot events. The handler runs suspend calls such as
  // animateScrollToItem, so a scroll finishes its animation inside this block.
  ConsumeEvents(model.events) { event ->
    Timber.v("Received CartEvent: $event")
    when (event) {
      // Index 0 is the first cart row, because ProductList places nothing before the items.
      CartEvent.ScrollToTop -> listState.animateScrollToItem(0)
      CartEvent.NavigateToEndOfTrip -> onNavigateToEndOfTrip()
      is CartEvent.OpenBottomQuantitySelection -> {
        bottomSheetContent = BottomSheetContentState.Quantity(event.item)
        sheetState.show()
      }
      is CartEvent.ShowNotificationDialog ->
        notificationDialogState = NotificationDialogState.Visible(event.dialogType)
      is CartEvent.OpenBottomMultipackSelection -> {
        bottomSheetContent = BottomSheetContentState.Multipack(event.choices)
        sheetState.show()
      }
      // Clears both dialogs at once, since the dismiss callbacks of NotificationDialog and
      // OnboardingDialog both send ClearOpenDialog.
      CartEvent.ClearOpenDialog -> {
        notificationDialogState = NotificationDialogState.Hidden
        onboardingDialogState = OnboardingDialogState.Hidden
      }
      is CartEvent.OpenBottomCrateSelection -> {
        bottomSheetContent = BottomSheetContentState.Crates(event.crates)
        sheetState.show()
      }
      is CartEvent.OpenBottomCrateQuantitySelection -> {
        // Carries the current crate count and the upper limit that the crate quantity sheet
        // receives.
        bottomSheetContent =
          BottomSheetContentState.CrateQuantity(event.currentCrateQuantity, event.maxQuantity)
        sheetState.show()
      }
      // Content is reset to None before hiding. The None branch of CartBottomSheetContent also
      // hides the sheet once it enters composition.
      CartEvent.CloseBottomSheet -> {
        bottomSheetContent = BottomSheetContentState.None
        sheetState.hide()
      }
      CartEvent.ShowOnboardingDialog -> onboardingDialogState = OnboardingDialogState.Visible
    }
  }

  val scope = rememberCoroutineScope()
  // Shared dismiss path for the scaffold and every sheet: the hide animation runs first, then
  // CloseBottomSheet is sent to the model. It is remembered on scope, sheetState and model, so the
  // same lambda instance is reused across recompositions.
  val onDismissRequest =
    remember(scope, sheetState, model) {
      {
        scope
          .launch {
            sheetState.hide()
          }
          .invokeOnCompletion {
            model.onUiAction(
              CartUiAction.CloseBottomSheet,
            )
          }
      }
    }
  // One window-bounded shimmer is created here and provided through LocalShimmer, so every
  // descendant that reads LocalShimmer gets this same instance.
  val shimmer = rememberShimmer(ShimmerBounds.Window)
  CompositionLocalProvider(LocalShimmer provides shimmer) {
    CartBottomSheetScaffold(
      state = sheetState,
      onDismissRequest = { onDismissRequest() },
      sheetContent = {
        CartBottomSheetContent(
          sheetState = sheetState,
          content = bottomSheetContent,
          onUiAction = model::onUiAction,
          onDismiss = { onDismissRequest() },
        )
      },
      content = {
        val notificationState = notificationDialogState
        val onboardingState = onboardingDialogState

        if (uiState.enableDebugMenu) {
          // Drawn only when uiState.enableDebugMenu is set. A barcode from the overlay reaches the
          // model through onBarcodeScanReceived, passing only its content string.
          DebugOverlay { barcode -> model.onBarcodeScanReceived(barcode.content) }
        }

        CartScreenContent(
          cartScreenState = uiState.cartScreenState,
          bannerState = uiState.bannerState,
          cartItems = uiState.cartItemModels,
          cartTotalSum = uiState.cartTotalSum,
          cartItemsCount = uiState.cartItemsCount,
          crates = uiState.crates,
          offline = uiState.isOffline,
          modifier = modifier,
          cartSavings = uiState.cartSavings,
          onUiAction = { model.onUiAction(it) },
          listState = listState,
          headerContent = headerContent,
          cameraContent = cameraContent,
          footerContent = footerContent,
        )

        if (notificationState is NotificationDialogState.Visible) {
          // notificationState is a plain val copy of the delegated var, which is what allows the
          // smart cast to Visible used to read dialogType. Dismissing sends ClearOpenDialog
          // instead of hiding locally, so the dialog closes only when the model answers with the
          // ClearOpenDialog event.
          NotificationDialog(notificationState.dialogType) {
            model.onUiAction(
              CartUiAction.ClearOpenDialog,
            )
          }
        }
        if (onboardingState is OnboardingDialogState.Visible) {
          // Like the notification dialog, closing waits for the model's ClearOpenDialog event
          // rather than changing onboardingDialogState here.
          OnboardingDialog { model.onUiAction(CartUiAction.ClearOpenDialog) }
        }
      },
    )
  }
}

/**
 * Picks the sheet body from the given content state and caps its height at 80 percent of the space
 * available, for example 640dp when 800dp is available. Each selection callback hides the sheet
 * and sends the matching confirm action only after the hide completes, so the model receives the
 * choice once the sheet is gone. Plain dismissals go through onDismiss instead.
 */
@Composable
private fun CartBottomSheetContent(
  sheetState: BottomSheetState,
  content: BottomSheetContentState,
  onUiAction: (action: CartUiAction) -> Unit,
  onDismiss: () -> Unit,
) {
  // Tied to this composable, so hide coroutines launched from it are cancelled if the sheet
  // content leaves composition. That cancellation still triggers their invokeOnCompletion
  // callbacks.
  val scope = rememberCoroutineScope()

  BoxWithConstraints {
    Box(modifier = Modifier.heightIn(max = this.maxHeight * 0.8f), contentAlignment = Alignment.TopStart) {
      when (content) {
        is BottomSheetContentState.Multipack ->
          MultipackBottomSheet(
            choices = content.choices,
            onDismiss = onDismiss,
            onSelect = { itemNr ->
              scope
                .launch {
                  sheetState.hide()
                }
                .invokeOnCompletion {
                  // Reports the chosen multipack item number to the model.
                  onUiAction(
                    CartUiAction.ConfirmBottomSheetItemSelection(itemNr),
                  )
                }
            },
          )

        is BottomSheetContentState.Crates ->
          CratesBottomSheet(
            crates = content.crates,
            onDismiss = onDismiss,
            onSelect = { itemNr ->
              scope
                .launch {
                  sheetState.hide()
                }
                .invokeOnCompletion {
                  // Crate selection reuses ConfirmBottomSheetItemSelection with the crate's item
                  // number, the same action type that the multipack sheet sends.
                  onUiAction(
                    CartUiAction.ConfirmBottomSheetItemSelection(itemNr),
                  )
                }
            },
          )

        is BottomSheetContentState.CrateQuantity ->
          CrateQuantityBottomSheet(
            cratesCount = content.currentCrateQuantity,
            quantity = content.maxQuantity,
            onDismiss = onDismiss,
            onQuantityChange = { quantity ->
              scope
                .launch {
                  sheetState.hide()
                }
                .invokeOnCompletion {
                  // cratesCount is fed from currentCrateQuantity and quantity from maxQuantity.
                  // The value reported back is the quantity the user picked.
                  onUiAction(
                    CartUiAction.ConfirmBottomSheetCrateQuantitySelection(
                      quantity = quantity,
                    ),
                  )
                }
            },
          )

        is BottomSheetContentState.Quantity ->
          ItemQuantityBottomSheet(
            item = content.item,
            onQuantityChange = { newQuantity ->
              scope
                .launch {
                  sheetState.hide()
                }
                .invokeOnCompletion {
                  // previousQuantity is read from the item the sheet was opened with, and
                  // updatedItem is a copy carrying the new quantity. Opening on an item with
                  // quantity 2 and choosing 5 sends previousQuantity 2 and an item with quantity
                  // 5.
                  onUiAction(
                    CartUiAction.ConfirmBottomSheetQuantitySelection(
                      previousQuantity = content.item.quantity,
                      updatedItem = content.item.copy(quantity = newQuantity),
                    ),
                  )
                }
            },
            onDismiss = onDismiss,
          )

        // With no content there is nothing to show, so the sheet is hidden once when this branch
        // enters composition. The Unit key keeps recomposition from repeating the hide while the
        // content stays None.
        BottomSheetContentState.None ->
          LaunchedEffect(Unit) {
            scope.launch { sheetState.hide() }
          }
      }
    }
  }
}

/**
 * Stateless layout that takes every value as a parameter, so previews can call it without a view
 * model. A Column stacks the header, the optional camera area, a weighted middle region that fills
 * the leftover height, and the footer. The middle shows a loading indicator while loading, and
 * otherwise either the empty-cart screen or the product list.
 */
@Composable
fun CartScreenContent(
  cartScreenState: CartScreenState,
  bannerState: BannerState,
  cartItems: List<CartItemUiModel>,
  cartTotalSum: Price,
  cartItemsCount: Int,
  crates: List<Crate>,
  offline: Boolean,
  modifier: Modifier = Modifier,
  cartSavings: List<CartSavings> = emptyList(),
  onUiAction: (CartUiAction) -> Unit = {},
  listState: LazyListState = rememberLazyListState(),
  headerContent: @Composable (() -> Unit)? = null,
  cameraContent: @Composable (() -> Unit)? = null,
  footerContent: @Composable (() -> Unit)? = null,
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CartScreenHeader(headerContent, offline, crates, onUiAction)

    CameraPreviewContent(bannerState, cameraContent)

    // Only Loading replaces the middle region. Any other CartScreenState falls through to the list
    // or the empty view.
    if (cartScreenState is CartScreenState.Loading) {
      LoadingIndicator(Modifier.weight(1f).fillMaxSize().customShadow(ShadowPosition.TOP))
    } else {
      Box(
        modifier =
          Modifier.weight(1f).customShadow(ShadowPosition.TOP).customShadow(ShadowPosition.BOTTOM),
        contentAlignment = Alignment.TopStart,
      ) {
        // An empty list shows the empty-cart screen, whose action asks the model to show the
        // onboarding dialog.
        if (cartItems.isEmpty()) {
          EmptyCartScreen(
            Modifier.fillMaxWidth().align(Alignment.Center),
          ) { onUiAction(CartUiAction.ShowOnboardingDialog) }
        } else {
          ProductList(
            cartItems,
            listState = listState,
            onUiAction = onUiAction,
          )
        }

        // Without camera content the banner is drawn here over the list area. With camera content,
        // CameraPreviewContent draws it over the camera instead, so it is never drawn twice. While
        // loading without camera content, no banner is drawn.
        if (cameraContent == null) {
          Banner(bannerState)
        }
      }
    }
    // Checkout is enabled by whether cartItems is non-empty, not by cartItemsCount, which is shown
    // separately. In the content preview, two rows with quantities 1 and 2 give a count of 3.
    CartFooter(
      price = cartTotalSum,
      itemCount = cartItemsCount,
      isEnabled = cartItems.isNotEmpty(),
      onCheckoutClick = { onUiAction(CartUiAction.GoToEndOfTripClicked) },
      secondaryButton = footerContent,
      savings = cartSavings,
    )
  }
}

/**
 * Fills the shared screen header: the onboarding icon as navigation, the offline icon among the
 * actions, the optional headerContent at the end, and the crate icon as trailing content.
 */
@Composable
private fun CartScreenHeader(
  headerContent: @Composable (() -> Unit)?,
  offline: Boolean,
  crates: List<Crate>,
  onUiAction: (CartUiAction) -> Unit,
) {
  ScreenHeader(
    title = localizedString(TranslatableString.CART_HEADER_TITLE),
    actions = { CartScreenOfflineIcon(offline, onUiAction) },
    end = headerContent,
    navigationIcon = {
      OnboardingIcon(
        onClick = { onUiAction(CartUiAction.ShowOnboardingDialog) },
      )
    },
    trailing = { CartScreenCrateIcon(crates, onUiAction) },
  )
}

/**
 * Draws nothing when online. When offline, a tap asks the model to show the Offline notification
 * dialog rather than opening the dialog directly.
 */
@Composable
private fun CartScreenOfflineIcon(
  offline: Boolean,
  onUiAction: (CartUiAction) -> Unit,
) {
  if (offline) {
    OfflineIcon { onUiAction(CartUiAction.ShowNotificationDialog(type = Offline)) }
  }
}

/**
 * Hidden when there are no crates. A tap hands the current crate list back to the model in
 * OpenBottomSheetCrateSelection.
 */
@Composable
private fun CartScreenCrateIcon(
  crates: List<Crate>,
  onUiAction: (CartUiAction) -> Unit,
) {
  if (crates.isNotEmpty()) {
    CrateIcon {
      onUiAction(CartUiAction.OpenBottomSheetCrateSelection(crates))
    }
  }
}

/**
 * Draws nothing without camera content. With camera content, the Box stacks the banner on top of
 * the camera view, both anchored at the top start.
 */
@Composable
private fun CameraPreviewContent(bannerState: BannerState, cameraContent: @Composable (() -> Unit)?) {
  // Custom camera content with the banner laid over it
  if (cameraContent != null) {
    Box(contentAlignment = Alignment.TopStart) {
      cameraContent()
      Banner(bannerState)
    }
  }
}

/**
 * Fixed-height 200dp dark gray box with a label, passed as cameraContent by the camera previews
 * below.
 */
@Composable
private fun CameraPreviewPlaceholder() {
  // Placeholder for custom camera content
  Box(
    modifier =
      Modifier
        .fillMaxWidth()
        .height(200.dp)
        .background(Color.DarkGray),
    contentAlignment = Alignment.Center,
  ) {
    Text("Camera Preview Placeholder")
  }
}

/**
 * Two sample rows with quantities 1 and 2, so cartItemsCount is 3 and the non-empty list enables
 * checkout. The first row is expanded and the second is collapsed.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenContentPreview() {
  val sampleItems1 =
    CartItemUiModel(
      Item(
        id = 1234L,
        barcode = "1312",
        itemNr = "1312",
        description = "Aperol",
        unitPrice = Price.Data(amount = Amount.ONE),
        quantity = 1,
        totalPrice = Price.Data(amount = Amount.ONE),
        ageRestriction = 0,
        isSecured = false,
      ),
      isExpanded = true,
    )

  val sampleItems2 =
    CartItemUiModel(
      Item(
        id = 12345L,
        barcode = "1312",
        itemNr = "13123",
        description = "Bierchen",
        unitPrice = Price.Data(amount = Amount.ONE),
        quantity = 2,
        totalPrice = Price.Data(amount = Amount("2.00")),
        ageRestriction = 0,
        isSecured = false,
      ),
      isExpanded = false,
    )

  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CartScreenContent(
      cartScreenState = CartScreenState.Ready,
      bannerState = BannerState.ItemAdded,
      cartItems = listOf(sampleItems1, sampleItems2),
      cartTotalSum = Price.Data(amount = Amount.TEN),
      cartItemsCount = 3,
      crates = getSampleCrates(),
      offline = false,
    )
  }
}

/**
 * A Ready state with no items shows the empty-cart screen and a disabled footer. Sample crates are
 * still passed, so the crate icon appears.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenEmptyPreview() {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CartScreenContent(
      cartScreenState = CartScreenState.Ready,
      bannerState = BannerState.None,
      cartItems = emptyList(),
      cartTotalSum = Price.Data(amount = Amount.ZERO),
      cartItemsCount = 0,
      crates = getSampleCrates(),
      offline = false,
    )
  }
}

/**
 * The Loading state replaces the middle area with the loading indicator, even though the item list
 * is empty.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenLoadingPreview() {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CartScreenContent(
      cartScreenState = CartScreenState.Loading,
      bannerState = BannerState.None,
      cartItems = emptyList(),
      cartTotalSum = Price.Data(amount = Amount.ZERO),
      cartItemsCount = 0,
      crates = getSampleCrates(),
      offline = false,
    )
  }
}

/**
 * Same as the empty preview but offline, so the header shows the offline icon.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenOfflinePreview() {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CartScreenContent(
      cartScreenState = CartScreenState.Ready,
      bannerState = BannerState.None,
      cartItems = emptyList(),
      cartTotalSum = Price.Data(amount = Amount.ZERO),
      cartItemsCount = 0,
      crates = getSampleCrates(),
      offline = true,
    )
  }
}

/**
 * Camera area with an empty cart. The banner state is None, so only the camera box is drawn above
 * the empty-cart screen.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenEmptyWithCameraPreview() {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CartScreenContent(
      cartScreenState = CartScreenState.Ready,
      bannerState = BannerState.None,
      cartItems = emptyList(),
      cartTotalSum = Price.Data(amount = Amount.ZERO),
      cartItemsCount = 0,
      crates = getSampleCrates(),
      offline = false,
      cameraContent = { CameraPreviewPlaceholder() },
    )
  }
}

/**
 * Same rows as the content preview but with camera content, so the ItemAdded banner is drawn over
 * the camera area instead of over the list.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenWithCameraContentPreview() {
  val sampleItems1 =
    CartItemUiModel(
      Item(
        id = 1234L,
        barcode = "1312",
        itemNr = "1312",
        description = "Aperol",
        unitPrice = Price.Data(amount = Amount.ONE),
        quantity = 1,
        totalPrice = Price.Data(amount = Amount.ONE),
        ageRestriction = 0,
        isSecured = false,
      ),
      isExpanded = true,
    )

  val sampleItems2 =
    CartItemUiModel(
      Item(
        id = 12345L,
        barcode = "13123",
        itemNr = "13123",
        description = "Bierchen",
        unitPrice = Price.Data(amount = Amount.ONE),
        quantity = 2,
        totalPrice = Price.Data(amount = Amount("2.00")),
        ageRestriction = 0,
        isSecured = false,
      ),
      isExpanded = false,
    )

  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    CartScreenContent(
      cartScreenState = CartScreenState.Ready,
      bannerState = BannerState.ItemAdded,
      cartItems = listOf(sampleItems1, sampleItems2),
      cartTotalSum = Price.Data(amount = Amount.TEN),
      cartItemsCount = 3,
      crates = getSampleCrates(),
      offline = false,
      cameraContent = { CameraPreviewPlaceholder() },
    )
  }
}

/**
 * Layers the age-restriction notification dialog over the content preview.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenContentAndAgeCheckPreview() {
  CartScreenContentPreview()
  NotificationDialog(type = AgeRestriction)
}

/**
 * Layers the same dialog over the camera variant of the content preview.
 */
@Preview(showBackground = true)
@Composable
private fun CartScreenWithCameraContentAndAgeCheckPreview() {
  CartScreenWithCameraContentPreview()
  NotificationDialog(type = AgeRestriction)
}

/**
 * Clickable offline icon tinted from LocalSelfscanColors. The tap is forwarded to onClick
 * unchanged.
 */
@Composable
private fun OfflineIcon(
  onClick: () -> Unit,
) {
  Icon(
    painter = painterResource(R.drawable.ic_offline),
    contentDescription = "offline icon",
    modifier = Modifier.clickable(onClick = onClick),
    tint = LocalSelfscanColors.current.zalrelioPrimary,
  )
}

/**
 * Clickable crate icon drawn with the default tint, unlike the offline icon.
 */
@Composable
private fun CrateIcon(
  onClick: () -> Unit,
) {
  Icon(
    painter = painterResource(R.drawable.ic_crate),
    contentDescription = "crate icon",
    modifier = Modifier.clickable(onClick = onClick),
  )
}

/**
 * Keys each row by item.id, so a row's state follows its item when the list changes order. Ids
 * must be unique within the list, because LazyColumn rejects duplicate keys. Each row is built by
 * ProductListItemContent from the full list and the row index.
 */
@Composable
private fun ProductList(
  list: List<CartItemUiModel>,
  modifier: Modifier = Modifier,
  listState: LazyListState = rememberLazyListState(),
  onUiAction: (CartUiAction) -> Unit = {},
) {
  LazyColumn(modifier = modifier, state = listState) {
    itemsIndexed(
      items = list,
      key = { _, cartItem -> cartItem.item.id },
    ) { i, cartItem ->
      ProductListItemContent(list, onUiAction)(this, i)
    }
  }
}

/**
 * Three fixed crates that only the previews in this file use.
 */
private fun getSampleCrates(): List<Crate> =
  listOf(
    Crate("Full", "0001"),
    Crate("Half", "0002"),
    Crate("Milk", "0003"),
  )

/**
 * Maps each Deposit case one to one onto ProductRowDeposit, carrying the amount only for Data. The
 * when is used as an expression without an else branch, so a new Deposit case will not compile
 * until it is handled here.
 */
internal fun Deposit.toProductRowDeposit(): ProductRowDeposit =
  when (this) {
    Deposit.Loading -> ProductRowDeposit.Loading
    is Deposit.Data -> ProductRowDeposit.Data(amount = amount)
    Deposit.None -> ProductRowDeposit.None
  }
