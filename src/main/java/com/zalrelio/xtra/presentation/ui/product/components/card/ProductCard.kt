/*
 * Draws a fixed-size, rounded, clickable product card from one ProductCardState. The card's
 * background, title colour, content opacity and button enablement all follow product.isLocked.
 * ProductCard hands parts of the state to private helpers: ProductImageContainer loads and dims
 * the image, ProductTitle picks a grey, and ProductButtonSection right-aligns the button and
 * reports its layout coordinates back through the caller's callback. The lock badge is drawn last
 * in the outer Box, so it sits over the image. The preview functions build sample states for
 * unlocked, locked, long-title, high-points, no-image and zero-points cards.
 */
package com.zalrelio.xtra.presentation.ui.product.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.zalrelio.translations.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.LockBadge
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.LockBadgeType
import com.zalrelio.xtra.presentation.ui.product.components.button.ProductExpandableButton

/**
 * Product Card Composable.
 *
 * A card that displays Product information:
 * - Background color based on locked/unlocked state
 * - Product image (faded and tinted when preview active)
 * - Product title with color based on locked state
 * - Product button with color based on locked state
 *
 * @param state [com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState] containing all UI state for the product card
 * @param onClick Callback to be invoked when the card is clicked
 * @param onButtonClick Callback to be invoked when the product button is clicked
 * @param modifier Modifier to be applied to the card container
 * @param colors Color configuration for different card states
 * @param onGloballyPositioned Additional callback for button positioning
 */
@Composable
fun ProductCard(
    state: ProductCardState, // UDF state parameter
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ProductCardColors = ProductCardDefaults.colors(),
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    // Extract needed properties from state
    val isLocked = state.product.isLocked

    // The caller's modifier is applied first, so padding it adds (16.dp in the previews) lies
    // outside the fixed CardWidth × CardHeight. The clip comes before background and clickable, so
    // the colour and the click ripple both stay inside the rounded corners.
    Box(
        modifier = modifier
            .width(ProductCardDefaults.CardWidth)
            .height(ProductCardDefaults.CardHeight)
            .clip(RoundedCornerShape(ProductCardDefaults.CornerRadius))
            .background(colors.backgroundColor(state.product.isLocked)) // Use state for locked status
            .clickable(onClick = onClick),
    ) {
        // The image container has weight 1f, so it takes all the height left after the
        // title-and-button block is measured. This keeps that block at the bottom edge however
        // long the title is.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Product image container
            ProductImageContainer(
                state = state,
                colors = colors,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(ProductCardDefaults.ImageContainerPadding),
            )

            // Bottom section with title and button
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ProductCardDefaults.ContentPadding),
                verticalArrangement = Arrangement.spacedBy(
                    ProductCardDefaults.TitleBottomPadding,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // Title
                ProductTitle(
                    name = state.name,
                    isLocked = isLocked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(colors.contentAlpha(isLocked)),
                )

                // Button
                ProductButtonSection(
                    state = state,
                    onClick = onButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(colors.contentAlpha(isLocked)),
                    onGloballyPositioned = onGloballyPositioned,
                )
            }
        }

        // Lock badge in the top end corner
        if (state.shouldShowLockBadge) {
            // This is declared after the Column in the same Box, so it draws on top of the image.
            // It is shown only when shouldShowLockBadge is set. That flag is separate from
            // product.isLocked, so a locked card can still render without a badge.
            LockBadge(
                large = true,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 12.dp),
                type = LockBadgeType.Coupon,
            )
        }
    }
}

/**
 * Private helper composables
 */

/**
 * Button section displaying the product button
 */
@Composable
private fun ProductButtonSection(
    state: ProductCardState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
) {
    // The Box takes the full width and the lock-state alpha from the caller's modifier. The button
    // inside it is aligned CenterEnd and wraps its own width, so it hugs the right edge.
    Box(modifier = modifier) {
        // Enablement comes from !product.isLocked, not from buttonState.isEnabled, so the lock
        // flag decides whether the button responds. The coordinates callback fires after each
        // layout pass, so the caller gets the button's current position and size.
        ProductExpandableButton(
            buttonState = state.buttonState,
            onClick = onClick,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterEnd)
                .onGloballyPositioned { onGloballyPositioned(it) },
            isEnabled = !state.product.isLocked,
        )
    }
}

/**
 * Exercises the unlocked path: default background, dark-grey title, enabled button and no badge.
 */
@Composable
@Preview(name = "Product Card - Unlocked")
private fun ProductCardUnlockedPreview() {
    // Only isLocked, and whatever ProductCardState derives from this product, affects the card.
    // The other fields just fill the constructor.
    val product = XtraProduct(
        id = "sample-product-1",
        title = "Premium Coffee Beans",
        description = "High-quality arabica coffee beans",
        imageUrl = null,
        requiredPoints = 100,
        type = "STANDARD",
        channel = "STORE",
        isLocked = false,
        pointsNeeded = null,
        lockReason = null,
        category = "Beverages",
        brand = "Coffee Co",
        currency = "EUR",
        validUntilTimestamp = null,
    )

    // pointsAmount matches requiredPoints (100), so the button shows the same cost the product
    // asks for.
    val buttonState = ButtonState(
        textRes = R.string.loyalty_coupon_button_activate,
        isEnabled = true,
        textColorRes = com.zalrelio.ui.R.color.kis_white,
        backgroundColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
        showPoints = true,
        pointsAmount = 100,
    )

    // name, productImageUrl and isPreviewActive, which this file reads, are not passed here. They
    // come from inside ProductCardState itself.
    val state = ProductCardState(
        product = product,
        buttonState = buttonState,
        shouldShowLockBadge = false,
    )

    ProductCard(
        state = state,
        onClick = {},
        onButtonClick = {},
        modifier = Modifier.padding(16.dp),
        onGloballyPositioned = {},
    )
}

/**
 * Exercises the locked path: locked background and alpha, grey title, disabled button and the lock
 * badge.
 */
@Composable
@Preview(name = "Product Card - Locked")
private fun ProductCardLockedPreview() {
    // isLocked is true, so the card renders as locked. pointsNeeded (150) and lockReason are not
    // read anywhere in this file.
    val product = XtraProduct(
        id = "sample-product-2",
        title = "Organic Honey",
        description = "Pure organic honey from local farms",
        imageUrl = null,
        requiredPoints = 200,
        type = "STANDARD",
        channel = "STORE",
        isLocked = true,
        pointsNeeded = 150,
        lockReason = "Insufficient points",
        category = "Food",
        brand = "Nature's Best",
        currency = "EUR",
        validUntilTimestamp = null,
    )

    // isEnabled is false here too, but the button section ignores it. It disables the button from
    // product.isLocked instead.
    val buttonState = ButtonState(
        textRes = R.string.loyalty_coupon_button_activate,
        isEnabled = false,
        textColorRes = com.zalrelio.ui.R.color.kis_white,
        backgroundColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        borderColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        dividerColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        showPoints = true,
        pointsAmount = 200,
    )

    // shouldShowLockBadge is true, so LockBadge is overlaid at the top end.
    val state = ProductCardState(
        product = product,
        buttonState = buttonState,
        shouldShowLockBadge = true,
    )

    ProductCard(
        state = state,
        onClick = {},
        onButtonClick = {},
        modifier = Modifier.padding(16.dp),
        onGloballyPositioned = {},
    )
}

/**
 * Checks title truncation: the title runs past two lines, so ProductTitle cuts it with an
 * ellipsis.
 */
@Composable
@Preview(name = "Product Card - Long Title")
private fun ProductCardLongTitlePreview() {
    // This title is far longer than two lines at 14.sp within CardWidth, so the maxLines = 2
    // ellipsis path is the one exercised.
    val product = XtraProduct(
        id = "sample-product-3",
        title = "Premium Organic Fair Trade Dark Chocolate with Almonds and Sea Salt - Limited Edition",
        description = "Luxurious chocolate experience",
        imageUrl = null,
        requiredPoints = 75,
        type = "STANDARD",
        channel = "STORE",
        isLocked = false,
        pointsNeeded = null,
        lockReason = null,
        category = "Confectionery",
        brand = "Chocolate Masters",
        currency = "EUR",
        validUntilTimestamp = null,
    )

    val buttonState = ButtonState(
        textRes = R.string.loyalty_coupon_button_activate,
        isEnabled = true,
        textColorRes = com.zalrelio.ui.R.color.kis_white,
        backgroundColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
        showPoints = true,
        pointsAmount = 75,
    )

    val state = ProductCardState(
        product = product,
        buttonState = buttonState,
        shouldShowLockBadge = false,
    )

    ProductCard(
        state = state,
        onClick = {},
        onButtonClick = {},
        modifier = Modifier.padding(16.dp),
        onGloballyPositioned = {},
    )
}

/**
 * Checks that a four-digit points amount (2500) still fits the wrap-content button within the card
 * width.
 */
@Composable
@Preview(name = "Product Card - High Points")
private fun ProductCardHighPointsPreview() {
    // type is "SUPER" here, but this file never reads type, so it changes nothing visible.
    val product = XtraProduct(
        id = "sample-product-4",
        title = "Premium Wine Selection",
        description = "Curated wine collection",
        imageUrl = null,
        requiredPoints = 2500,
        type = "SUPER",
        channel = "STORE",
        isLocked = false,
        pointsNeeded = null,
        lockReason = null,
        category = "Beverages",
        brand = "Wine Cellar",
        currency = "EUR",
        validUntilTimestamp = null,
    )

    val buttonState = ButtonState(
        textRes = R.string.loyalty_coupon_button_activate,
        isEnabled = true,
        textColorRes = com.zalrelio.ui.R.color.kis_white,
        backgroundColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
        showPoints = true,
        pointsAmount = 2500,
    )

    val state = ProductCardState(
        product = product,
        buttonState = buttonState,
        shouldShowLockBadge = false,
    )

    ProductCard(
        state = state,
        onClick = {},
        onButtonClick = {},
        modifier = Modifier.padding(16.dp),
        onGloballyPositioned = {},
    )
}

/**
 * The image URL is null here, so the image area shows whatever the loader falls back to.
 */
@Composable
@Preview(name = "Product Card - No Image")
private fun ProductCardNoImagePreview() {
    // channel differs from the other previews ("MARKETPLACE"), but the card does not read channel.
    val product = XtraProduct(
        id = "sample-product-5",
        title = "Digital Gift Card",
        description = "Flexible digital gift card",
        imageUrl = null,
        requiredPoints = 50,
        type = "STANDARD",
        channel = "MARKETPLACE",
        isLocked = false,
        pointsNeeded = null,
        lockReason = null,
        category = "Digital",
        brand = "Gift Cards",
        currency = "EUR",
        validUntilTimestamp = null,
    )

    val buttonState = ButtonState(
        textRes = R.string.loyalty_coupon_button_activate,
        isEnabled = true,
        textColorRes = com.zalrelio.ui.R.color.kis_white,
        backgroundColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
        showPoints = true,
        pointsAmount = 50,
    )

    val state = ProductCardState(
        product = product,
        buttonState = buttonState,
        shouldShowLockBadge = false,
    )

    ProductCard(
        state = state,
        onClick = {},
        onButtonClick = {},
        modifier = Modifier.padding(16.dp),
        onGloballyPositioned = {},
    )
}

/**
 * Checks a free product: requiredPoints is 0 and the button hides its points.
 */
@Composable
@Preview(name = "Product Card - 0 points needed")
private fun ProductCardZeroPointsNeededPreview() {
    // requiredPoints 0 with isLocked false gives an ordinary unlocked card. Only the button state
    // below differs.
    val product = XtraProduct(
        id = "sample-product-6",
        title = "Free Sample Product",
        description = "Try this product for free",
        imageUrl = null,
        requiredPoints = 0,
        type = "STANDARD",
        channel = "STORE",
        isLocked = false,
        pointsNeeded = null,
        lockReason = null,
        category = "Samples",
        brand = "Sample Brand",
        currency = "EUR",
        validUntilTimestamp = null,
    )

    // showPoints is false and pointsAmount is null, so the button has no amount to display.
    val buttonState = ButtonState(
        textRes = R.string.loyalty_coupon_button_activate,
        isEnabled = true,
        textColorRes = com.zalrelio.ui.R.color.kis_white,
        backgroundColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        borderColorRes = com.zalrelio.ui.R.color.kis_secondary_dark_grey,
        dividerColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
        showPoints = false,
        pointsAmount = null,
    )

    val state = ProductCardState(
        product = product,
        buttonState = buttonState,
        shouldShowLockBadge = false,
    )

    ProductCard(
        state = state,
        onClick = {},
        onButtonClick = {},
        modifier = Modifier.padding(16.dp),
        onGloballyPositioned = {},
    )
}

/**
 * Builds the image area. It is a rounded box tinted by lock state, with the product image centred
 * and fitted inside it.
 */
@Composable
private fun ProductImageContainer(
    state: ProductCardState,
    colors: ProductCardColors,
    modifier: Modifier = Modifier,
) {
    val isLocked = state.product.isLocked
    // This colour is held in a local because it is used twice: as the box background and as the
    // multiply tint drawn over the image during preview.
    val imageBackgroundColor = colors.imageBackgroundColor(isLocked)
    val imageUrl = state.productImageUrl

    // The clip comes before background so the 4.dp corners cut both the colour and the image.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(imageBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // The same drawable is used as the placeholder while loading and as the error image. A
        // slow or failed load therefore looks the same, and the area is never left blank.
        // Crossfade fades the real image in once it arrives.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            placeholder = painterResource(id = com.zalrelio.xtra.R.drawable.placeholder_product),
            error = painterResource(id = com.zalrelio.xtra.R.drawable.placeholder_product),
        )

        // contentDescription is null, so screen readers skip the image. Fit scales it to fit
        // inside the box while keeping its aspect ratio, so letterbox space shows the background
        // colour.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Everything drawn after this layer, including the tint rectangle below, is
                    // composited at 0.3 opacity when a preview is active. Otherwise it is drawn at
                    // full opacity.
                    alpha = if (state.isPreviewActive) 0.3f else 1.0f
                }
                .drawWithContent {
                    // The image is drawn first so the optional rectangle lands on top of it.
                    drawContent()

                    if (state.isPreviewActive) {
                        // Multiply gives image × colour for each channel. White image pixels take
                        // on imageBackgroundColor, while black pixels stay black. This shades the
                        // image toward the card's tint.
                        drawRect(
                            color = imageBackgroundColor,
                            blendMode = BlendMode.Multiply,
                        )
                    }
                },

            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * A fixed 44×48 dp badge with a lock icon. Its colour does not come from ProductCardColors, so it
 * ignores the colors parameter.
 */
@Composable
private fun ProductLockIcon(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .width(44.dp)
            .height(48.dp)
            .background(
                color = Color(0xFF163C6E),
                shape = RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is 24.dp and centred in the box. Unlike the product image, it carries a
        // contentDescription, so screen readers announce it.
        Icon(
            painter = painterResource(id = com.zalrelio.xtra.R.drawable.lock),
            contentDescription = "Product is locked",
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }
}

/**
 * The colour is chosen from isLocked here, while the caller applies the lock alpha through the
 * modifier. A locked title is therefore both greyer and more transparent.
 */
@Composable
private fun ProductTitle(
    name: String,
    isLocked: Boolean,
    modifier: Modifier = Modifier,
) {
    // Two lines at a 16.sp line height take about 32.sp, which bounds how much height the bottom
    // section takes from the image.
    Text(
        text = name,
        modifier = modifier,
        color = colorResource(
            if (
                isLocked
            ) {
                // Lighter grey for a locked product.
                com.zalrelio.ui.R.color.kis_secondary_grey
            } else {
                // Darker grey for an unlocked product. This is the same colour resource the
                // previews use for the active button's background.
                com.zalrelio.ui.R.color.kis_secondary_dark_grey
            },
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = TextStyle(
            fontFamily = zalrelioFontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
        ),
    )
}
