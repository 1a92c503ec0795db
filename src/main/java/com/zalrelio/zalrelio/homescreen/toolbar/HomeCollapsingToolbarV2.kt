/*
 * Builds the home screen header as Compose UI in two forms: an expanded header and a collapsed top
 * app bar. In the expanded form, HomeHeaderExpandState places HeaderContentContainer and, only for
 * Xtra users with stories enabled, a stories row below it. The container picks between a remote
 * header image and a horizontal gradient, then a title row, a loyalty widget and, outside Xtra,
 * store information. Both forms use getTitle for the greeting and pass one onGloballyPositioned
 * callback to their loyalty widgets. In the expanded form, the stories row reports its coordinates
 * to that callback too. The transition float decides when stories reload is requested.
 */
package com.zalrelio.zalrelio.homescreen.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.model.CustomerToolbarData
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreInformationView
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsWidget
import com.zalrelio.ui.toolbar.compose.XtraLoyaltyBubbleWidget
import com.zalrelio.ui.toolbar.compose.XtraXLoyaltyWidget
import com.zalrelio.util.MyraRequestBuilder

/**
 * Expanded header, where transition is the collapse progress. Stories reload is requested on every
 * composition, so a reload decision is made each time transition changes.
 */
@Composable
fun HomeHeaderExpandState(transition: Float, headerData: HeaderData): Unit = run {
    // False when customerToolbarData is null, because the safe call yields null and null == true
    // is false. This also lets the !! below never see null.
    val hasKstories = headerData.isXtraEnabled && headerData.customerToolbarData?.isKStoriesEnabled == true

    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The content reference has an empty constrainAs block, so it keeps the default placement
        // at the top start of the ConstraintLayout.
        val (content, 
            kstories
        ) = createRefs()
        
        HeaderContentContainer(
            modifier = Modifier.constrainAs(content) {

            },
            headerData = headerData
        )
        // The stories row is pinned under the header content. It is then drawn 24dp lower by
        // offset, which shifts drawing without moving the constraint link.
        if (hasKstories) {
            KStoriesSection(
                modifier = Modifier
                    .constrainAs(kstories) {
                        top.linkTo(content.bottom)
                    }
                    .onGloballyPositioned {
                        // Stories coordinates go to the same callback the loyalty widgets in the
                        // header feed, so it receives positions from both.
                        headerData.onGloballyPositioned(it)
                    }
                    .offset(y = 24.dp),
                transition = transition,
                content = headerData.socialStoriesContent,
                onReload = headerData.onStoriesReload,
            )
            // This runs during composition whenever the header is fully expanded and the story
            // title is non-empty, for example transition 0.0f with storyTitleLength 5.
            // KStoriesSection also calls the same callback each time it composes.
            if (headerData.customerToolbarData!!.storyTitleLength != 0 && transition == 0.0f)
                headerData.onStoriesReload(true)
        }
    }
}

@Composable
fun HeaderContentContainer(
    modifier: Modifier,
    headerData: HeaderData,
) {
    // setXtraBackground builds on the caller's modifier rather than the receiver, so the
    // constrainAs passed in survives in both branches. With Xtra it gets a gradient background
    // added.
    Box(
        modifier = Modifier.setXtraBackground(headerData.isXtraEnabled, modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first inside the Box, so it sits behind the Column. It draws nothing when Xtra is
        // enabled, leaving the gradient visible.
        HeaderBackground(headerData.isXtraEnabled, headerData.customerToolbarData)
        Column(
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Xtra uses a left-aligned two-line title. Otherwise the title is centered and bold.
            if (headerData.isXtraEnabled)
                HeaderContentXtra(
                    headerData.customerToolbarData,
                    headerData.onOpenLoyaltyHelp,
                    headerData.onGloballyPositioned,
                    headerData.isXtraEnabled
                )
            else
                HeaderContent(
                    headerData.customerToolbarData,
                    headerData.onOpenLoyaltyHelp,
                    headerData.onGloballyPositioned,
                    headerData.isXtraEnabled
                )
            // The weighted Spacer pushes the store information towards the bottom of the space the
            // Column is given.
            Spacer(modifier = Modifier.weight(1f))
            // Store information shows only without Xtra. Its lambda defers onOpenStoreDetail until
            // a click.
            if (!headerData.isXtraEnabled)
                HomeStoreInformationView(
                    headerData.homeStoreInfoUiState,
                    { headerData.onOpenStoreDetail() }
                )
        }
    }
}

@Composable
private fun HeaderBackground(isXtraEnabled: Boolean,data: CustomerToolbarData?){
    if (!isXtraEnabled) {
        // The logged-in image is used only if the user is a loyalty customer and bgHeadderLoggedIn
        // is non-null. Otherwise bgHeader is used, and the model is null when data is null. The
        // red background paints behind the image area.
        Image(
                painter = rememberAsyncImagePainter(
                    model = MyraRequestBuilder().build(
                        if (data?.isLoyaltyCustomer == true && data.homeStoreInfo?.bgHeadderLoggedIn != null) data.homeStoreInfo?.bgHeadderLoggedIn
                            else data?.homeStoreInfo?.bgHeader
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .background(colorResource(id = R.color.kis_red))
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
}

/**
 * The title style here follows the isXtraEnabled argument, while getTitle reads
 * data.isXtraEnabled. The two flags are passed separately.
 */
@Composable
private fun HeaderContent(
    data: CustomerToolbarData?,
    onOpenLoyaltyHelp: () -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    isXtraEnabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This 64dp slot matches the 64dp Spacer that LoyaltySection shows for non-loyalty users.
        // Equal widths on both sides keep the centered title in the middle of the row.
        Spacer(modifier = Modifier.width(64.dp))
        // A null data counts as logged out and non-Xtra, so the generic label is shown.
        val title = getTitle(data != null && data.isUserLoggedIn, data != null && data.isXtraEnabled, data?.title)
        Text(
            modifier = Modifier
                .semantics {
                    contentDescription = title
                }
                .weight(1f),
            text = title,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.kis_white),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        LoyaltySection(
            data = data,
            onOpenLoyaltyHelp = onOpenLoyaltyHelp,
            onGloballyPositioned = onGloballyPositioned,
            isXtraEnabled = isXtraEnabled
        )
    }
}

@Composable
private fun HeaderContentXtra(
    data: CustomerToolbarData?,
    onOpenLoyaltyHelp: () -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    isXtraEnabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a 16dp leading gap here, because the Xtra title is start-aligned and needs no
        // balancing slot.
        Spacer(modifier = Modifier.width(16.dp))
        val title = getTitle(data != null && data.isUserLoggedIn, data != null && data.isXtraEnabled, data?.title)
        Text(
            modifier = Modifier
                .semantics {
                    contentDescription = title
                }
                .weight(1f),
            text = title,
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.kis_white),
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontFamily = zalrelioFontFamily,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        LoyaltySection(
            data = data,
            onOpenLoyaltyHelp = onOpenLoyaltyHelp,
            onGloballyPositioned = onGloballyPositioned,
            isXtraEnabled = isXtraEnabled
        )
    }
}

/**
 * Shared by both expanded title rows. It is the only place the expanded header shows loyalty
 * points.
 */
@Composable
private fun LoyaltySection(
    data: CustomerToolbarData?,
    onOpenLoyaltyHelp: () -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    isXtraEnabled: Boolean,
) {
    // Non-loyalty users and null data get a fixed 64dp Spacer in both Xtra and non-Xtra rows.
    if (data != null && data.isLoyaltyCustomer) {
        if (isXtraEnabled)
            XtraXLoyaltyWidget(
                modifier = Modifier.padding(end = 14.dp),
                onClick = onOpenLoyaltyHelp,
                points = data.loyaltyPoints,
                onGloballyPositioned = onGloballyPositioned
            )
        else
            LoyaltyPointsWidget(
                textColor = R.color.kis_white,
                onClick = onOpenLoyaltyHelp,
                onCoordinates = onGloballyPositioned,
                points = data.loyaltyPoints,
                modifier = Modifier
                    .background(Color.Transparent)
                    .padding(end = 4.dp),
            )
    } else
        Spacer(modifier = Modifier.width(64.dp))
}


/**
 * Collapsed header. The modifier argument is applied to the title Text together with weight(1f),
 * not to the TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeHeaderCollapsedState(
    modifier: Modifier = Modifier,
    data: CustomerToolbarData?,
    onOpenLoyaltyHelp: () -> Unit,
    onGloballyPositioned: (LayoutCoordinates) -> Unit,
    isXtraEnabled: Boolean
) {
    val topAppBarColor = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.White,
    )
    // The row is raised 4dp inside the app bar title slot. The title takes all width left after
    // the loyalty widget.
    TopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-4).dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same title rules apply as in the expanded rows. Colors switch to dark grey
                // for the white app bar.
                val title = getTitle(data != null && data.isUserLoggedIn, data != null && data.isXtraEnabled, data?.title)
                if (isXtraEnabled)
                    Text(
                        modifier = modifier.weight(1f),
                        text = title,
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 20.sp,
                        lineHeight = 24.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis
                    )
                else
                    Text(
                        modifier = modifier.weight(1f),
                        text = title,
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis
                    )
                // Unlike the expanded header, nothing replaces the widget for non-loyalty users.
                // The title simply takes the full width. The == true check smart-casts data to
                // non-null for the points access.
                if (data?.isLoyaltyCustomer == true)
                    if (isXtraEnabled)
                        XtraLoyaltyBubbleWidget(
                            modifier = Modifier.padding(end = 16.dp),
                            points = data.loyaltyPoints,
                            clickable = true,
                            onClick = onOpenLoyaltyHelp,
                            onGloballyPositioned = onGloballyPositioned
                        )
                    else
                        LoyaltyPointsWidget(
                            points = data.loyaltyPoints,
                            onClick = onOpenLoyaltyHelp,
                            onCoordinates = onGloballyPositioned,
                            textColor = R.color.kis_secondary_dark_grey
                        )
            }
        },
        colors = topAppBarColor
    )
}

/**
 * Hosts caller-supplied stories content and reports a reload decision for every composition of its
 * Box.
 */
@Composable
private fun KStoriesSection(
    modifier: Modifier,
    transition: Float,
    content: @Composable () -> Unit,
    onReload: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(2f),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
            // Reload is requested when the header is fully expanded or at the mid-point of the transition
            val isHidden = transition in 0.50f..0.51f || transition == 0.0f
            // For example, 0.505f and 0.0f give true, while 0.3f or 0.52f give false. A transition
            // that steps from 0.49f straight to 0.52f between frames never reports true in the
            // middle band.
            onReload(isHidden)
        }
    }
}


// The gradient is applied to [modifier]; the receiver itself is not used.
@Composable
fun Modifier.setXtraBackground(
    isXtraEnabled: Boolean,
    modifier: Modifier,
): Modifier {
    // All four colors are resolved on every call, whichever branch runs. The gradient spreads them
    // left to right in list order.
    val colors = listOf(
        colorResource(
            id = R.color.xtra_home_header_gradient_color_first
        ),
        colorResource(
            id = R.color.xtra_home_header_gradient_color_second
        ),
        colorResource(
            id = R.color.xtra_home_header_gradient_color_third
        ),
        colorResource(
            id = R.color.xtra_home_header_gradient_color_fourth
        ),
    )
    // Without Xtra, the caller's modifier is returned unchanged, and HeaderBackground supplies the
    // image instead.
    return if (isXtraEnabled) {
        modifier.background(
            brush = Brush.horizontalGradient(
                colors = colors
            )
        )
    } else {
        modifier
    }
}

/**
 * A personal greeting needs a logged-in user and a non-null, non-empty name. Otherwise a generic
 * label is used. For example, logged in with userName "" gives home_label, or home_label_xtra with
 * Xtra.
 */
@Composable
private fun getTitle(isLoggedIn: Boolean, isXtra: Boolean, userName: String?): String = if (isLoggedIn && userName != null && userName.isNotEmpty()) {
    // The name fills the greeting's format argument, with an Xtra or standard wording chosen by
    // isXtra.
    if(isXtra)stringResource(R.string.home_personal_greeting_xtra, userName )
    else stringResource(R.string.home_personal_greeting, userName )
}else {
        if (isXtra)
            stringResource(R.string.home_label_xtra)
        else
            stringResource(R.string.home_label)
    }
