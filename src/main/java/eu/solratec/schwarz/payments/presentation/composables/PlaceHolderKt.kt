/*
 * Draws empty-state placeholders: an image, a centered title and a grey centered description
 * stacked in a column. placeHolder is the basic block and can append caller content below the
 * text. placeHolderScreen fills a surface, centers that block vertically between two weighted
 * spacers, and places the caller content either inside the block or at the bottom of the screen.
 * placeHolderView is a variant without caller content that tolerates a missing image and passes
 * the description through toAnnotatedHtml.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.domain.utils.toAnnotatedHtml
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

@Composable
fun placeHolder(
    image: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    content: (@Composable PlaceHolderContent.Scope.() -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box keeps a 41:19 ratio, so 410 dp of width yields 190 dp of height; true makes
        // layout try the incoming height constraints before the width ones.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier.aspectRatio(41f / 19f, true),
        )

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = titleStyle(),
        )

        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = ThemeManagerCompose.getColors().greyDark,
            textAlign = TextAlign.Center,
            style = bodyStyle(),
        )

        // The 16 dp gap appears only with content, so a plain placeholder ends at the description.
        if (content != null) {
            Spacer(modifier = Modifier.height(16.dp))
            // the content runs in its own scope, not in the column's
            content(PlaceHolderContent.Scope())
        }
    }
}

@Composable
fun placeHolderScreen(
    image: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    alignment: ContentAlignment = ContentAlignment.CENTER,
    content: (@Composable PlaceHolderContent.Scope.() -> Unit)? = null
) {
    Surface(modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Equal weights on this spacer and the lower one split leftover height evenly, so the
            // block sits vertically centered; BOTTOM content goes after the lower spacer and ends
            // up at the foot of the screen.
            Spacer(modifier = Modifier.weight(1f, true))

            // Content enters the block only for CENTER; for BOTTOM it is drawn below instead, so
            // it never appears twice.
            placeHolder(
                image = image,
                title = title,
                description = description,
                content = if (alignment == ContentAlignment.CENTER) content else null
            )

            Spacer(modifier = Modifier.weight(1f, true))

            if (content != null && alignment == ContentAlignment.BOTTOM) {
                Spacer(modifier = Modifier.height(16.dp))
                content(PlaceHolderContent.Scope())
            }
        }
    }
}

@Composable
fun placeHolderView(
    image: Painter?,
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without an image the column starts with the title and its 16 dp top padding.
        if (image != null) {
            Image(
                painter = image,
                contentDescription = "Image",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = titleStyle()
        )
        // Unlike placeHolder, the grey color goes into bodyStyle rather than Text, and the
        // vertical padding adds 8 dp below as well as above.
        Text(
            text = description.toAnnotatedHtml(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            textAlign = TextAlign.Center,
            style = bodyStyle(
                color = ThemeManagerCompose.getColors().greyDark
            ),
        )
    }
}
