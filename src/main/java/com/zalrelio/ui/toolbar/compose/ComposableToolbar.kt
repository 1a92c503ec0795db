/*
 * Renders a single-line app bar from a ComposableToolbarData value, with an optional back button,
 * trailing actions supplied by the caller and an optional divider underneath. ComposableToolbar is
 * the composable itself, and initToolbar hosts it inside a ComposeView for view-based screens by
 * wrapping it in MaterialTheme, building the data from a title and back icon, and adding a top
 * padding. toolbarShadowModifier paints a fading gray band just below whatever element it
 * decorates. The preview functions cover combinations of back button, actions and an overlong
 * title. The file-level opt-in covers testTagsAsResourceId, an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.ui.toolbar.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R

/**
 * Colors are chosen in two steps: a non-null animatedColor overrides both the title color and the
 * back icon tint, and only when it is null are the textColor and iconTint resource ids resolved. A
 * null onBackClick removes the navigation slot and also drops the title's leftward shift. The
 * default window insets are all zero, so the bar gets no status bar padding unless the caller
 * passes insets.
 */
@Composable
fun ComposableToolbar(
    toolbarData: ComposableToolbarData,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = true,
    dividerColor: Color = colorResource(id = R.color.kis_menu_grey),
    insets: WindowInsets = WindowInsets(0, 0, 0, 0),
    onBackClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The caller's modifier is extended rather than replaced. It is applied only to the TopAppBar,
    // so the 3 dp upward offset moves the bar's drawing without moving the divider's layout
    // position. The semantics flag exposes test tags as resource ids, so tools that read view ids
    // can find toolbar_title and toolbar_back_button.
    val resourceMergedModifier = modifier
        .offset(y = -3.dp)
        .semantics { testTagsAsResourceId = true }
    // The Column stacks the bar above the optional divider, so hasDivider changes the toolbar's
    // total height by the divider's thickness.
    Column {
        // Elevation is 0 dp, so the bar casts no Material shadow of its own.
        TopAppBar(
            title = {
                Text(
                    color = toolbarData.animatedColor ?: colorResource(
                        id = toolbarData.textColor
                    ),
                    fontFamily = FontFamily(Font(R.font.zalrelio_medium)),
                    fontSize = 20.sp,
                    modifier = (if (onBackClick != null) Modifier.offset(x = -16.dp) else Modifier)
                        .semantics {
                            // The description falls back to the visible title when no dedicated
                            // one is set. When a back button is shown, the -16 dp offset pulls the
                            // title toward the icon to close up the gap.
                            contentDescription =
                                toolbarData.toolbarTextContentDescription
                                    ?: toolbarData.toolbarText
                        }
                        .testTag("toolbar_title"),
                    text = toolbarData.toolbarText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            actions = actions,
            navigationIcon = if (onBackClick != null) {
                {
                    // This lambda is built only when onBackClick is non-null, and passing null for
                    // the slot lets TopAppBar leave out the navigation icon entirely.
                    IconButton(
                        modifier = Modifier
                            .testTag("toolbar_back_button"),
                        onClick = onBackClick
                    ) {
                        // The tint follows the same precedence as the title color, so an animated
                        // color recolors the text and the arrow together.
                        Icon(
                            painterResource(
                                id = toolbarData.backIcon
                            ),
                            stringResource(id = R.string.back_button_text),
                            tint = toolbarData.animatedColor ?: colorResource(
                                id = toolbarData.iconTint
                            )
                        )
                    }
                }
            } else null,
            modifier = resourceMergedModifier,
            windowInsets = insets,
            backgroundColor = colorResource(
                id = toolbarData.backgroundColor
            ),
            elevation = 0.dp
        )
        // The divider is 1.5 dp thick and uses dividerColor, which defaults to the kis_menu_grey
        // resource.
        if (hasDivider) {
            Divider(
                thickness = 1.5.dp,
                color = dividerColor
            )
        }
    }
}

/**
 * Shows the basic case: a short title with a back button and no actions.
 */
@Preview
@Composable
fun Preview() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = {})
}

@Preview
@Composable
fun PreviewWithAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = {},
        actions = {
            IconButton(
                onClick = {

                }
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_coupon_icons48_filter),
                    stringResource(id = R.string.back_button_text)
                )
            }
        }
    )
}

/**
 * Passing null for onBackClick drops both the back icon and the title's -16 dp shift.
 */
@Preview
@Composable
fun PreviewNoBackAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = null
    )
}

@Preview
@Composable
fun PreviewNoBackActionWithAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = null,
        actions = {
            IconButton(
                onClick = {

                }
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_coupon_icons48_filter),
                    stringResource(id = R.string.back_button_text)
                )
            }
        }
    )
}

@Preview
@Composable
fun PreviewCentered() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = {})
}

@Preview
@Composable
fun PreviewCenteredWithAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = {},
        actions = {
            IconButton(
                onClick = {

                }
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_coupon_icons48_filter),
                    stringResource(id = R.string.back_button_text)
                )
            }
        }
    )
}

@Preview
@Composable
fun PreviewCenteredNoBackAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = null
    )
}

@Preview
@Composable
fun PreviewCenteredNoBackActionWithAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = "Coupons",
        ),
        onBackClick = null,
        actions = {
            IconButton(
                onClick = {}
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_coupon_icons48_filter),
                    stringResource(id = R.string.back_button_text)
                )
            }
        }
    )
}

@Preview
@Composable
fun PreviewTruncatedToolbarText() {
    // The long title exceeds one line, so it demonstrates the maxLines = 1 limit with an ellipsis.
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = LOREM_IPSUM_TEXT,
        ),
        onBackClick = {})
}

@Preview
@Composable
fun PreviewTruncatedToolbarTextWithAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = LOREM_IPSUM_TEXT,
        ),
        onBackClick = {},
        actions = {
            IconButton(
                onClick = {

                }
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_coupon_icons48_filter),
                    stringResource(id = R.string.back_button_text)
                )
            }
        }
    )
}

@Preview
@Composable
fun PreviewTruncatedToolbarTextCenteredNoBackAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = LOREM_IPSUM_TEXT
        ),
        onBackClick = null
    )
}

@Preview
@Composable
fun PreviewTruncatedToolbarTextCenteredNoBackActionWithAction() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = LOREM_IPSUM_TEXT
        ),
        onBackClick = null,
        actions = {
            IconButton(
                onClick = {}
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_coupon_icons48_filter),
                    stringResource(id = R.string.back_button_text)
                )
            }
        }
    )
}

@Preview
@Composable
fun TruncatedToolbarTextCenteredPreview() {
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = LOREM_IPSUM_TEXT
        ),
        onBackClick = {}
    )
}

@Preview
@Composable
fun TruncatedToolbarTextCenteredPreviewWithAction() {
    // Named arguments make their order irrelevant, so passing onBackClick after actions behaves
    // the same as in the other previews.
    ComposableToolbar(
        toolbarData = ComposableToolbarData(
            toolbarText = LOREM_IPSUM_TEXT
        ),
        actions = {
            IconButton(
                onClick = {}
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_coupon_icons48_filter),
                    stringResource(id = R.string.back_button_text)
                )
            }
        },
        onBackClick = {}
    )
}

/**
 * Only toolbarText and backIcon are passed into ComposableToolbarData, so every other field keeps
 * that class's defaults. topPadding is added on top of the supplied modifier: the default modifier
 * adds 0 dp, so topPadding = 48 dp yields 48 dp above the bar, while a modifier that already pads
 * 8 dp yields 56 dp.
 */
fun ComposeView.initToolbar(
    title: String,
    topPadding: Dp = TOP_PADDING_DEFAULT_VALUE.dp,
    hasDivider: Boolean = true,
    @DrawableRes backIcon: Int = R.drawable.ic_arrow_back_black_24dp,
    modifier: Modifier = Modifier.padding(top = 0.dp),
    onBackClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The composition is disposed when the lifecycle of the view tree's owner is destroyed, not
    // when the view detaches, so a view that is detached and then reattached keeps its
    // composition.
    setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    // Each call replaces the view's content, so calling initToolbar again rebuilds the toolbar
    // with the new arguments.
    setContent {
        // The toolbar has no theme of its own, so it is wrapped in a default MaterialTheme to give
        // the Material components one.
        MaterialTheme {
            ComposableToolbar(
                toolbarData = ComposableToolbarData(toolbarText = title, backIcon = backIcon),
                modifier = modifier.padding(top = topPadding),
                hasDivider = hasDivider,
                onBackClick = onBackClick,
                actions = actions
            )
        }
    }
}

/**
 * This value is in density-independent pixels and is converted with .dp as the default for
 * topPadding.
 */
const val TOP_PADDING_DEFAULT_VALUE = 48

/**
 * Shadow gradient under the toolbar component.
 */
@Composable
fun Modifier.toolbarShadowModifier(): Modifier = this.then(
    Modifier
        .drawBehind {
            // The band starts at the element's bottom edge and extends 40% of its height below it.
            // For example, a 100 px tall element gets a gradient from y = 100 to y = 140, a 40 px
            // band fading from gray to transparent.
            val height = this.size.height
            val endY = height + (height * 0.4f)
            val brush = Brush.verticalGradient(
                colors = listOf(Color.Gray, Color.Transparent),
                startY = height,
                endY = endY
            )
            // The rectangle lies entirely outside the element's bounds, so it shows only if the
            // parent does not clip its children.
            drawRect(
                brush = brush,
                topLeft = Offset(0f, height),
                size = Size(this.size.width, endY - height)
            )
        }
)

/**
 * This text is long enough to overflow a single line and is used only by the truncation previews.
 */
private const val LOREM_IPSUM_TEXT =
    "Lorem ipsum dolor sit amet. Est dicta atque vel voluptas voluptas et velit ipsa."
