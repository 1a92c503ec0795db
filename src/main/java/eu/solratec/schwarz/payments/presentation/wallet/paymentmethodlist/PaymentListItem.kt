/*
 * Renders one payment method as a flat, full-width, 96 dp clickable row. The row shows the brand
 * image, then a column with the display name, the number and, when a flag is set, an expiry tag,
 * then an empty icon button. The card and the button share one click listener. The row's divider
 * line comes from bottomBorder, which can indent it.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.presentation.composables.ExpiredTag
import eu.solratec.schwarz.payments.presentation.composables.bodySmallStyle
import eu.solratec.schwarz.payments.presentation.composables.listItemTitleStyle
import eu.solratec.schwarz.payments.presentation.composables.primaryTextColor
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun PaymentListItem(
    paymentMethodItemUI: PaymentMethodItemUI,
    indentBottomLine: Boolean,
    onItemClickListener: () -> Unit
) {

    // Zero corner radius and zero elevation make the card look like a plain list row while it
    // still handles clicks.
    Card(
        onClick = onItemClickListener,
        modifier = Modifier
            .testTag("payment_method_item_list")
            .height(96.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(0),
        elevation = 0.dp
    ) {
        // Background comes before bottomBorder in the chain, so the white fill is drawn first and
        // the divider is drawn on top of it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .bottomBorder(
                    strokeWidth = 1.dp,
                    lineColor = ThemeManagerCompose.getColors().greyMedium,
                    indentBottomLine
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(paymentMethodItemUI.brandImageRes),
                contentDescription = "Brand image",
                modifier = Modifier.padding(start = 16.dp),
            )
            // weight(1f) gives the text column all the width left after the image and the trailing
            // button, so long text ellipsizes instead of pushing the button out.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = paymentMethodItemUI.annotatedName(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = listItemTitleStyle(),
                )
                Text(
                    text = paymentMethodItemUI.number,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = bodySmallStyle(ThemeManagerCompose.getColors().greyDark)
                )
                // Expired takes precedence: if both flags are true, only the default ExpiredTag is
                // shown, and if neither is true, nothing is added below the number.
                when {
                    paymentMethodItemUI.isExpired -> {
                        Spacer(Modifier.height(8.dp))
                        ExpiredTag()
                    }
                    paymentMethodItemUI.isAboutToExpire -> {
                        Spacer(Modifier.height(8.dp))
                        ExpiredTag(
                            ThemeManagerCompose.getColors().specialOrange,
                            "schwarzpay_paymentmethodlist_abouttoexpiretext"
                        )
                    }
                }
            }
            // The button has no content and reuses the card's listener, so tapping it acts like
            // tapping anywhere on the row.
            IconButton(onClick = onItemClickListener) {
            }
        }
    }

}

// Shows the alias, or the brand when no alias is set
@Composable
private fun PaymentMethodItemUI.annotatedName(): AnnotatedString =
    (alias.ifBlank { brand }).run {
        buildAnnotatedString {
            withStyle(style = SpanStyle(color = primaryTextColor)) {
                // Inside buildAnnotatedString, this is the builder, so this@run is needed to
                // append the chosen label string.
                append(this@run)
            }
        }
    }

/**
 * composed lets the factory read LocalDensity, so the stroke width can be converted to pixels
 * during composition.
 */
fun Modifier.bottomBorder(strokeWidth: Dp, lineColor: Color, indentBottomLine: Boolean) =
    composed(
        factory = {
            val density = LocalDensity.current
            val strokeWidthPx = density.run { strokeWidth.toPx() }

            Modifier.drawBehind {
                val width = size.width
                // The line is raised by half the stroke so the whole stroke stays inside the
                // bounds. For example, 1 dp at density 3 is 3 px, so y = height − 1.5.
                val height = size.height - strokeWidthPx / 2

                // When indentBottomLine is true, the line starts at one eighth of the width, e.g.
                // x = 100 px on an 800 px row. Otherwise it starts at 0. It always ends at the
                // right edge.
                drawLine(
                    color = lineColor,
                    start = Offset(if (indentBottomLine) size.width / 8 else 0f, height),
                    end = Offset(width, height),
                    strokeWidth = strokeWidthPx
                )
            }
        }
    )
